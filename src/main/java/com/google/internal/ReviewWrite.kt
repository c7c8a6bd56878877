/*
 * Runs the review writing screen as two steps that share one activity-scoped ReviewWriteViewModel.
 * The evaluation step edits the stars and each child's rating, and the detail step edits the text
 * and pictures and sends the review. Both steps change the repository's current
 * ReviewWriteEditModel in place and then set that same object back into editModel, so its
 * observers redraw from it. Moving on is asked for through fragmentType, and replaceFragment swaps
 * a step into its container. Saving reports through messageText and finishEvent, which the base
 * step turns into a toast and the activity closing.
 */
package com.google.internal

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.write.play.viewModel.ReviewWriteViewModel
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.model.rp.RpChildList.DataBean.ChildrenBean.EvaluationType
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import java.io.File

/** Binding of `activity_review_write`: the step's place [tabContent]. */
class ActivityReviewWriteBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val tabContent: View = root.requireViewById(R.id.tabContent)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityReviewWriteBinding(inflater.inflate(R.layout.activity_review_write, null, false))
    }
}

/** The steps of writing or editing a review, under their fragments' names. */
enum class FragmentType(val fragmentName: String) {
    /**
     * Each fragmentName matches the class name of the step it stands for.
     */
    REVIEW_UPDATE_EVALUATION("ReviewEvaluationFragment"),
    REVIEW_UPDATE_DETAIL("ReviewDetailFragment"),
}

/** How a fragment comes in. */
enum class TransitionType { Default }

/** Shows [fragment] in [containerId] under [name], with [sharedViews] as its shared elements. */
fun replaceFragment(
    activity: FragmentActivity,
    manager: FragmentManager,
    containerId: Int,
    fragment: Fragment,
    name: String,
    type: TransitionType,
    sharedViews: ArrayList<View>?,
    reorderingAllowed: Boolean,
) {
    // The swap is skipped once the activity is finishing or the manager has saved its state,
    // because commit() throws after state is saved; the step is then simply not shown.
    if (activity.isFinishing || manager.isStateSaved) return
    manager.beginTransaction().apply {
        setReorderingAllowed(reorderingAllowed)
        // Views without a transitionName are left out, since a shared element needs a name.
        sharedViews.orEmpty().forEach { view -> view.transitionName?.let { addSharedElement(view, it) } }
        // replace removes whatever step is already in the container, and name becomes the new
        // fragment's tag.
        replace(containerId, fragment, name)
    }.commit()
}

/** Base of the review steps: the shared [ReviewWriteViewModel] of the screen. */
abstract class ReviewStepFragment : BaseFragment<ViewDataBinding>() {
    /**
     * Scoped to the activity, so both steps read and write the same edit model and events.
     */
    val viewModel: ReviewWriteViewModel by activityViewModels()

    override fun onInitBinding() {
        // A loaded model is published only if it is still the repository's current one (same
        // object), so an outdated load can't overwrite the edit in progress.
        viewModel.repository.loaded.observe(viewLifecycleOwner) { if (it === viewModel.repository.currentEditModel()) viewModel.editModel.value = it }
        viewModel.messageText.observe(viewLifecycleOwner) { ToastHelper.show(requireContext(), it) }
        // Any value closes the activity; the detail step sends one after a successful save.
        viewModel.finishEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
    }
}

/** Binding of a review step's layout: only its root; the step finds its views. */
class ReviewStepBinding(root: View) : SimpleDataBinding(root)

/** The first step: the stars, and how each child liked it. */
class ReviewEvaluationFragment : ReviewStepFragment() {
    /**
     * Lazy so the views are found on first use in onInitBinding, after the view exists; the list
     * order makes index 0 the first star.
     */
    private val stars by lazy { listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map { requireView().requireViewById<TextView>(it) } }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        ReviewStepBinding(inflater.inflate(R.layout.fragment_review_write_evaluation, container, false))

    override fun onInitBinding() {
        super.onInitBinding()
        val root = requireView()
        stars.forEachIndexed { i, star ->
            star.setOnClickListener {
                // Tapping star i gives i + 1 stars, so the third star (i = 2) rates 3.
                viewModel.repository.currentEditModel().reviewStars = i + 1
                // The model was changed in place, so setting the same object again is what makes
                // editModel's observers redraw.
                viewModel.editModel.value = viewModel.repository.currentEditModel()
            }
        }
        viewModel.starsLabel.observe(viewLifecycleOwner) { root.requireViewById<TextView>(R.id.starsLabel).text = it }
        viewModel.usedAtLabel.observe(viewLifecycleOwner) { root.requireViewById<TextView>(R.id.usedAtLabel).text = it }
        viewModel.childrenEmpty.observe(viewLifecycleOwner) { root.requireViewById<View>(R.id.childrenTitle).visibility = if (it) View.GONE else View.VISIBLE }
        viewModel.editModel.observe(viewLifecycleOwner) { model ->
            root.requireViewById<TextView>(R.id.contentName).text = model.contentName
            // Stars below the rating light up: a rating of 3 selects indexes 0, 1 and 2.
            stars.forEachIndexed { i, star -> star.isSelected = i < model.reviewStars }
            showChildren(root.requireViewById(R.id.childrenList), model)
        }
        root.requireViewById<View>(R.id.nextButton).setOnClickListener {
            // Without a rating the step stays on screen, and a toast asks for stars.
            if (viewModel.isRatedAtLeast(1)) viewModel.fragmentType.value = FragmentType.REVIEW_UPDATE_DETAIL
            else ToastHelper.show(requireContext(), getString(R.string.review_stars_needed))
        }
    }

    private fun showChildren(list: LinearLayout, model: ReviewWriteEditModel) {
        // Rows are rebuilt from scratch on every editModel change, so no old rows or click
        // listeners remain.
        list.removeAllViews()
        val choices = listOf(EvaluationType.BEST to R.string.review_child_best, EvaluationType.GOOD to R.string.review_child_good, EvaluationType.BAD to R.string.review_child_bad)
        model.reviewChildren.orEmpty().forEach { child ->
            val row = layoutInflater.inflate(R.layout.item_review_child, list, false)
            row.requireViewById<TextView>(R.id.childName).text = child.child_name
            // zip pairs each button id with the choice at the same place: best, good, bad.
            listOf(R.id.childBest, R.id.childGood, R.id.childBad).zip(choices).forEach { (id, choice) ->
                row.requireViewById<TextView>(id).apply {
                    setText(choice.second)
                    isSelected = child.rating == choice.first
                    setOnClickListener {
                        // Tapping the selected choice clears it to NONE, and tapping any other
                        // choice replaces it.
                        child.rating = if (child.rating == choice.first) EvaluationType.NONE else choice.first
                        viewModel.editModel.value = model
                    }
                }
            }
            list.addView(row)
        }
    }
}

/** The second step: the text and the pictures (picked, then cropped), then the review is sent. */
class ReviewDetailFragment : ReviewStepFragment() {
    /**
     * Registered as a field because the launcher must exist before the fragment starts; a
     * cancelled pick gives null and does nothing.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // Each crop gets a new cache file named by the current time, so earlier crops are not
        // overwritten.
        val destination = Uri.fromFile(File(requireContext().cacheDir, "review_${System.currentTimeMillis()}.jpg"))
        // UCrop is started from the activity, so the cropped result goes back to the activity, not
        // to this fragment.
        UCrop.of(uri, destination).start(requireActivity())
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        ReviewStepBinding(inflater.inflate(R.layout.fragment_review_write_detail, container, false))

    override fun onInitBinding() {
        super.onInitBinding()
        val root = requireView()
        val text = root.requireViewById<EditText>(R.id.reviewEdit)
        val count = root.requireViewById<TextView>(R.id.reviewTextCount)
        // Held for the whole view: text edits write straight into this object without going
        // through editModel.
        val model = viewModel.repository.currentEditModel()
        text.setText(model.reviewText)
        // The counter is set before the listener is attached, because setText here runs before
        // doAfterTextChanged exists and would not update it.
        count.text = getString(R.string.review_text_count, model.reviewText.length)
        text.doAfterTextChanged {
            model.reviewText = it?.toString().orEmpty()
            count.text = getString(R.string.review_text_count, model.reviewText.length)
        }
        viewModel.editModel.observe(viewLifecycleOwner) { showImages(root.requireViewById(R.id.photoList), it) }
        root.requireViewById<View>(R.id.addPhoto).setOnClickListener {
            // When MAX_IMAGES pictures are already shown, the picker stays closed and a toast
            // appears; a null list counts as no pictures.
            if (model.showImages.orEmpty().size >= MAX_IMAGES) ToastHelper.show(requireContext(), getString(R.string.review_photo_max, MAX_IMAGES))
            else pick.launch("image/*")
        }
        root.requireViewById<View>(R.id.submitButton).setOnClickListener { submit() }
    }

    private fun showImages(list: LinearLayout, model: ReviewWriteEditModel) {
        // Rebuilt from showImages on each editModel change; a picture picked on the device shows
        // from imagePath, and one without it shows from imageUrl.
        list.removeAllViews()
        model.showImages.orEmpty().forEach { image ->
            val view = layoutInflater.inflate(R.layout.item_review_write_photo, list, false) as ImageView
            view.setPhoto(image.imagePath ?: image.imageUrl)
            view.setOnClickListener {
                // a picture tapped is taken out; one already on the server is deleted with the edit
                model.showImages?.remove(image)
                // deleteImages is created on the first removal and added to after that.
                if (image.imagePath == null) model.deleteImages = (model.deleteImages ?: arrayListOf()).apply { add(image) }
                viewModel.editModel.value = model
            }
            list.addView(view)
        }
    }

    private fun submit() {
        val model = viewModel.repository.currentEditModel()
        viewLifecycleOwner.lifecycleScope.launch {
            val answer = viewModel.repository.save(requireContext(), model)
            // A saved review shows the server's message, or review_saved if there is none, and
            // finishEvent then closes the screen; on failure the error's a text is shown and the
            // screen stays open.
            answer.data?.let {
                viewModel.messageText.value = it.message ?: getString(R.string.review_saved)
                viewModel.finishEvent.value = kotlin.Unit
            } ?: answer.error?.let { viewModel.messageText.value = it.a }
        }
    }

    companion object {
        /**
         * The most pictures a review may hold, checked only when one is added.
         */
        const val MAX_IMAGES = 3
    }
}

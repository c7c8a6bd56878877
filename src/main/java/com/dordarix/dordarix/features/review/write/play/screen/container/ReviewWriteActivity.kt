/*
 * Hosts a two-step flow for editing an existing review, with an evaluation step followed by a
 * detail step. A caller passes the model to start() as an intent extra. onInitBinding hands that
 * model to the shared ReviewWriteViewModel's repository, publishes it and begins loading. It then
 * posts the evaluation step. The ViewModel's fragmentType and sharedViews observers swap the
 * fragment in tabContent. Back presses walk from the detail step to the evaluation step and then
 * close the screen. A crop result adds an image to the model the detail fragment shows.
 */
package com.dordarix.dordarix.features.review.write.play.screen.container

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import com.google.internal.ActivityReviewWriteBinding
import com.google.internal.ReviewScreenActivity as BaseActivity
import com.google.internal.FragmentType
import com.google.internal.ReviewDetailFragment
import com.google.internal.ReviewEvaluationFragment
import com.google.internal.TransitionType
import com.google.internal.replaceFragment
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.write.play.viewModel.ReviewWriteViewModel
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReviewWriteActivity : BaseActivity<ActivityReviewWriteBinding>() {

    private val viewModel: ReviewWriteViewModel by viewModels()

    companion object Launcher {
        const val DEFAULT_TAB = 0

        // The model must be Serializable, because onInitBinding reads it back with
        // getSerializableExtra. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead
        // of stacking a second one.
        fun start(context: Context, model: ReviewWriteEditModel) {
            Intent(context, ReviewWriteActivity::class.java).apply {
                putExtra("REVIEW_MODEL", model)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityReviewWriteBinding {
        return ActivityReviewWriteBinding.inflate(layoutInflater)
    }

    /**
     * Written only by showFragment. The back handler reads it to choose between stepping back and
     * finishing.
     */
    var currentFragment: FragmentType? = null

    override fun onInitBinding() {
        super.onInitBinding()

        binding.lifecycleOwner = this

        viewModel.run {

            // A step change shows the fragment with an empty shared-view list. A sharedViews value
            // re-shows the current step with those views as shared elements, and does nothing
            // while fragmentType has no value, since showFragment returns on null.
            fragmentType.observe(this@ReviewWriteActivity) {
                showFragment(it, arrayListOf())
            }
            sharedViews.observe(this@ReviewWriteActivity) {
                showFragment(fragmentType.value, it)
            }
            reviewType.observe(this@ReviewWriteActivity) {
            }
            // The message itself is not shown, and any posted value closes the screen.
            errorMessage.observe(this@ReviewWriteActivity) {
                finish()
            }

            // The `as?` cast yields null when the extra is missing or of another type, and that
            // case falls to finish().
            val model = intent.getSerializableExtra("REVIEW_MODEL") as? ReviewWriteEditModel
            model?.let {
                // The repository gets the model before currentEditModel() is read and before
                // loadEdit runs, so both see this review.
                repository.editModel = it
                editModel.postValue(repository.currentEditModel())

                val onLoadError: (String?) -> Unit = { message ->
                    errorMessage.postValue(message)
                }
                // This runs in viewModelScope, so it outlives configuration changes but is
                // cancelled when the ViewModel is cleared. Load errors use postValue, which may be
                // called from any thread.
                viewModelScope.launch {
                    repository.loadEdit(it, onLoadError)
                }
            } ?: finish()

            // The value is posted after the observers above are registered, so the first step is
            // shown on a later main-loop pass.
            fragmentType.postValue(FragmentType.REVIEW_UPDATE_EVALUATION)
        }

        // From the detail step, setValue synchronously triggers the fragmentType observer, which
        // swaps back to evaluation. From evaluation, or when no step has been shown, the activity
        // finishes.
        backPressHandler = {
            when(currentFragment) {
                FragmentType.REVIEW_UPDATE_EVALUATION -> {
                    finish()
                }
                FragmentType.REVIEW_UPDATE_DETAIL -> {
                    viewModel.fragmentType.value = FragmentType.REVIEW_UPDATE_EVALUATION
                }
                else -> {
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Adds the cropped image to the review being edited in the detail step
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let {
                val resultUri = it.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)

                // The image is added only while the detail fragment occupies tabContent. On the
                // evaluation step the crop result is dropped.
                supportFragmentManager.findFragmentById(R.id.tabContent)?.let { f ->
                    if (f is ReviewDetailFragment) {
                        val path: String = "$resultUri"
                            .removePrefix("file://")

                        val fragmentViewModel = f.viewModel
                        val onUpdated: (ReviewWriteEditModel) -> Unit = { edited ->
                            fragmentViewModel.editModel.postValue(edited)
                        }
                        val editModel = fragmentViewModel.repository.currentEditModel()

                        // Creating the list here keeps the `!!` below from failing.
                        if (editModel.showImages == null) {
                            editModel.showImages = arrayListOf()
                        }

                        editModel.showImages!!.add(ReviewWriteEditModel.ImagesBean().apply {
                            imagePath = path
                        })

                        // The list was changed on the object currentEditModel() returned. That
                        // object is then posted to the detail fragment's own editModel so its
                        // observers redraw.
                        onUpdated(editModel)
                    }
                }
            }
        }

    }

    /**
     * A new fragment instance is built on every call, so a step's fragment does not keep its state
     * across switches. A null step returns before currentFragment changes.
     */
    fun showFragment(pf: FragmentType?, list: ArrayList<View>?) {
        if (pf == null) {
            return
        }

        currentFragment = pf

        // A `when` expression without else must be exhaustive, so these two branches cover every
        // FragmentType value.
        val fragment: Fragment = when(pf) {
            FragmentType.REVIEW_UPDATE_EVALUATION -> {
                ReviewEvaluationFragment()
            }
            FragmentType.REVIEW_UPDATE_DETAIL -> {
                ReviewDetailFragment()
            }
        }

        fragment.sharedElementEnterTransition = ChangeBounds()
        fragment.enterTransition = Fade()
        fragment.sharedElementReturnTransition = ChangeBounds()
        fragment.exitTransition = Fade()

        // pf.fragmentName is passed as the fragment name, and the views in list are passed as the
        // shared elements for this replacement.
        replaceFragment(
            this,
            supportFragmentManager,
            R.id.tabContent,
            fragment,
            pf.fragmentName,
            TransitionType.Default,
            list,
            true)
    }
}

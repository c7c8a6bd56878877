package com.google.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.review.write.stay.element.viewmodel.ReviewWriteElementViewModel
import com.dordarix.dordarix.features.review.write.stay.upload.viewmodel.StayReviewUpLoadViewModel
import com.dordarix.model.rp.RpStayReviewList
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference

/** A stay review being written: the stay, the ratings of its [items], the [text] and [images]. */
class ReviewStayWriteModel(
    val bookingId: Int?,
    val thumbNail: String?,
    val stayName: String?,
    val checkInDate: String?,
    val fee: String?,
    val tourType: String?,
    val items: List<Item>,
    val reviewId: Int? = null,
    var text: String = "",
    val images: MutableList<Image> = arrayListOf(),
) : Serializable {
    /** A rated part of the stay (cleanliness, kindness, ...); 0 is not rated yet. */
    class Item(val id: Int?, val name: String?, var rating: Int = 0) : Serializable

    /** A picture of the review: on the server ([id]) or [isNew], picked on this device at [path]. */
    class Image(val id: Int?, val path: String?, val isNew: Boolean) : Serializable

    companion object {
        /** The review to write for a stay of the user's review list. */
        fun of(stay: RpStayReviewList.Data.WritableReview) = ReviewStayWriteModel(
            stay.bookingId, stay.accommodationImage, stay.accommodationName, stay.dueDate, stay.productName, stay.accommodationType,
            stay.ratingTypes.orEmpty().map { Item(it.id, it.name) },
        )
    }
}

/** Binding of `activity_review_write_element`: the stay's picture and texts, the parts to rate [rvBodyReviewWrite], next [vUpdateWrite]. */
class ActivityReviewWriteElementBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val image: ImageView = root.requireViewById(R.id.image)
    @JvmField val tvStayNameWrite: TextView = root.requireViewById(R.id.tvStayNameWrite)
    @JvmField val tvReservationDateWrite: TextView = root.requireViewById(R.id.tvReservationDateWrite)
    @JvmField val tvPriceStayWrite: TextView = root.requireViewById(R.id.tvPriceStayWrite)
    @JvmField val tvTourTypeWrite: TextView = root.requireViewById(R.id.tvTourTypeWrite)
    @JvmField val ivPrevWrite: View = root.requireViewById(R.id.ivPrevWrite)
    @JvmField val vUpdateWrite: View = root.requireViewById(R.id.vUpdateWrite)
    @JvmField val rvBodyReviewWrite: RecyclerView = root.requireViewById(R.id.rvBodyReviewWrite)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityReviewWriteElementBinding(inflater.inflate(R.layout.activity_review_write_element, parent, attach))
    }
}

/** The stay's parts, each rated with one to five stars. */
class ReviewWriteElementAdapter(private val viewModel: ReviewWriteElementViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ReviewStayWriteModel.Item>()

    fun setItems(list: List<ReviewStayWriteModel.Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_element, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView
        row.requireViewById<TextView>(R.id.elementName).text = items[position].name
        listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).forEachIndexed { i, id ->
            row.requireViewById<TextView>(id).apply {
                isSelected = viewModel.isRatingAtLeast(position, i + 1)
                setOnClickListener {
                    viewModel.setRating(holder.bindingAdapterPosition, i + 1)
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}

/** The review's parts on the upload screen, in the order of the screen. */
enum class StayReviewSectionType { Product, TextReview, PhotoReview, Policy }

/** A part of the upload screen. */
sealed class StayReviewUpLoadSection(val type: StayReviewSectionType) {
    sealed class Section(type: StayReviewSectionType) : StayReviewUpLoadSection(type) {
        class Product(val model: ReviewStayWriteModel) : Section(StayReviewSectionType.Product)
        class Text(val text: String) : Section(StayReviewSectionType.TextReview)
        class Photo(var imageList: MutableList<ReviewStayWriteModel.Image>) : Section(StayReviewSectionType.PhotoReview)
        object Policy : Section(StayReviewSectionType.Policy)
    }
}

/** The upload screen's state: its parts. */
data class StayReviewUpLoadOrbitState(val step: Int = 0, val sectionList: List<StayReviewUpLoadSection> = emptyList()) : UiState

/** The same state under the name the upload view model gives it. */
typealias StayReviewUpLoadState = StayReviewUpLoadOrbitState

/** An event of the upload screen. */
interface StayReviewUpLoadEvent : UiEvent

/** One-off effects of the upload screen. */
sealed class StayReviewUpLoadSideEffect {
    object OpenGallery : StayReviewUpLoadSideEffect()
    class UpdateImageList(val imageList: MutableList<ReviewStayWriteModel.Image>) : StayReviewUpLoadSideEffect()
    class UploadEnabled(val isEnabled: Boolean) : StayReviewUpLoadSideEffect()
    class Close(val hasTempSave: Boolean) : StayReviewUpLoadSideEffect()
    class ShowToast(val message: String) : StayReviewUpLoadSideEffect()
    object UploadComplete : StayReviewUpLoadSideEffect()
}

/** The state holder of an upload view model as its screen reads it: [stateFlow]. */
class UpLoadContainer<S>(val stateFlow: StateFlow<S>)

/** The MVI view model with its state in [container]; the upload view model imports it as BaseViewModel. */
abstract class UpLoadViewModel<S, E> : MviViewModel<S, E>() {
    val container by lazy { UpLoadContainer(uiState) }
}

/** Binding of `activity_stay_review_upload`: the parts [rvBodyContents], send, keep and close. */
class ActivityStayReviewUploadBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val rvBodyContents: RecyclerView = root.requireViewById(R.id.rvBodyContents)
    @JvmField val vReviewConfirm: View = root.requireViewById(R.id.vReviewConfirm)
    @JvmField val vReviewTempSave: View = root.requireViewById(R.id.vReviewTempSave)
    @JvmField val ivCloseReviewUpload: View = root.requireViewById(R.id.ivCloseReviewUpload)

    fun setIsUploadEnabled(enabled: Boolean) {
        vReviewConfirm.isEnabled = enabled
        vReviewConfirm.alpha = if (enabled) 1f else 0.4f
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ActivityStayReviewUploadBinding(inflater.inflate(R.layout.activity_stay_review_upload, parent, attach))
    }
}

/** What the review screens share: whether their back key is held back ([backPressEvent]). */
class ReviewCommonViewModel : ViewModel() {
    val backPressEvent = MutableLiveData(false)
}

/** Base of the stay review upload screen: its shared view model and the question before leaving. */
abstract class BaseReviewActivity<B : ViewDataBinding> : BaseActivity<B>() {
    fun commonViewModel(): ReviewCommonViewModel = ViewModelProvider(this)[ReviewCommonViewModel::class.java]

    /** The review written so far isn't kept: leave, or stay and go on. */
    fun showTempSavePopup() {
        AlertDialog.Builder(this)
            .setMessage(R.string.review_leave_ask)
            .setPositiveButton(R.string.review_leave) { _, _ -> NavigationUtils.closeActivity(this) }
            .setNegativeButton(R.string.review_stay, null)
            .show()
    }
}

/** The gallery's request: any picture. */
fun createImagePickerRequest(): String = "image/*"

/** Picks a picture from the gallery and hands it to the crop screen, whose result comes back to the screen as REQUEST_CROP. */
class ImagePickerContract : ActivityResultContract<String, Uri?>() {
    private var activity: WeakReference<Activity>? = null

    override fun createIntent(context: Context, input: String): Intent {
        activity = WeakReference(context as? Activity)
        return Intent(Intent.ACTION_GET_CONTENT).setType(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = intent?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: return null
        activity?.get()?.let { host ->
            UCrop.of(uri, Uri.fromFile(File(host.cacheDir, "stay_review_${System.currentTimeMillis()}.jpg"))).start(host)
        }
        return uri
    }
}

/** The upload screen's parts: the stay, the text, the pictures and the review policy. */
class StayReviewUpLoadAdapter(private val viewModel: StayReviewUpLoadViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val sections = ArrayList<StayReviewUpLoadSection>()

    fun setItems(list: List<StayReviewUpLoadSection>) {
        sections.clear()
        sections.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    override fun getItemViewType(position: Int) = sections[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (StayReviewSectionType.entries[viewType]) {
            StayReviewSectionType.Product -> R.layout.layout_stay_review_upload_product
            StayReviewSectionType.TextReview -> R.layout.layout_stay_review_upload_text
            StayReviewSectionType.PhotoReview -> R.layout.layout_stay_review_upload_image
            StayReviewSectionType.Policy -> R.layout.layout_stay_review_upload_policy
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        if (viewType == StayReviewSectionType.TextReview.ordinal) {
            view.requireViewById<EditText>(R.id.stayReviewEdit).doAfterTextChanged { viewModel.updateText(it?.toString().orEmpty()) }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val section = sections[position]) {
            is StayReviewUpLoadSection.Section.Product -> {
                view.requireViewById<TextView>(R.id.stayName).text = section.model.stayName
                view.requireViewById<TextView>(R.id.stayRatings).text = section.model.items.joinToString("  ") { "${it.name} ${it.rating}" }
            }
            is StayReviewUpLoadSection.Section.Text -> view.requireViewById<EditText>(R.id.stayReviewEdit).let { if (it.text.toString() != section.text) it.setText(section.text) }
            is StayReviewUpLoadSection.Section.Photo -> {
                view.requireViewById<View>(R.id.stayAddPhoto).setOnClickListener { viewModel.postSideEffect(StayReviewUpLoadSideEffect.OpenGallery) }
                val list = view.requireViewById<LinearLayout>(R.id.stayPhotoList)
                list.removeAllViews()
                section.imageList.forEach { image ->
                    val picture = LayoutInflater.from(view.context).inflate(R.layout.item_review_write_photo, list, false) as ImageView
                    picture.setPhoto(image.path)
                    picture.setOnClickListener { viewModel.removeImage(image) }
                    list.addView(picture)
                }
            }
            else -> {}
        }
    }
}

/** Writes a picture as a JPEG file at [path]. */
object BitmapFileWriter {
    fun write(bitmap: Bitmap, path: String): File? = runCatching {
        File(path).also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) } }
    }.getOrNull()
}

/** The reservation list's tabs, by the state they ask for. */
enum class ReservationTab(val query: String) {
    RESERVATION("ORDER"),
    COMPLETE("COMPLETE"),
    CANCEL("CANCEL"),
}

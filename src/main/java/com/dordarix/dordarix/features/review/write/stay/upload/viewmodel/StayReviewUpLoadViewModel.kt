/*
 * Drives the stay-review writing screen and turns the finished review into a multipart upload
 * request. start must run first: it stores the model in writeModel, merges any draft kept for the
 * booking, and publishes the screen sections. The text, image, save and close calls all read or
 * change that one model, and do nothing (or report no unsaved text) before start. uploadReview
 * builds the request on the IO dispatcher through buildStayReviewUpdate. That step decodes each
 * new photo, undoes its EXIF rotation, may downscale it, and writes it to a cache file before
 * adding it as a part.
 */
package com.dordarix.dordarix.features.review.write.stay.upload.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.google.gson.Gson
import com.google.internal.AirBridgeAnalyticsUtils
import com.google.internal.UpLoadViewModel as BaseViewModel
import com.google.internal.BitmapFileWriter
import com.google.internal.ExifOrientationReader
import com.google.internal.ReviewDraft
import com.google.internal.ReviewStayWriteModel
import com.google.internal.StayReviewUpLoadSection
import com.google.internal.StayReviewUpLoadSideEffect
import com.google.internal.StayReviewRepository
import com.google.internal.StayReviewUpLoadEvent
import com.google.internal.StayReviewUpLoadState
import com.dordarix.model.rq.RqStayReviewUpdate
import com.dordarix.dordarix.NBApplication
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class StayReviewUpLoadViewModel @Inject constructor(
    private val repository: StayReviewRepository,
    private val airBridgeAnalyticsUtils: AirBridgeAnalyticsUtils
) : BaseViewModel<StayReviewUpLoadState, StayReviewUpLoadEvent>() {

    override fun createInitialState(): StayReviewUpLoadState = StayReviewUpLoadState(0)

    override fun handleEvent(event: StayReviewUpLoadEvent) {

    }

    /**
     * Set only by start; it stays null until then, so the methods below that need it return early.
     */
    private var writeModel: ReviewStayWriteModel? = null

    /** The review of [model]'s stay, with what was kept of it on this device. */
    fun start(model: ReviewStayWriteModel) {
        writeModel = model
        // Draft images are appended after any images the model already holds, and the draft text
        // replaces the model's text.
        repository.draft(model.bookingId)?.let { draft ->
            model.text = draft.text
            model.images.addAll(draft.images.map { ReviewStayWriteModel.Image(null, it.path, true) })
        }
        setState {
            it.copy(sectionList = listOf(
                StayReviewUpLoadSection.Section.Product(model),
                StayReviewUpLoadSection.Section.Text(model.text),
                StayReviewUpLoadSection.Section.Photo(model.images),
                StayReviewUpLoadSection.Section.Policy,
            ))
        }
        // The button rule counts only trimmed text: "  hello world " trims to 11 characters, which
        // meets the minimum of 10.
        postSideEffect(StayReviewUpLoadSideEffect.UploadEnabled(model.text.trim().length >= MIN_TEXT_LENGTH))
    }

    fun updateText(text: String) {
        writeModel?.text = text
        postSideEffect(StayReviewUpLoadSideEffect.UploadEnabled(text.trim().length >= MIN_TEXT_LENGTH))
    }

    fun removeImage(image: ReviewStayWriteModel.Image) {
        val model = writeModel ?: return
        // The list is changed in place and the same list is posted, so observers see the model's
        // own collection.
        model.images.remove(image)
        postSideEffect(StayReviewUpLoadSideEffect.UpdateImageList(model.images))
    }

    /** Sends the review; a text shorter than the rule is refused before it goes. */
    fun uploadReview() {
        val model = writeModel ?: return
        // Checked again here because the button state is only advisory; whitespace-only text
        // always fails.
        if (model.text.trim().length < MIN_TEXT_LENGTH) {
            postSideEffect(StayReviewUpLoadSideEffect.ShowToast("후기는 ${MIN_TEXT_LENGTH}자 이상 입력해주세요."))
            return
        }
        viewModelScope.launch {
            // Decoding, rotating and writing bitmaps blocks, so the request is built off the main
            // thread before the suspend save call.
            val rq = withContext(Dispatchers.IO) {
                buildStayReviewUpdate(
                    model.text.trim(), model.bookingId.toString(),
                    ArrayList(model.images.filter { it.isNew && it.path != null }.map { ReviewDraft.Image(it.path!!) }),
                    ArrayList(model.items.map { ReviewDraft.Rating(it.id ?: 0, it.rating) }),
                    model.reviewId, null,
                )
            }
            val answer = repository.save(rq)
            if (answer.error == null) {
                // The draft is cleared only after a save with no error, so a failed upload keeps
                // the locally saved copy.
                repository.saveDraft(model.bookingId, null)
                postSideEffect(StayReviewUpLoadSideEffect.UploadComplete)
            } else postSideEffect(StayReviewUpLoadSideEffect.ShowToast(answer.error.a))
        }
    }

    /** Keeps the review on this device until it is sent. */
    fun tempSaveReview() {
        val model = writeModel ?: return
        // Unlike the upload, the draft keeps every image that has a path, new or not.
        repository.saveDraft(model.bookingId, ReviewDraft(model.text, model.images.mapNotNull { it.path?.let(ReviewDraft::Image) }))
        postSideEffect(StayReviewUpLoadSideEffect.ShowToast("임시저장되었습니다."))
    }

    /** Closing: asked first when the text written isn't kept. */
    fun checkTempSaveReview() {
        val model = writeModel
        // With no draft, kept is null, so any non-blank text counts as unsaved.
        val kept = repository.draft(model?.bookingId)?.text
        // Close(true) means non-blank text differs from the kept draft text; Close(false) also
        // covers the case where start never ran.
        postSideEffect(StayReviewUpLoadSideEffect.Close(model != null && model.text.isNotBlank() && model.text != kept))
    }
    companion object{
        const val MIN_TEXT_LENGTH = 10


        fun buildStayReviewUpdate(
            review: String,
            stay: String,
            images: ArrayList<ReviewDraft.Image>,
            ratings: ArrayList<ReviewDraft.Rating>,
            id: Int?,
            deleteImages: ArrayList<String>?
        ): RqStayReviewUpdate {

            // A null or empty list sends no delete parts at all. Otherwise each entry becomes its
            // own "delete_images[]" form part in list order.
            val deleteImagesParts: Array<MultipartBody.Part>? = if (deleteImages.isNullOrEmpty()) {
                null
            } else {
                Array(deleteImages.size) { idx ->
                    MultipartBody.Part.createFormData(
                        "delete_images[]",
                        null,
                        deleteImages[idx].toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                }
            }

            val reviewBody = review.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val stayBody = stay.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            val rqRatings = ratings.map { RqStayReviewUpdate.Rating(it.categoryId, it.score) }
            // Ratings travel as one JSON array string in a single request body, not as separate
            // parts.
            val ratingsJson = Gson().toJson(rqRatings)
            val ratingsBody = ratingsJson.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            val resultPaths = ArrayList<MultipartBody.Part>()

            // Each path gets its own new temp file in the app cache dir, e.g.
            // compressed_image123.jpg.
            images.map { it.path }.forEach { filePath ->
                val context = NBApplication.nbApplicationContext
                val outputDirectory = context.cacheDir
                val outputFilePath = File.createTempFile(
                    "compressed_image", // 파일명 접두사
                    ".jpg", // 파일 확장자
                    outputDirectory
                ).absolutePath

                // 이미지 디코딩
                val bitmap = try {
                    // 비트맵 옵션 설정
                    val options = BitmapFactory.Options().apply {
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    }
                    // An IOException while opening or reading leaves bitmap null, and that image
                    // is then skipped without failing the whole request.
                    FileInputStream(File(filePath)).use { BitmapFactory.decodeStream(it, null, options) }
                } catch (e: IOException) {
                    null
                }

                // 이미지 처리 및 파일 작성
                val resultFile = (bitmap?.let { originalBitmap ->
                    // 이미지 회전 적용 (EXIF 방향 값을 회전 각도로 변환)
                    val orientation = try {
                        // EXIF orientation values 3, 6 and 8 are the 180°, 90° and 270° rotations.
                        // Every other value, including the mirrored ones, is treated as upright,
                        // as is a read failure.
                        when (ExifOrientationReader(filePath).readOrientation()) {
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> 0
                        }
                    } catch (e: IOException) {
                        0
                    }
                    val rotatedBitmap = if (orientation != 0) {
                        val matrix = Matrix().apply { postRotate(orientation.toFloat()) }
                        // Rotating with the matrix swaps width and height for 90° and 270°, and
                        // filtering smooths the resampled pixels.
                        Bitmap.createBitmap(
                            originalBitmap, 0, 0,
                            originalBitmap.width, originalBitmap.height,
                            matrix, true
                        )
                    } else {
                        originalBitmap
                    }

                    // 회전된 이미지의 파일 사이즈 확인 및 추가 압축
                    val resultFile = BitmapFileWriter.write(rotatedBitmap, outputFilePath)
                    // When the first write's length is over this threshold, the file is rewritten
                    // from a smaller bitmap.
                    if ((resultFile?.length()?.toDouble() ?: 0.0) > (2.0 * 2)) {
                        // 파일 사이즈가 설정된 기준을 초과하면 추가 압축
                        val px = (rotatedBitmap.width * 0.7).toInt()
                        val py = (rotatedBitmap.height * 0.7).toInt()
                        val matrix = Matrix().apply {
                            postScale(
                                px.toFloat() / rotatedBitmap.width,
                                py.toFloat() / rotatedBitmap.height
                            )
                        }
                        val scaledBitmap = Bitmap.createBitmap(
                            rotatedBitmap, 0, 0,
                            rotatedBitmap.width, rotatedBitmap.height,
                            matrix, true
                        )

                        scaledBitmap?.let { BitmapFileWriter.write(it, outputFilePath) }
                    } else {
                        // 파일 사이즈가 기준 이하이면 추가 압축 없이 그대로 저장
                        BitmapFileWriter.write(rotatedBitmap, outputFilePath)
                    }
                })

                // Only images that decoded and wrote successfully become "images[]" parts, named
                // after their temp file.
                resultFile?.let { file ->
                    val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    resultPaths.add(MultipartBody.Part.createFormData("images[]", file.name, requestFile))
                }
            }

            return RqStayReviewUpdate(
                id,
                reviewBody,
                ratingsBody,
                stayBody,
                deleteImagesParts,
                resultPaths
            )
        }

    }
}

/*
 * Drives the final step of writing a stay review. The write model from the intent is handed to the
 * view model, and every state it emits becomes the adapter's section list. The view model's side
 * effects open the gallery, refresh photos, toggle the upload button, close or prompt about a
 * temporary save, show toasts, and navigate after upload. A cropped image comes back through
 * onActivityResult, is merged into the photo section of the current state, and is sent back out as
 * a side effect that refreshes the photo row.
 */
package com.dordarix.dordarix.features.review.write.stay.upload.screen.container

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityBackHandler
import com.google.internal.ActivityStayReviewUploadBinding
import com.google.internal.BaseReviewActivity
import com.google.internal.ImagePickerContract
import com.google.internal.KeyboardUtils
import com.google.internal.NavigationUtils
import com.google.internal.ReservationTab
import com.google.internal.ReviewStayWriteModel
import com.google.internal.StayReviewSectionType
import com.google.internal.StayReviewUpLoadAdapter
import com.google.internal.StayReviewUpLoadOrbitState
import com.google.internal.StayReviewUpLoadSection
import com.google.internal.StayReviewUpLoadSideEffect
import com.google.internal.ToastHelper
import com.google.internal.createImagePickerRequest
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import com.dordarix.dordarix.features.review.myReviewList.screen.container.MyReviewActivity
import com.dordarix.dordarix.features.review.write.stay.upload.viewmodel.StayReviewUpLoadViewModel

class StayReviewUpLoadActivity : BaseReviewActivity<ActivityStayReviewUploadBinding>() {
    private val viewModel: StayReviewUpLoadViewModel by viewModels()
    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires it
     * to happen before the activity is started.
     */
    private val activityResultLauncher = registerForActivityResult(
        ImagePickerContract()
    ) {
    }
    private val writeModel: ReviewStayWriteModel? by lazy { intent.getSerializableExtra(EXTRA_WRITE_MODEL) as? ReviewStayWriteModel }
    private val isStartReservationStayList by lazy {
        intent.getBooleanExtra("is_start_reservation_stay_list", true)
    }
    private val adapter by lazy { StayReviewUpLoadAdapter(viewModel) }

    /**
     * A touch outside the focused view's on-screen bounds hides the keyboard and clears focus; the
     * event is still passed on to super either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        currentFocus?.let { currentFocusView ->
            val outRect = Rect()
            currentFocusView.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev!!.x.toInt(), ev.y.toInt())) {
                KeyboardUtils.hideKeyboard(this)
                currentFocusView.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityStayReviewUploadBinding {
        return ActivityStayReviewUploadBinding.inflate(layoutInflater, null, false)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.rvBodyContents.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@StayReviewUpLoadActivity.adapter
        }
        // The view model is started only when the intent carried a valid write model.
        writeModel?.let(viewModel::start)
        ActivityBackHandler.register(this, commonViewModel().backPressEvent) {
        }
        binding.vReviewConfirm.setOnClickListener {
            viewModel.uploadReview()
        }
        binding.vReviewTempSave.setOnClickListener {
            viewModel.tempSaveReview()
        }
        binding.ivCloseReviewUpload.setOnClickListener {
            // Closing asks the view model to check for a temporary save; its answer comes back as
            // a Close side effect.
            viewModel.checkTempSaveReview()
        }
    }

    override fun setObserver() {
        super.setObserver()
        // State updates go to render and one-off events go to handleSideEffect.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    private fun render(state: StayReviewUpLoadOrbitState) {
        adapter.setItems(state.sectionList)
    }

    private fun handleSideEffect(sideEffect: StayReviewUpLoadSideEffect) {
        when (sideEffect) {
            is StayReviewUpLoadSideEffect.OpenGallery -> {
                activityResultLauncher.launch(createImagePickerRequest())
            }
            is StayReviewUpLoadSideEffect.UpdateImageList -> {
                // The section object held by the adapter is changed in place, so a notify is
                // needed afterwards to redraw it.
                val photoReviewSection = adapter.sections.find {
                    it.type == StayReviewSectionType.PhotoReview
                }
                if (photoReviewSection is StayReviewUpLoadSection.Section.Photo) {
                    photoReviewSection.imageList = sideEffect.imageList
                }
                // Assumes the photo section sits at the adapter position equal to the PhotoReview
                // ordinal.
                adapter.notifyItemChanged(StayReviewSectionType.PhotoReview.ordinal)
            }
            is StayReviewUpLoadSideEffect.UploadEnabled -> binding.setIsUploadEnabled(sideEffect.isEnabled)
            is StayReviewUpLoadSideEffect.Close -> {
                if (sideEffect.hasTempSave) {
                    showTempSavePopup() // 임시저장 팝업
                } else {
                    NavigationUtils.closeActivity(this) //임시저장 팝업 x
                }
            }
            is StayReviewUpLoadSideEffect.ShowToast -> ToastHelper.show(this, sideEffect.message)
            is StayReviewUpLoadSideEffect.UploadComplete -> {
                // True sends the user to the completed tab of the stay reservation list; false
                // opens the user's review list instead.
                if (isStartReservationStayList) {
                    ReservationListActivity.ReservationListNavigator.startStay(
                        this,
                        ReservationTab.COMPLETE.query,
                        true
                    )
                } else {
                    Intent(this, MyReviewActivity::class.java).apply {
                        putExtra("STAY_REVIEW", true)
                        // The cast selects the String overload of putExtra, so the key is present
                        // with a null value.
                        putExtra("EXTRA_REVIEW_PK", null as String?)
                        // If a MyReviewActivity is already in the task, the activities above it
                        // are cleared.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(this)
                        KeyboardUtils.finishActivity(this@StayReviewUpLoadActivity)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled, so a cancelled crop changes nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // uCrop request code
                    69 -> {
                        if (data != null) {
                            // The cropped file's URI is read from uCrop's output extra, then
                            // turned into a plain path by dropping the file scheme.
                            val croppedImageUri = data.getParcelableExtra<Uri?>("com.yalantis.ucrop.OutputUri")
                            val imageList = arrayListOf(croppedImageUri.toString().removePrefix("file://"))
                            // The photo section is taken from the current state snapshot and its
                            // image list is changed in place.
                            val photoReviewSection = viewModel.container.stateFlow.value.sectionList.find {
                                it.type == StayReviewSectionType.PhotoReview
                            }
                            if (photoReviewSection is StayReviewUpLoadSection.Section.Photo) {
                                // New images go to the front while the list holds at most 10
                                val exceedsLimit = photoReviewSection.imageList.size + imageList.size > 10
                                // With 9 photos, the one new image makes 10, so it is added with
                                // no toast; with 10 photos, 11 exceeds the limit, so the image is
                                // skipped and the toast is posted.
                                imageList.forEach { imagePath ->
                                    if (photoReviewSection.imageList.size < 10) {
                                        photoReviewSection.imageList.add(
                                            0,
                                            ReviewStayWriteModel.Image(null, imagePath, true)
                                        )
                                    }
                                }
                                if (exceedsLimit) {
                                    viewModel.postSideEffect(
                                        StayReviewUpLoadSideEffect.ShowToast("사진은 최대 10장까지 등록 가능합니다.")
                                    )
                                }
                                // Routed back through handleSideEffect, which copies the list into
                                // the adapter's photo section and redraws that row.
                                viewModel.postSideEffect(
                                    StayReviewUpLoadSideEffect.UpdateImageList(photoReviewSection.imageList)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_WRITE_MODEL = "write_model"
    }
}

/*
 * Builds the per-item rating step of a stay review from the model passed in the launching intent,
 * shows its header fields, and lists its rating items through an adapter bound to the view model.
 * The view model receives the same model instance, so ratings set through it land on the object
 * later forwarded to the upload screen. The continue button's enabled state follows the view
 * model's unrated flag, which is first computed here and recomputed on each rating change.
 */
package com.dordarix.dordarix.features.review.write.stay.element.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityReviewWriteElementBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.ReviewStayWriteModel
import com.google.internal.ReviewWriteElementAdapter
import com.google.internal.setBorder
import com.google.internal.setPhoto
import com.dordarix.dordarix.core.utils.widgets.custom.DisableVerticalSwipeLayoutManager
import com.dordarix.dordarix.features.review.write.stay.element.viewmodel.ReviewWriteElementViewModel
import com.dordarix.dordarix.features.review.write.stay.upload.screen.container.StayReviewUpLoadActivity

class ReviewWriteElementActivity : BaseBindingActivity<ActivityReviewWriteElementBinding>() {

    /**
     * Null when the extra is absent or is not a ReviewStayWriteModel, so every use below is
     * null-guarded.
     */
    private val writeModel by lazy { intent.getSerializableExtra(EXTRA_WRITE_MODEL) as? ReviewStayWriteModel }
    /**
     * Defaults to true when absent and is passed unchanged to the upload screen, which uses it to
     * choose where to go after upload.
     */
    private val isStartReservationStayList by lazy {
        intent.getBooleanExtra(
            "is_start_reservation_stay_list",
            true
        )
    }

    /**
     * Built with the view model so item rows can report and query ratings against the shared
     * model.
     */
    private val adapter by lazy { ReviewWriteElementAdapter(viewModel) }
    /**
     * Scoped to this activity, so it survives configuration changes while the activity lives.
     */
    private val viewModel: ReviewWriteElementViewModel by viewModels()

    override fun onInitBinding() {
        super.onInitBinding()
        // The model must be assigned before updateHasUnratedItems, which reads the lateinit
        // property and would throw if it were still unassigned.
        writeModel?.let {
            viewModel.apply {
                reviewStayWriteModel = it
                updateHasUnratedItems()
            }
        }

        binding.image.apply {
            setPhoto(writeModel?.thumbNail)
            setBorder(3)
        }
        binding.tvStayNameWrite.text = writeModel?.stayName
        binding.tvReservationDateWrite.text = writeModel?.checkInDate  //예약일
        binding.tvPriceStayWrite.text = writeModel?.fee //금액
        binding.tvTourTypeWrite.text = writeModel?.tourType //투어유형
        writeModel?.items?.let { adapter.setItems(it) }
        binding.ivPrevWrite.setOnClickListener {
            finish()
        }
        // Forwards the same model object whose item ratings were mutated through the view model,
        // so the next screen sees the chosen ratings.
        binding.vUpdateWrite.setOnClickListener {
            writeModel?.let { model ->
                Intent(this@ReviewWriteElementActivity, StayReviewUpLoadActivity::class.java).apply {
                    putExtra(EXTRA_WRITE_MODEL, model)
                    putExtra("is_start_reservation_stay_list", isStartReservationStayList)
                    startActivity(this)
                }
            }
        }
        binding.rvBodyReviewWrite.apply {
            layoutManager = DisableVerticalSwipeLayoutManager(context, LinearLayoutManager.VERTICAL)
            adapter = this@ReviewWriteElementActivity.adapter
        }
    }

    override fun setObserver() {
        // Enables the button only when no item is left at rating 0; for ratings [3, 0, 5] the flag
        // is true and the button stays disabled.
        viewModel.hasUnratedItemsLiveData.observe(this) { hasUnratedFlag ->
            binding.vUpdateWrite.isEnabled = !hasUnratedFlag
        }
        viewModel.writeModelLiveData.observe(this) { writeModel ->
            writeModel.items.let { adapter.setItems(it) }
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityReviewWriteElementBinding {
        return ActivityReviewWriteElementBinding.inflate(layoutInflater, null, false)
    }

    companion object {
        private const val EXTRA_WRITE_MODEL = "write_model"

        /**
         * Starts this screen with the write model and the origin flag under the same keys this
         * activity reads back.
         */
        fun start(
            context: Context,
            writeableModel: ReviewStayWriteModel,
            isStartReservationStayList: Boolean
        ) {
            Intent(context, ReviewWriteElementActivity::class.java).apply {
                putExtra(EXTRA_WRITE_MODEL, writeableModel)
                putExtra("is_start_reservation_stay_list", isStartReservationStayList)
                // Needed when the caller's context is not an Activity, since starting an activity
                // from such a context requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }
}

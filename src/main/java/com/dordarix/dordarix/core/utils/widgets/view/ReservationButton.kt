/*
 * Shows the action buttons for one reservation and starts the screen that matches the clicked
 * button. A caller stores the reservation with setProductData, optionally sets the view model with
 * setReservationViewModel2, then calls updateButtonLayout. updateButtonLayout counts the distinct
 * non-cancelled product states, shows one of three layouts and styles its button through
 * updateProductButton or styleReviewButton. Styling writes a ButtonLabel text onto a TextView, and
 * onClick later compares the clicked TextView's text with those labels to choose what to start, so
 * the displayed text is also the dispatch key.
 */
package com.dordarix.dordarix.core.utils.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.internal.DateUtils
import com.google.internal.LayoutReservationButtonBinding
import com.google.internal.ProductState
import com.google.internal.ViewBackgroundUtils
import com.google.internal.ViewColorUtils
import com.dordarix.model.dordarixModel.ReviewWriteEditModel
import com.dordarix.model.rp.RpPurchaseHistory
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.detail.play.screen.container.PaymentDetailsActivity
import com.dordarix.dordarix.features.reservation.screen.play.viewModel.ReservationViewModel
import com.dordarix.dordarix.features.review.myReviewList.screen.container.MyReviewActivity
import com.dordarix.dordarix.features.review.write.play.screen.container.ReviewWriteActivity
import com.dordarix.dordarix.features.ticket.screen.container.TicketActivity
import com.dordarix.dordarix.features.ticket.screen.container.TicketUseListActivity

/**
 * The superclass always gets defStyleAttr 0; attrs may be null.
 */
class ReservationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated once in init and kept for the view's lifetime; it gives access to the three
     * layouts, their buttons and lastReviewWriteTV.
     */
    private val binding: LayoutReservationButtonBinding

    init {
        // attachToParent is false, so the root is added by the explicit addView below.
        binding = LayoutReservationButtonBinding.inflate(LayoutInflater.from(context), this, false)
        binding.reservationButton = this
        addView(binding.root)
        // Applies the binding variable now instead of on the next frame, so the first draw already
        // sees it.
        binding.executePendingBindings()
    }

    /**
     * Receives the reservation pk, which may be null, after a click has started its screen.
     */
    fun interface ItemClickListener {
        fun onItemClick(reservationPk: Int?)
    }

    /**
     * Each text is shown on a button and is also the value onClick matches against, so changing a
     * string changes both. REVIEW_MULTIPLE_DISABLED, REVIEW_DISABLED and RESERVATION_CONFIRMATION
     * have no branch in onClick, so clicks on them do nothing.
     */
    enum class ButtonLabel(val text: String) {
        PAYMENT_HISTORY("결제내역"),
        ENTER("입장하기"),
        REVIEW_WRITE("후기작성"),
        REVIEW_EDIT("후기수정"),
        REVIEW("후기보기"),
        REVIEW_MULTIPLE_DISABLED("후기 만료"),
        REVIEW_DISABLED("후기 작성 기간 만료"),
        RESERVATION_CONFIRMATION("예약 확정 중"),
        SERVICE_CENTER("고객센터 문의"),
    }

    /**
     * 버튼이 하나, 두 개, 여러 개인 3가지 layout.
     * 상품 상태를 통해 계산을 한 후 3가지의 layout 중 하나를 선택하여, 해당 layout을 화면에 보여준다.
     * */
    enum class ButtonLayout {
        SINGLE_BUTTON_LAYOUT,
        TWO_BUTTON_LAYOUT,
        MULTIPLE_BUTTON_LAYOUT,
    }

    /**
     * Null until setProductData is called; while null, every click branch except SERVICE_CENTER
     * does nothing.
     */
    private var reservation: RpPurchaseHistory.Data.Reservation.Resv? = null

    /**
     * Read only by the SERVICE_CENTER branch of onClick.
     */
    private var reservationViewModel: ReservationViewModel? = null
    var onSectionItemClickListener: ItemClickListener? = null
    /**
     * Ignores any view that is not a TextView. It picks the action by the button's current text,
     * so it depends on the label the styling methods last wrote.
     */
    fun onClick(view: View) {
        if (view is TextView) {
            val text = view.text
            if (text == ButtonLabel.PAYMENT_HISTORY.text) {
                reservation?.let {
                    PaymentDetailsActivity.Launcher.start(
                        context,
                        it.pk.toString()
                    )
                    onSectionItemClickListener?.onItemClick(it.pk)
                }
            } else if (text == ButtonLabel.ENTER.text) {
                reservation?.let {
                    val reservationNumber = it.reservationNumber
                    val pk = it.pk
                    // The ticket screen opens only when both values are present. The listener
                    // below still fires when they are not.
                    if (reservationNumber != null && pk != null) {
                        // Chooses the ticket-use list screen when the reservation can be partly
                        // used, and the single ticket screen otherwise.
                        if (it.isPartialUseable) {
                            TicketUseListActivity.Starter.start(
                                context,
                                reservationNumber,
                                pk
                            )
                        } else {
                            TicketActivity.Starter.start(
                                context,
                                reservationNumber,
                                pk
                            )
                        }
                    }
                    onSectionItemClickListener?.onItemClick(it.pk)
                }
            } else if (text == ButtonLabel.REVIEW.text) {
                reservation?.let {
                    // Passes the existing review's pk, which is null when the reservation has no
                    // review.
                    MyReviewActivity.Launcher.start(
                        context,
                        it.review?.pk,
                        false
                    )
                    onSectionItemClickListener?.onItemClick(it.pk)
                }
            } else if (text == ButtonLabel.REVIEW_WRITE.text) {
                reservation?.let {
                    // Write mode leaves reviewPk unset, while the edit branch below also copies
                    // the existing review's pk.
                    val reviewWriteEditData = ReviewWriteEditModel()
                    reviewWriteEditData.reservationNumber = it.reservationNumber
                    reviewWriteEditData.contentName = it.contentName
                    reviewWriteEditData.isSavePoint = it.canSavePoint
                    reviewWriteEditData.usedAt = it.usedAt
                    reviewWriteEditData.reviewType = ReviewWriteEditModel.ReviewType.WRITE
                    reviewWriteEditData.categoryName = it.categoryName
                    ReviewWriteActivity.Launcher.start(context, reviewWriteEditData)
                    onSectionItemClickListener?.onItemClick(it.pk)
                }
            } else if (text == ButtonLabel.REVIEW_EDIT.text) {
                reservation?.let {
                    val reviewWriteEditData = ReviewWriteEditModel()
                    reviewWriteEditData.reservationNumber = it.reservationNumber
                    reviewWriteEditData.contentName = it.contentName
                    reviewWriteEditData.isSavePoint = it.canSavePoint
                    reviewWriteEditData.usedAt = it.usedAt
                    reviewWriteEditData.reviewPk = it.review?.pk
                    reviewWriteEditData.reviewType = ReviewWriteEditModel.ReviewType.EDIT
                    reviewWriteEditData.categoryName = it.categoryName
                    ReviewWriteActivity.Launcher.start(context, reviewWriteEditData)
                    onSectionItemClickListener?.onItemClick(it.pk)
                }
            } else if (text == ButtonLabel.SERVICE_CENTER.text) {
                // Needs no reservation. postValue hands the fixed string to the LiveData on the
                // main thread, and nothing happens if no view model was set.
                reservationViewModel?.let {
                    it.messageLiveData.postValue("0000-0000")
                }
            }
        }
    }

    /**
     * Only stores the item and redraws nothing, so updateButtonLayout must be called afterward.
     */
    fun setProductData(item: RpPurchaseHistory.Data.Reservation.Resv) {
        reservation = item;
    }

    fun setReservationViewModel2(reservationViewModel: ReservationViewModel) {
        this.reservationViewModel = reservationViewModel
    }

    /**
     * Makes exactly one of the three layouts visible. The single and two-button cases both style
     * twoButtonTicketEnter. The multiple case styles multiButtonReview with showReviewStatusIcon
     * false, so without a review state it shows REVIEW_MULTIPLE_DISABLED.
     */
    private fun setButtonLayoutByLayoutType(buttonLayoutType: ButtonLayout) {
        when (buttonLayoutType) {
            ButtonLayout.SINGLE_BUTTON_LAYOUT -> {
                binding.singleButtonLayout.visibility = VISIBLE
                binding.twoButtonLayout.visibility = GONE
                binding.multipleButtonLayout.visibility = GONE
                updateProductButton()
            }
            ButtonLayout.TWO_BUTTON_LAYOUT -> {
                binding.singleButtonLayout.visibility = GONE
                binding.twoButtonLayout.visibility = VISIBLE
                binding.multipleButtonLayout.visibility = GONE
                updateProductButton()
            }
            ButtonLayout.MULTIPLE_BUTTON_LAYOUT -> {
                binding.singleButtonLayout.visibility = GONE
                binding.twoButtonLayout.visibility = GONE
                binding.multipleButtonLayout.visibility = VISIBLE
                styleReviewButton(binding.multiButtonReview, false)
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Example: product states [ORDER, ORDER, CANCEL] become [ORDER, CANCEL] after distinct and
     * [ORDER] after the cancel filter. That is a count of 1, so TWO_BUTTON_LAYOUT. If every
     * product is cancelled, the count is 0, giving SINGLE_BUTTON_LAYOUT.
     */
    fun updateButtonLayout() {
        val buttonLayout: ButtonLayout
        // If products is null or not a List, the chain yields null and the method returns with the
        // layout left unchanged. The element type is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val productStateCount: Int = (reservation?.products as? List<RpPurchaseHistory.Data.Reservation.Resv.Product>)
            ?.map { it.productState }
            ?.distinct()
            ?.filter { it != ProductState.CANCEL_PROCESSING.state && it != ProductState.CANCEL.state }
            ?.size ?: return
        // Counts distinct states, not products: three products that all share one non-cancelled
        // state still give 1.
        buttonLayout = when (productStateCount) {
            0 -> ButtonLayout.SINGLE_BUTTON_LAYOUT
            1 -> ButtonLayout.TWO_BUTTON_LAYOUT
            else -> ButtonLayout.MULTIPLE_BUTTON_LAYOUT
        }
        setButtonLayoutByLayoutType(buttonLayout)
    }

    /**
     * Checks in priority order. isWriteReview true gives REVIEW_WRITE. Otherwise an existing
     * review gives REVIEW or REVIEW_EDIT depending on its age. Otherwise the showReviewStatusIcon
     * flag picks between the two disabled labels. Every branch makes lastReviewWriteTV visible
     * with its own notice.
     */
    fun styleReviewButton(textView: TextView, showReviewStatusIcon: Boolean) {
        if (reservation?.isWriteReview == true) {
            textView.text = ButtonLabel.REVIEW_WRITE.text
            ViewBackgroundUtils.setBackground(R.drawable.white_primary_radius8, textView)
            ViewColorUtils.setTextColor(textView, R.color.primary)
            binding.lastReviewWriteTV.visibility = VISIBLE
            binding.lastReviewWriteTV.text =
                "후기 작성은 구매 확정 이후 30일 동안만 가능합니다."
        } else if (reservation?.review != null) {
            val createdAt = reservation?.review?.createdAt ?: ""
            // A day difference of at least 1 between the review's createdAt and the current date
            // switches to the view-only REVIEW label. A difference of 0 keeps REVIEW_EDIT.
            if (DateUtils.getDayDifference(createdAt, DateUtils.getCurrentDate()) >= 1) {
                textView.text = ButtonLabel.REVIEW.text
                ViewBackgroundUtils.setBackground(R.drawable.gray7_transparency_radius8, textView)
                ViewColorUtils.setTextColor(textView, R.color.black)
                binding.lastReviewWriteTV.visibility = VISIBLE
                binding.lastReviewWriteTV.text =
                    "적립된 포인트는 [마이페이지>포인트]에서 확인 가능합니다."
            } else {
                textView.text = ButtonLabel.REVIEW_EDIT.text
                ViewBackgroundUtils.setBackground(R.drawable.gray7_transparency_radius8, textView)
                ViewColorUtils.setTextColor(textView, R.color.black)
                binding.lastReviewWriteTV.visibility = VISIBLE
                binding.lastReviewWriteTV.text = "후기 작성 이후 수정은 24시간 동안만 가능합니다."
            }
        } else if (showReviewStatusIcon) {
            textView.text = ButtonLabel.REVIEW_DISABLED.text
            ViewBackgroundUtils.setBackground(R.drawable.gray7_transparency_radius8, textView)
            ViewColorUtils.setTextColor(textView, R.color.gray_4)
            // The disabled labels also turn off clicking on the given TextView.
            textView.isClickable = false
            binding.lastReviewWriteTV.visibility = VISIBLE
            binding.lastReviewWriteTV.text =
                "후기 작성은 구매 확정 이후 30일 동안만 가능합니다."
        } else {
            textView.text = ButtonLabel.REVIEW_MULTIPLE_DISABLED.text
            ViewBackgroundUtils.setBackground(R.drawable.gray7_transparency_radius8, textView)
            ViewColorUtils.setTextColor(textView, R.color.gray_6)
            textView.isClickable = false
            binding.lastReviewWriteTV.visibility = VISIBLE
            binding.lastReviewWriteTV.text =
                "후기 작성은 구매 확정 이후 30일 동안만 가능합니다."
        }
        // Applies pending binding changes right away so the new text and colours show without
        // waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Styles only twoButtonTicketEnter, using the state of the first product that is neither
     * CANCEL_PROCESSING nor CANCEL. Null entries in products pass the filter with a null state.
     */
    fun updateProductButton() {
        // 취소 상태인 것들만 삭제한 후에, 첫 번째 상품의 상태로 text setting을 한다.
        val myProgressProductList =
            reservation?.products
                ?.filter { it?.productState != ProductState.CANCEL_PROCESSING.state && it?.productState != ProductState.CANCEL.state }
        // single button or two button case
        val productStateSet = myProgressProductList
            ?.firstOrNull()
            ?.productState
        // If every product is cancelled, the list is empty, or the first state is none of the four
        // handled below, the button keeps its previous text and style.
        if (productStateSet != null) {
            if (productStateSet == ProductState.PROCESSING.state) {
                // 고객센터 문의
                binding.twoButtonTicketEnter.text = ButtonLabel.SERVICE_CENTER.text
                ViewBackgroundUtils.setBackground(
                    R.drawable.primary_transparency_radius8,
                    binding.twoButtonTicketEnter
                )
                ViewColorUtils.setTextColor(
                    binding.twoButtonTicketEnter,
                    R.color.tint_secondary
                )
            } else if (productStateSet == ProductState.ORDER.state) {
                // 입장하기
                binding.twoButtonTicketEnter.text = ButtonLabel.ENTER.text
                ViewBackgroundUtils.setBackground(
                    R.drawable.primary_transparency_radius8,
                    binding.twoButtonTicketEnter
                )
                ViewColorUtils.setTextColor(binding.twoButtonTicketEnter, R.color.tint_secondary)
            } else if (productStateSet == ProductState.COMPLETE.state) {
                // 후기 작성 (작성) / 후기 작성(보기) / 후기 작성(수정)
                styleReviewButton(binding.twoButtonTicketEnter, true)
            } else if (productStateSet == ProductState.ORDER_PENDING.state) {
                // 예약 확정중
                binding.twoButtonTicketEnter.text =
                    ButtonLabel.RESERVATION_CONFIRMATION.text
                ViewBackgroundUtils.setBackground(
                    R.drawable.gray7_transparency_radius8,
                    binding.twoButtonTicketEnter
                )
                ViewColorUtils.setTextColor(binding.twoButtonTicketEnter, R.color.gray_4)
                // Only this branch turns off clicking on the button.
                binding.twoButtonTicketEnter.isClickable = false
            }
        }
    }

}

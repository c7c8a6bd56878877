/*
 * Turns each PlayProductDetailEvent from the product detail screen into a UI action on the
 * PlayProductDetailActivity bound as the function reference's receiver. The actions are fade
 * animations, toasts, bottom sheets, dialogs, launches of other activities, toolbar updates and
 * scrolling the list to a tab. invoke tests the event against each subtype in turn and runs only
 * the first branch that matches. An event that matches no branch does nothing, and every path
 * returns Unit. Several branches parse the activity's content pk string as an Int, so a
 * non-numeric pk throws there.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container

import android.content.Intent
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActionCallback
import com.google.internal.ActivityBackHandler
import com.google.internal.BackPressCallback
import com.google.internal.BottomSheetType
import com.google.internal.CommonBottomSheet
import com.google.internal.CouponSelectListener
import com.google.internal.DialogCallbackAdapter
import com.google.internal.DialogCallbacks
import com.google.internal.FadeInListener
import com.google.internal.FadeOutListener
import com.google.internal.FunctionAdapter
import com.google.internal.FunctionReferenceBase
import com.google.internal.HouseType
import com.google.internal.KeyboardUtils
import com.google.internal.LikeDialogCallback
import com.google.internal.NavigationUtils
import com.google.internal.OptionSelectListener
import com.google.internal.PaymentDialogType
import com.google.internal.PlayProductDetailBinding
import com.google.internal.PlayProductDetailEvent
import com.google.internal.ProductDetailAdapter
import com.google.internal.ProductDetailTab
import com.google.internal.ProductDetailUiModel
import com.google.internal.ShareModel
import com.google.internal.ToastHelper
import com.google.internal.ToolbarIconClickListener
import com.google.internal.Unit
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.contentImage.more.ContentImageMoreActivity
import com.dordarix.dordarix.features.map.share.screen.play.screen.container.PlayMapMoreActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container.ReadyToPaymentActivity
import com.dordarix.dordarix.features.review.contentList.play.screen.container.ReviewContentListActivity
import com.dordarix.dordarix.features.review.photo.play.detail.screen.container.ReviewPhotoDetailActivity
import com.dordarix.dordarix.features.review.photo.play.list.screen.container.ReviewPhotoListActivity
import com.dordarix.dordarix.features.share.screen.container.ShareActivity

/**
 * All six constructor arguments go unchanged to FunctionReferenceBase; invoke depends on the bound
 * receiver being a PlayProductDetailActivity.
 */
class PlayProductDetailEventHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(arity, boundReceiver, owner, name, signature, flags),
    FunctionAdapter<PlayProductDetailEvent, Unit> {

    /**
     * The receiver cast runs before any branch, so a receiver of another type throws a
     * ClassCastException even for events that no branch handles.
     */
    override fun invoke(event: PlayProductDetailEvent): Unit {
        val playProductDetailActivity = receiver as PlayProductDetailActivity
        // Both animations have a 600 ms duration and a 500 ms start offset, so the scroll view
        // fading out and the shimmer layout fading in run over the same window, from 500 ms to
        // 1100 ms. Each listener gets the binding to act on the views through the animation
        // callbacks.
        if (event is PlayProductDetailEvent.StartFadeTransition) {
            val binding = playProductDetailActivity.binding as PlayProductDetailBinding
            val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 600L
            alphaAnimation.interpolator = AccelerateInterpolator()
            alphaAnimation.startOffset = 500L
            alphaAnimation.setAnimationListener(FadeOutListener(binding))
            binding.scrollView.startAnimation(alphaAnimation)
            val alphaAnimation2: Animation = AlphaAnimation(0.0f, 1.0f)
            alphaAnimation2.duration = 600L
            alphaAnimation2.interpolator = AccelerateInterpolator()
            alphaAnimation2.startOffset = 500L
            alphaAnimation2.setAnimationListener(FadeInListener(binding))
            binding.shimmerLayout.startAnimation(alphaAnimation2)
        } else if (event is PlayProductDetailEvent.OpenDetail) {
            playProductDetailActivity.openDetail(event.name, event.id)
        } else if (event is PlayProductDetailEvent.ShowCoupon) {
            // The sheet's type is set to the enum's ordinal as an Int, so reordering
            // BottomSheetType constants changes the value CommonBottomSheet receives.
            val ordinal = BottomSheetType.COUPON.ordinal
            val listener = CouponSelectListener(playProductDetailActivity)
            val rpContentCoupon = event.coupon
            val bottomSheet = CommonBottomSheet()
            bottomSheet.type = ordinal
            bottomSheet.coupon = rpContentCoupon
            bottomSheet.lifecycleOwner = playProductDetailActivity
            bottomSheet.couponListener = listener
            bottomSheet.show(playProductDetailActivity.supportFragmentManager, bottomSheet.tag)
        } else if (event is PlayProductDetailEvent.ShowToast) {
            ToastHelper.showToast(playProductDetailActivity, event.message)
        } else if (event is PlayProductDetailEvent.ShowToastAndRestart) {
            ToastHelper.showToast(playProductDetailActivity, event.message)
            // When restart is set, the activity finishes and starts again from its own current
            // intent, so the new screen gets the same extras.
            if (event.restart) {
                playProductDetailActivity.finish()
                playProductDetailActivity.startActivity(playProductDetailActivity.intent)
            }
        } else if (event is PlayProductDetailEvent.OpenContentImages) {
            val images = event.images
            // A null or empty image list opens nothing, so ContentImageMoreActivity is never
            // started without images.
            if (images != null && !images.isEmpty()) {
                val intent = Intent(playProductDetailActivity, ContentImageMoreActivity::class.java)
                intent.putExtra("contentImages", images)
                intent.addFlags(268435456)
                playProductDetailActivity.startActivity(intent)
            }
        } else if (event is PlayProductDetailEvent.OpenReviewPhotoDetail) {
            val photos = event.photos
            if (photos != null && !photos.isEmpty()) {
                // Parses the pk to an Int because the review photo screen expects the CONTENT_PK
                // extra as an Int; for example, "123" becomes 123.
                val contentPk = (playProductDetailActivity.contentPkDelegate.value as String).toInt()
                val intent2 = Intent(playProductDetailActivity, ReviewPhotoDetailActivity::class.java)
                intent2.putExtra("CONTENT_PK", contentPk)
                intent2.putExtra("CONTENT_REVIEW_IMAGES", photos)
                intent2.putExtra("CONTENT_REVIEW_IMAGE_COUNT", event.imageCount)
                intent2.putExtra("CONTENT_REVIEW_SELECT_POSITION", event.selectPosition)
                // IS_REVIEW_SELECT is always false when the photo detail is opened from here.
                intent2.putExtra("IS_REVIEW_SELECT", false)
                playProductDetailActivity.startActivity(intent2)
            }
        } else if (event is PlayProductDetailEvent.OpenReviewPhotoList) {
            val contentPk = (playProductDetailActivity.contentPkDelegate.value as String).toInt()
            val intent3 = Intent(playProductDetailActivity, ReviewPhotoListActivity::class.java)
            intent3.putExtra("CONTENT_PK", contentPk)
            intent3.putExtra("CONTENT_REVIEW_IMAGE_COUNT", event.imageCount)
            playProductDetailActivity.startActivity(intent3)
            // The transition override is called right after startActivity so that the photo list
            // slides in from the right.
            playProductDetailActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        } else if (event is PlayProductDetailEvent.OpenReviewList) {
            val contentPk = (playProductDetailActivity.contentPkDelegate.value as String).toInt()
            val reviewCount = event.reviewCount
            val intent4 = Intent(playProductDetailActivity, ReviewContentListActivity::class.java)
            // This screen takes its pk under the key "pk", not "CONTENT_PK" as the review photo
            // screens do.
            intent4.putExtra("pk", contentPk)
            intent4.putExtra("reviewCount", reviewCount)
            // Starts the list for a result; request code 2000 identifies this launch when the
            // result comes back to the activity.
            playProductDetailActivity.startActivityForResult(intent4, 2000)
        } else if (event is PlayProductDetailEvent.ShowOptionSelect) {
            val ordinal2 = BottomSheetType.PLAY_OPTION_SELECT.ordinal
            val optionSelectListener = OptionSelectListener(playProductDetailActivity)
            val optionModel = event.optionModel
            val bottomSheet2 = CommonBottomSheet()
            bottomSheet2.type = ordinal2
            bottomSheet2.lifecycleOwner = playProductDetailActivity
            // Unlike the coupon sheet, this sheet also gets the activity itself alongside the
            // lifecycle owner.
            bottomSheet2.activity = playProductDetailActivity
            bottomSheet2.optionModel = optionModel
            bottomSheet2.optionListener = optionSelectListener
            bottomSheet2.show(playProductDetailActivity.supportFragmentManager, bottomSheet2.tag)
        } else if (event is PlayProductDetailEvent.ShowCannotCancelDialog) {
            val paymentDialogType = PaymentDialogType.CANNOT_CANCEL
            var content = event.content
            // Drop a single trailing line break from the dialog text
            val lastIndex = content.length - 1
            // The lastIndex >= 0 check keeps empty content from being indexed. Only one newline is
            // removed: "Ok\n" becomes "Ok", and "Ok\n\n" becomes "Ok\n".
            if (lastIndex >= 0 && content[lastIndex].toString() == "\n") {
                content = content.substring(0, lastIndex)
            }
            // The text and the negative label are written onto PaymentDialogType.CANNOT_CANCEL
            // itself before it is passed to the dialog manager.
            paymentDialogType.content = content
            paymentDialogType.negativeText = event.negativeText
            val dialogManager = playProductDetailActivity.getDialogManager()
            // The confirm callback is cast to ActionCallback, which throws if the event carries
            // any other type, and is wrapped in DialogCallbackAdapter for the dialog manager.
            val onConfirm = event.onConfirm as ActionCallback
            dialogManager.show(playProductDetailActivity, paymentDialogType, DialogCallbackAdapter(onConfirm))
        } else if (event is PlayProductDetailEvent.OpenPayment) {
            val data = event.content
            val hashMap = event.paymentOptions
            val intent5 = Intent(playProductDetailActivity, ReadyToPaymentActivity::class.java)
            intent5.putExtra("dordarixProduct", data)
            intent5.putExtra("PaymentOption", hashMap)
            intent5.putExtra("dordarixClassPk", event.classPk)
            intent5.addFlags(268435456)
            playProductDetailActivity.startActivity(intent5)
            // The keyboard is hidden after the payment screen has been launched.
            KeyboardUtils.hideKeyboard(playProductDetailActivity)
        } else if (event is PlayProductDetailEvent.Share) {
            val url = event.url.toString()
            val houseType = HouseType.Content
            // Shared content always uses HouseType.Content, with the URL turned into a string
            // first.
            val shareModel = ShareModel(event.title, event.description, event.imageUrl, houseType, url)
            val intent6 = Intent(playProductDetailActivity, ShareActivity::class.java)
            intent6.putExtra("model", shareModel)
            playProductDetailActivity.startActivity(intent6)
        } else if (event is PlayProductDetailEvent.ShowShareError) {
            playProductDetailActivity.getDialogManager().show(playProductDetailActivity, PaymentDialogType.ERROR_SHARE, DialogCallbacks(8))
        } else if (event is PlayProductDetailEvent.OpenMap) {
            val branch = event.branch
            val branchLat = branch.branchLat
            // A missing coordinate falls back to 0.0, so the map screen always gets Double extras;
            // for example, a null branchLat is sent as latitude 0.0.
            val latitude = branchLat ?: 0.0
            val branchLng = branch.branchLng
            val longitude = branchLng ?: 0.0
            val branchName = branch.branchName.toString()
            val branchAddress = branch.branchAddress.toString()
            val intent7 = Intent(playProductDetailActivity, PlayMapMoreActivity::class.java)
            intent7.putExtra("latitude", latitude)
            intent7.putExtra("longitude", longitude)
            intent7.putExtra("branch_name", branchName)
            intent7.putExtra("branch_address", branchAddress)
            intent7.addFlags(536870912)
            playProductDetailActivity.startActivity(intent7)
        } else if (event is PlayProductDetailEvent.ShowLongToast) {
            ToastHelper.showLongToast(playProductDetailActivity, event.message)
        } else if (event is PlayProductDetailEvent.ShowError) {
            playProductDetailActivity.showErrorMessage(event.message)
        } else if (event is PlayProductDetailEvent.HandleBack) {
            // Back handling gets whether the option panel is expanded, plus a callback that
            // carries the event's force flag and the activity.
            val isExpanded = playProductDetailActivity.getOptionState().isExpanded
            ActivityBackHandler.handleBack(playProductDetailActivity, isExpanded, BackPressCallback(event.force, playProductDetailActivity))
        } else if (event is PlayProductDetailEvent.ScrollToTab) {
            val adapter = (playProductDetailActivity.binding as PlayProductDetailBinding).recyclerView.adapter as? ProductDetailAdapter
            // Index of the first list item that belongs to the requested tab
            val position: Int? = if (adapter != null) {
                val tab = event.tab
                var found = -1
                adapter.items.forEachIndexed { index, item ->
                    if (found != -1) return@forEachIndexed
                    when (tab) {
                        ProductDetailTab.PRODUCT_DETAIL -> if (item is ProductDetailUiModel.Content.ProductInfo) {
                            found = index
                        }
                        ProductDetailTab.REVIEW -> if (item is ProductDetailUiModel.Content.Review || item is ProductDetailUiModel.Content.ReviewEmpty) {
                            found = index
                        }
                        ProductDetailTab.USE_INFO -> if (item is ProductDetailUiModel.Content.UseInfo) {
                            found = index
                        }
                        ProductDetailTab.CANCEL_INFO -> if (item is ProductDetailUiModel.Content.CancelInfo) {
                            found = index
                        }
                        else -> {}
                    }
                }
                if (found != -1) found else null
            } else {
                null
            }
            // Nothing is scrolled or selected when no item belongs to the tab.
            if (position != null) {
                val viewModel = playProductDetailActivity.getViewModel()
                val currentAdapter = (playProductDetailActivity.binding as PlayProductDetailBinding).recyclerView.adapter as? ProductDetailAdapter
                // The adapter is read again and the index is bounds-checked before the item is
                // read, so uiState becomes null instead of throwing if the list no longer covers
                // the position.
                viewModel.uiState = if (currentAdapter != null) {
                    if (currentAdapter.items.size > position) {
                        currentAdapter.items[position].sectionType()
                    } else {
                        null
                    }
                } else {
                    null
                }
                playProductDetailActivity.selectTabAt(position)
                val linearLayoutManager = (playProductDetailActivity.binding as PlayProductDetailBinding).recyclerView.layoutManager as? LinearLayoutManager
                // An offset of 0 puts the tab's first item at the top of the list; this scroll is
                // skipped if the layout manager is not a LinearLayoutManager.
                linearLayoutManager?.scrollToPositionWithOffset(position, 0)
                // Tab sync is called with true only after uiState has been set, the tab selected
                // and the scroll requested.
                playProductDetailActivity.syncTabWithScroll(true)
            }
        } else if (event is PlayProductDetailEvent.ShowLikeDialog) {
            playProductDetailActivity.getDialogManager().show(playProductDetailActivity, PaymentDialogType.CONTENT_LIKE, LikeDialogCallback(playProductDetailActivity))
        } else if (event is PlayProductDetailEvent.SetupToolbar) {
            val productToolbar = (playProductDetailActivity.binding as PlayProductDetailBinding).toolbar
            productToolbar.setIconState(event.iconState)
            productToolbar.setLifecycle(playProductDetailActivity)
            productToolbar.setProductName(event.productName)
            // The click listener gets both the activity and the toolbar instance that was just
            // configured.
            productToolbar.onIconClickListener = ToolbarIconClickListener(playProductDetailActivity, productToolbar)
        } else if (event is PlayProductDetailEvent.RequireLogin) {
            // The screen is not reopened here; a LoginSuccessRestartAction is handed to the
            // activity so it can relaunch this screen with the same pk and keyword after a login.
            playProductDetailActivity.addLoginRestartAction(LoginSuccessRestartAction(playProductDetailActivity))
        } else if (event is PlayProductDetailEvent.UpdateToolbarIcon) {
            (playProductDetailActivity.binding as PlayProductDetailBinding).toolbar.setIconState(event.iconState)
        } else if (event is PlayProductDetailEvent.ShowLoading) {
            playProductDetailActivity.showLoading()
        } else if (event is PlayProductDetailEvent.NavigateBack) {
            NavigationUtils.navigateBack(playProductDetailActivity)
        }
        return Unit
    }
}

/*
 * Turns a numeric layout id plus the tag read from an inflated root view into a data-binding
 * object for the layouts numbered 301 through 350. For each id the tag is compared with one exact
 * string, and the case only goes on if they match. A known id with a different tag throws
 * IllegalArgumentException, and an unknown id falls through to null. Some cases pass the root view
 * and component straight to a binding constructor. The others call ViewDataBinding.mapBindings to
 * collect the layout's views into an array, hand chosen slots to the constructor, set every dirty
 * bit, clear marker tags, attach the binding to the root and schedule a full rebind, always in
 * that order.
 */
package com.dordarix.dordarix;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.internal.LayoutReservationStayReservationButtonBindingImpl;
import com.google.internal.LayoutReservationStayReservationInfoBindingImpl;
import com.google.internal.LayoutReservationStayReviewButtonBindingImpl;
import com.google.internal.LayoutReservationStayReviewInfoBindingImpl;
import com.google.internal.LayoutReservationStaySectionBindingImpl;
import com.google.internal.LayoutReviewChildBindingImpl;
import com.google.internal.LayoutReviewChildEmptyBindingImpl;
import com.google.internal.LayoutReviewImageBindingImpl;
import com.google.internal.LayoutReviewPhotoBindingImpl;
import com.google.internal.LayoutReviewPhotoDetailBindingImpl;
import com.google.internal.LayoutReviewPhotoDetailStayBindingImpl;
import com.google.internal.LayoutReviewPlayListWriteBindingImpl;
import com.google.internal.LayoutReviewStayImageAddBindingImpl;
import com.google.internal.LayoutReviewStayImageBindingImpl;
import com.google.internal.LayoutReviewStayListHeaderBindingImpl;
import com.google.internal.LayoutReviewStayListPolicyBindingImpl;
import com.google.internal.LayoutReviewStayListWriteBindingImpl;
import com.google.internal.LayoutSearchBarBindingImpl;
import com.google.internal.LayoutSearchSchedulerBindingImpl;
import com.google.internal.LayoutSectionTipItemBindingImpl;
import com.google.internal.LayoutSelectedRegionBindingImpl;
import com.google.internal.LayoutShimmerMainBannerBindingImpl;
import com.google.internal.LayoutShimmerMainCategoryBindingImpl;
import com.google.internal.LayoutShimmerMainNewsBindingImpl;
import com.google.internal.LayoutShimmerMainRankBindingImpl;
import com.google.internal.LayoutShimmerMainSpaceBindingImpl;
import com.google.internal.LayoutShimmerMainSubBannerBindingImpl;
import com.google.internal.LayoutShimmerMainThemeBindingImpl;
import com.google.internal.LayoutShimmerMainTipBindingImpl;
import com.google.internal.LayoutShimmerMainTopRankBindingImpl;
import com.google.internal.LayoutShippingAddressBindingImpl;
import com.google.internal.LayoutShippingAddressHeaderBindingImpl;
import com.google.internal.LayoutStandbyReservationBindingImpl;
import com.google.internal.LayoutStayDownloadCouponListBindingImpl;
import com.google.internal.LayoutStayFavoriteInfoBindingImpl;
import com.google.internal.LayoutStayFilterBindingImpl;
import com.google.internal.LayoutStayFooterBindingImpl;
import com.google.internal.LayoutStayPaymentAgreeInfoBindingImpl;
import com.google.internal.LayoutStayPaymentBenefitInfoBindingImpl;
import com.google.internal.LayoutStayPaymentDetailPaymentInfoBindingImpl;
import com.google.internal.LayoutStayPaymentDetailPolicyInfoBindingImpl;
import com.google.internal.LayoutStayPaymentDetailProductInfoBindingImpl;
import com.google.internal.LayoutStayPaymentDetailRefundInfoBindingImpl;
import com.google.internal.LayoutStayPaymentDiscountInfoBindingImpl;
import com.google.internal.LayoutStayPaymentGuestInfoBindingImpl;
import com.google.internal.LayoutStayPaymentMethodBindingImpl;
import com.google.internal.LayoutStayPaymentPaymentInfoBindingImpl;
import com.google.internal.LayoutStayPaymentPolicyInfoBindingImpl;
import com.google.internal.LayoutStayPaymentPolicyInfoItemBindingImpl;
import com.google.internal.LayoutStayPaymentProductInfoBindingImpl;
import com.google.internal.MessageBuilder;
import com.dordarix.dordarix.features.review.photo.stay.detail.common.view.StayZoomImageView;

/**
 * A DataBinderMapper whose shown method covers only ids 301 to 350, so a null result from it means
 * the id is not one of those.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a new binding object on every call; nothing is cached between calls. The tag check uses
   * the form "literal".equals(tag), so a null tag is simply a mismatch and leads to
   * IllegalArgumentException, never a NullPointerException. Each expanded case casts slots of the
   * mapBindings array to fixed view types. If the inflated layout puts a different widget type in
   * a slot, the cast throws ClassCastException before any binding object exists.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch picks the case from the id alone; the tag only decides whether that case succeeds
    // or throws. Each case block ends in a return or a throw, so control never falls from one case
    // into the next.
    switch(internalId) {
      // Id 301 is one of the short cases: no mapBindings call, dirty-flag write or tag clearing
      // happens here. The constructor takes the view first and the component second, the reverse
      // of the expanded cases' argument order.
      case 301: {
        if ("layout/layout_reservation_stay_reservation_button_0".equals(tag)) {
          return new LayoutReservationStayReservationButtonBindingImpl(view, component);
        }
        // The exception message is built by MessageBuilder.concat from the received tag and the
        // fixed text, so the failing tag value is reported, even when it is null.
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_reservation_stay_reservation_button is invalid. Received: "));
      }
      case 302: {
        if ("layout/layout_reservation_stay_reservation_info_0".equals(tag)) {
          return new LayoutReservationStayReservationInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_reservation_stay_reservation_info is invalid. Received: "));
      }
      case 303: {
        if ("layout/layout_reservation_stay_review_button_0".equals(tag)) {
          return new LayoutReservationStayReviewButtonBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_reservation_stay_review_button is invalid. Received: "));
      }
      // Id 304 is the smallest expanded form. It maps two slots, reads the one child, builds the
      // binding, then finishes with the standard steps that every expanded case repeats.
      case 304: {
        if ("layout/layout_reservation_stay_review_info_0".equals(tag)) {
          // A count of 2 gives array slots 0 and 1. Slot 0 is the root ConstraintLayout and slot 1
          // the TextView. Both the include and id arguments are null, so only views marked with
          // binding tags can land in the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          TextView textAt1 = (TextView) bindings[1];
          LayoutReservationStayReviewInfoBindingImpl binding = new LayoutReservationStayReviewInfoBindingImpl(component, view, textAt1);
          // -1L has all 64 bits set, so every flag bit the binding tracks starts out dirty, and
          // the first binding pass refreshes every bound expression rather than only changed ones.
          binding.mDirtyFlags = -1L;
          // The child's marker tag has already served its purpose, because mapBindings used it to
          // put the view in slot 1. Clearing it leaves that view's tag slot empty.
          binding.infoText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Stores the binding on the root view so the binding can later be found again from that
          // view alone.
          binding.setRootTag(view);
          // Runs only after the fields, dirty flags and tags are all set, so the rebind it
          // requests works on a fully built binding.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_reservation_stay_review_info is invalid. Received: "));
      }
      case 305: {
        if ("layout/layout_reservation_stay_section_0".equals(tag)) {
          return new LayoutReservationStaySectionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_reservation_stay_section is invalid. Received: "));
      }
      // Id 306 holds the largest set of children in this method: a root card and eleven views
      // arranged as two line texts and three container, image and text groups.
      case 306: {
        if ("layout/layout_review_child_0".equals(tag)) {
          // With 12 slots, slot 0 is the root CardView. Slots 1 and 2 hold the line texts, and
          // slots 3–5, 6–8 and 9–11 each hold a container, image and text group.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, null);
          ImageView firstImage = (ImageView) bindings[4];
          ConstraintLayout firstContainer = (ConstraintLayout) bindings[3];
          TextView firstText = (TextView) bindings[5];
          ImageView thirdImage = (ImageView) bindings[10];
          ConstraintLayout thirdContainer = (ConstraintLayout) bindings[9];
          TextView thirdText = (TextView) bindings[11];
          TextView secondLineText = (TextView) bindings[2];
          TextView firstLineText = (TextView) bindings[1];
          ImageView secondImage = (ImageView) bindings[7];
          ConstraintLayout secondContainer = (ConstraintLayout) bindings[6];
          TextView secondText = (TextView) bindings[8];
          // The constructor order (4, 3, 5, 10, 9, 11, 2, 1, 7, 6, 8) does not follow slot order.
          // If this list is edited, each argument must stay at its position or the wrong view is
          // bound to a field of the same type with no error.
          LayoutReviewChildBindingImpl binding = new LayoutReviewChildBindingImpl(component, view, firstImage,
              firstContainer, firstText, thirdImage, thirdContainer, thirdText, secondLineText, firstLineText,
              secondImage, secondContainer, secondText);
          // The eleven setTag(null) calls below cover every child passed to the constructor. If a
          // view is added to this layout, its tag would need clearing here as well.
          binding.mDirtyFlags = -1L;
          binding.firstImage.setTag(null);
          binding.firstContainer.setTag(null);
          binding.firstText.setTag(null);
          binding.thirdImage.setTag(null);
          binding.thirdContainer.setTag(null);
          binding.thirdText.setTag(null);
          binding.secondLineText.setTag(null);
          binding.firstLineText.setTag(null);
          binding.secondImage.setTag(null);
          binding.secondContainer.setTag(null);
          binding.secondText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_child is invalid. Received: "));
      }
      // Id 307 has the same shape as 304, except that the root is a CardView and the root is
      // cleared before the child rather than after it.
      case 307: {
        if ("layout/layout_review_child_empty_0".equals(tag)) {
          // Two slots: 0 is the root card and 1 is the text that becomes emptyText.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          TextView textAt1 = (TextView) bindings[1];
          LayoutReviewChildEmptyBindingImpl binding = new LayoutReviewChildEmptyBindingImpl(component, view, textAt1);
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.emptyText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_child_empty is invalid. Received: "));
      }
      // Id 308 is the first case that passes a sViewsWithIds table. That table lets views found by
      // resource id, not only by binding tag, fill slots of the array.
      case 308: {
        if ("layout/layout_review_image_0".equals(tag)) {
          Object viewsWithIds = LayoutReviewImageBindingImpl.sViewsWithIds;
          // Eight slots, 0 to 7. Slot 0 is the root, and slots 1 to 7 are a mix of layouts, an
          // image, a text, a card and a LottieAnimationView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutReviewImageBindingImpl.sViewsWithIds);
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          ImageView imageAt2 = (ImageView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          CardView cardAt4 = (CardView) bindings[4];
          LottieAnimationView animationAt6 = (LottieAnimationView) bindings[6];
          ImageView imageAt5 = (ImageView) bindings[5];
          ConstraintLayout layoutAt7 = (ConstraintLayout) bindings[7];
          // The constructor receives slots 1, 4, 6, 5 and 7, in that order. Slot 6 is passed as
          // the animation view, so moving it changes which view plays animations.
          LayoutReviewImageBindingImpl binding = new LayoutReviewImageBindingImpl(component, view, layoutAt1, cardAt4,
              animationAt6, imageAt5, layoutAt7);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_image is invalid. Received: "));
      }
      // Id 309 maps two slots using the id table and passes just the ImageView in slot 1.
      case 309: {
        if ("layout/layout_review_photo_0".equals(tag)) {
          Object viewsWithIds = LayoutReviewPhotoBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutReviewPhotoBindingImpl.sViewsWithIds);
          ImageView imageAt1 = (ImageView) bindings[1];
          LayoutReviewPhotoBindingImpl binding = new LayoutReviewPhotoBindingImpl(component, view, imageAt1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_photo is invalid. Received: "));
      }
      // In id 310 the layout is a single ImageView. A count of 1 makes slot 0 both the root and
      // the only bound view.
      case 310: {
        if ("layout/layout_review_photo_detail_0".equals(tag)) {
          ImageView imageAt0 = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          LayoutReviewPhotoDetailBindingImpl binding = new LayoutReviewPhotoDetailBindingImpl(component, view, imageAt0);
          binding.mDirtyFlags = -1L;
          // Because photoImage is slot 0, clearing its tag here is the same as clearing the root's
          // tag.
          binding.photoImage.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_photo_detail is invalid. Received: "));
      }
      // Id 311 mirrors 310, except that the root must be a StayZoomImageView. Any other root type
      // makes the cast throw ClassCastException.
      case 311: {
        if ("layout/layout_review_photo_detail_stay_0".equals(tag)) {
          StayZoomImageView imageAt0 = (StayZoomImageView) ViewDataBinding.mapBindings(component, view, 1, null,
              null)[0];
          LayoutReviewPhotoDetailStayBindingImpl binding = new LayoutReviewPhotoDetailStayBindingImpl(component, view, imageAt0);
          binding.mDirtyFlags = -1L;
          // zoomImage is the root itself, so this one call clears the only marker tag in the
          // layout.
          binding.zoomImage.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_photo_detail_stay is invalid. Received: "));
      }
      // Id 312 is a short case: the constructor gets the root and the component directly, view
      // first.
      case 312: {
        if ("layout/layout_review_play_list_write_0".equals(tag)) {
          return new LayoutReviewPlayListWriteBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_play_list_write is invalid. Received: "));
      }
      // Id 313 maps 4 slots. Slot 1 holds a CardView, and the constructor receives only the image
      // in slot 2 and the layout in slot 3.
      case 313: {
        if ("layout/layout_review_stay_image_0".equals(tag)) {
          Object viewsWithIds = LayoutReviewStayImageBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutReviewStayImageBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          ImageView imageAt2 = (ImageView) bindings[2];
          ConstraintLayout layoutAt3 = (ConstraintLayout) bindings[3];
          LayoutReviewStayImageBindingImpl binding = new LayoutReviewStayImageBindingImpl(component, view, imageAt2, layoutAt3);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_stay_image is invalid. Received: "));
      }
      // Id 314 maps 3 slots. The constructor takes only the ConstraintLayout from slot 1, and the
      // root's tag is the only one cleared.
      case 314: {
        if ("layout/layout_review_stay_image_add_0".equals(tag)) {
          Object viewsWithIds = LayoutReviewStayImageAddBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, LayoutReviewStayImageAddBindingImpl.sViewsWithIds);
          ImageView imageAt2 = (ImageView) bindings[2];
          ConstraintLayout layoutAt1 = (ConstraintLayout) bindings[1];
          LayoutReviewStayImageAddBindingImpl binding = new LayoutReviewStayImageAddBindingImpl(component, view, layoutAt1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_stay_image_add is invalid. Received: "));
      }
      // Id 315 is a short case that does no mapping, dirty-flag or tag work here.
      case 315: {
        if ("layout/layout_review_stay_list_header_0".equals(tag)) {
          return new LayoutReviewStayListHeaderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_stay_list_header is invalid. Received: "));
      }
      // Id 316 follows the two-slot pattern of 304: the TextView in slot 1 becomes policyText, and
      // its tag and the root's tag are both cleared.
      case 316: {
        if ("layout/layout_review_stay_list_policy_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          TextView textAt1 = (TextView) bindings[1];
          LayoutReviewStayListPolicyBindingImpl binding = new LayoutReviewStayListPolicyBindingImpl(component, view, textAt1);
          binding.mDirtyFlags = -1L;
          binding.policyText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_stay_list_policy is invalid. Received: "));
      }
      // Id 317 is a short case handled entirely by the constructor call.
      case 317: {
        if ("layout/layout_review_stay_list_write_0".equals(tag)) {
          return new LayoutReviewStayListWriteBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_review_stay_list_write is invalid. Received: "));
      }
      // Id 318 maps 7 slots. Slot 0 is a RelativeLayout here rather than a ConstraintLayout or
      // CardView, and the constructor receives it as an argument.
      case 318: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          Object viewsWithIds = LayoutSearchBarBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LayoutSearchBarBindingImpl.sViewsWithIds);
          ImageView imageAt6 = (ImageView) bindings[6];
          LinearLayout layoutAt5 = (LinearLayout) bindings[5];
          TextView textAt1 = (TextView) bindings[1];
          RelativeLayout layoutAt0 = (RelativeLayout) bindings[0];
          LinearLayout layoutAt3 = (LinearLayout) bindings[3];
          EditText inputAt2 = (EditText) bindings[2];
          ImageView imageAt4 = (ImageView) bindings[4];
          // The constructor order is 6, 5, 1, 0, 2, 4. The root in slot 0 is fourth, so it is
          // later cleared through the searchBarRoot field, not through the array.
          LayoutSearchBarBindingImpl binding = new LayoutSearchBarBindingImpl(component, view, imageAt6, layoutAt5,
              textAt1, layoutAt0, inputAt2, imageAt4);
          binding.mDirtyFlags = -1L;
          // Three tags are cleared: the title text in slot 1, the root in slot 0 through
          // searchBarRoot, and the EditText in slot 2. The other children keep their tags.
          binding.titleText.setTag(null);
          binding.searchBarRoot.setTag(null);
          binding.searchInput.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_search_bar is invalid. Received: "));
      }
      // Id 319 maps 8 slots with a LinearLayout root in slot 0. The constructor receives only
      // slots 2, 1 and 0, in that order.
      case 319: {
        if ("layout/layout_search_scheduler_0".equals(tag)) {
          Object viewsWithIds = LayoutSearchSchedulerBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, LayoutSearchSchedulerBindingImpl.sViewsWithIds);
          ImageView imageAt4 = (ImageView) bindings[4];
          ImageView imageAt6 = (ImageView) bindings[6];
          TextView textAt2 = (TextView) bindings[2];
          LinearLayout layoutAt3 = (LinearLayout) bindings[3];
          EditText inputAt1 = (EditText) bindings[1];
          ImageView imageAt7 = (ImageView) bindings[7];
          LinearLayout layoutAt0 = (LinearLayout) bindings[0];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          LayoutSearchSchedulerBindingImpl binding = new LayoutSearchSchedulerBindingImpl(component, view, textAt2, inputAt1, layoutAt0);
          binding.mDirtyFlags = -1L;
          // Clearing schedulerRoot is what resets slot 0, the root, because that field holds the
          // same LinearLayout.
          binding.scheduleText.setTag(null);
          binding.searchInput.setTag(null);
          binding.schedulerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_search_scheduler is invalid. Received: "));
      }
      // Id 320 maps 4 slots. The constructor takes slot 2 before slot 1, and the image in slot 3
      // is read but not passed on.
      case 320: {
        if ("layout/layout_section_tip_item_0".equals(tag)) {
          Object viewsWithIds = LayoutSectionTipItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutSectionTipItemBindingImpl.sViewsWithIds);
          ImageView imageAt3 = (ImageView) bindings[3];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          LayoutSectionTipItemBindingImpl binding = new LayoutSectionTipItemBindingImpl(component, view, textAt2, textAt1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // descriptionText holds slot 2 and titleText holds slot 1, matching the constructor's
          // argument order above.
          binding.descriptionText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_section_tip_item is invalid. Received: "));
      }
      // Id 321 maps 5 slots. Slots 1 and 2 are the two texts passed to the constructor, and slots
      // 3 and 4 are read but not passed.
      case 321: {
        if ("layout/layout_selected_region_0".equals(tag)) {
          Object viewsWithIds = LayoutSelectedRegionBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, LayoutSelectedRegionBindingImpl.sViewsWithIds);
          ConstraintLayout layoutAt3 = (ConstraintLayout) bindings[3];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt4 = (TextView) bindings[4];
          LayoutSelectedRegionBindingImpl binding = new LayoutSelectedRegionBindingImpl(component, view, textAt1, textAt2);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.regionText.setTag(null);
          binding.subRegionText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_selected_region is invalid. Received: "));
      }
      // Id 322 maps 2 slots and passes both: the card in slot 1 and the root ConstraintLayout in
      // slot 0.
      case 322: {
        if ("layout/layout_shimmer_main_banner_0".equals(tag)) {
          Object viewsWithIds = LayoutShimmerMainBannerBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShimmerMainBannerBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
          LayoutShimmerMainBannerBindingImpl binding = new LayoutShimmerMainBannerBindingImpl(component, view, cardAt1, layoutAt0);
          binding.mDirtyFlags = -1L;
          // shimmerRoot is slot 0, so this is the root's tag being cleared.
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_banner is invalid. Received: "));
      }
      // Id 323 maps only slot 0, the root CardView, and clears its tag directly through the array.
      case 323: {
        if ("layout/layout_shimmer_main_category_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          LayoutShimmerMainCategoryBindingImpl binding = new LayoutShimmerMainCategoryBindingImpl(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_category is invalid. Received: "));
      }
      // Id 324 uses the single-slot form: slot 0 is read straight off the array returned by
      // mapBindings and is both root and the shimmerRoot field.
      case 324: {
        if ("layout/layout_shimmer_main_news_0".equals(tag)) {
          ConstraintLayout layoutAt0 = (ConstraintLayout) ViewDataBinding.mapBindings(component, view, 1, null,
              null)[0];
          LayoutShimmerMainNewsBindingImpl binding = new LayoutShimmerMainNewsBindingImpl(component, view, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_news is invalid. Received: "));
      }
      // Id 325 has the same single-slot shape as 324, with a FrameLayout as the root.
      case 325: {
        if ("layout/layout_shimmer_main_rank_0".equals(tag)) {
          FrameLayout layoutAt0 = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          LayoutShimmerMainRankBindingImpl binding = new LayoutShimmerMainRankBindingImpl(component, view, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_rank is invalid. Received: "));
      }
      // Id 326 maps 2 slots using the id table. Only the root in slot 0 is passed and has its tag
      // cleared; the card in slot 1 is read but not passed.
      case 326: {
        if ("layout/layout_shimmer_main_space_0".equals(tag)) {
          Object viewsWithIds = LayoutShimmerMainSpaceBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShimmerMainSpaceBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
          LayoutShimmerMainSpaceBindingImpl binding = new LayoutShimmerMainSpaceBindingImpl(component, view, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_space is invalid. Received: "));
      }
      // Id 327 is a single slot whose root is a CardView, passed in and cleared as shimmerRoot.
      case 327: {
        if ("layout/layout_shimmer_main_sub_banner_0".equals(tag)) {
          CardView cardAt0 = (CardView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          LayoutShimmerMainSubBannerBindingImpl binding = new LayoutShimmerMainSubBannerBindingImpl(component, view, cardAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_sub_banner is invalid. Received: "));
      }
      // Id 328 has the same shape as 326, but the root in slot 0 is a FrameLayout.
      case 328: {
        if ("layout/layout_shimmer_main_theme_0".equals(tag)) {
          Object viewsWithIds = LayoutShimmerMainThemeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShimmerMainThemeBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          FrameLayout layoutAt0 = (FrameLayout) bindings[0];
          LayoutShimmerMainThemeBindingImpl binding = new LayoutShimmerMainThemeBindingImpl(component, view, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_theme is invalid. Received: "));
      }
      // Id 329 matches 322: both the card in slot 1 and the root in slot 0 go to the constructor.
      case 329: {
        if ("layout/layout_shimmer_main_tip_0".equals(tag)) {
          Object viewsWithIds = LayoutShimmerMainTipBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShimmerMainTipBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
          LayoutShimmerMainTipBindingImpl binding = new LayoutShimmerMainTipBindingImpl(component, view, cardAt1, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_tip is invalid. Received: "));
      }
      // Id 330 has the same shape as 328, with a FrameLayout root in slot 0 and a card in slot 1
      // that is not passed.
      case 330: {
        if ("layout/layout_shimmer_main_top_rank_0".equals(tag)) {
          Object viewsWithIds = LayoutShimmerMainTopRankBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShimmerMainTopRankBindingImpl.sViewsWithIds);
          CardView cardAt1 = (CardView) bindings[1];
          FrameLayout layoutAt0 = (FrameLayout) bindings[0];
          LayoutShimmerMainTopRankBindingImpl binding = new LayoutShimmerMainTopRankBindingImpl(component, view, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.shimmerRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shimmer_main_top_rank is invalid. Received: "));
      }
      // Id 331 maps 13 slots, 0 to 12. Slot 4 is cast only to View, so any widget type there
      // passes the cast.
      case 331: {
        if ("layout/layout_shipping_address_0".equals(tag)) {
          Object viewsWithIds = LayoutShippingAddressBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, LayoutShippingAddressBindingImpl.sViewsWithIds);
          TextView textAt11 = (TextView) bindings[11];
          View viewAt4 = (View) bindings[4];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt5 = (TextView) bindings[5];
          ImageView imageAt3 = (ImageView) bindings[3];
          TextView textAt10 = (TextView) bindings[10];
          TextView textAt9 = (TextView) bindings[9];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt8 = (TextView) bindings[8];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt12 = (TextView) bindings[12];
          // The constructor takes slots 11, 4, 1, 6, 3, 10, 2, 8 and 12 in that order. Most of
          // these are TextViews, so swapping two of them compiles but binds the wrong text.
          LayoutShippingAddressBindingImpl binding = new LayoutShippingAddressBindingImpl(component, view, textAt11, viewAt4,
              textAt1, textAt6, imageAt3, textAt10, textAt2, textAt8, textAt12);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shipping_address is invalid. Received: "));
      }
      // Id 332 maps 2 slots using the id table and passes only the header TextView in slot 1.
      case 332: {
        if ("layout/layout_shipping_address_header_0".equals(tag)) {
          Object viewsWithIds = LayoutShippingAddressHeaderBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutShippingAddressHeaderBindingImpl.sViewsWithIds);
          TextView textAt1 = (TextView) bindings[1];
          LayoutShippingAddressHeaderBindingImpl binding = new LayoutShippingAddressHeaderBindingImpl(component, view, textAt1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_shipping_address_header is invalid. Received: "));
      }
      // Id 333 is a short case that only calls the constructor.
      case 333: {
        if ("layout/layout_standby_reservation_0".equals(tag)) {
          return new LayoutStandbyReservationBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_standby_reservation is invalid. Received: "));
      }
      // Id 334 maps 6 slots: a RecyclerView in slot 3, layouts in 2 and 4, and texts in 1 and 5.
      // The constructor receives slots 3, 4, 1 and 5.
      case 334: {
        if ("layout/layout_stay_download_coupon_list_0".equals(tag)) {
          Object viewsWithIds = LayoutStayDownloadCouponListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutStayDownloadCouponListBindingImpl.sViewsWithIds);
          RecyclerView listAt3 = (RecyclerView) bindings[3];
          RelativeLayout layoutAt4 = (RelativeLayout) bindings[4];
          ConstraintLayout layoutAt2 = (ConstraintLayout) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt5 = (TextView) bindings[5];
          LayoutStayDownloadCouponListBindingImpl binding = new LayoutStayDownloadCouponListBindingImpl(component, view, listAt3,
              layoutAt4, textAt1, textAt5);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Of the children, only titleText, slot 1, has its tag cleared, after the root's tag.
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_download_coupon_list is invalid. Received: "));
      }
      // Id 335 follows the two-slot pattern: slot 1 becomes favoriteText, then the child's tag and
      // the root's tag are cleared.
      case 335: {
        if ("layout/layout_stay_favorite_info_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          TextView textAt1 = (TextView) bindings[1];
          LayoutStayFavoriteInfoBindingImpl binding = new LayoutStayFavoriteInfoBindingImpl(component, view, textAt1);
          binding.mDirtyFlags = -1L;
          binding.favoriteText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_favorite_info is invalid. Received: "));
      }
      // Id 336 maps 7 slots with a ConstraintLayout root in slot 0. That root is passed third and
      // later cleared as filterRoot.
      case 336: {
        if ("layout/layout_stay_filter_0".equals(tag)) {
          Object viewsWithIds = LayoutStayFilterBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, LayoutStayFilterBindingImpl.sViewsWithIds);
          ImageView imageAt4 = (ImageView) bindings[4];
          ConstraintLayout layoutAt3 = (ConstraintLayout) bindings[3];
          TextView textAt1 = (TextView) bindings[1];
          ConstraintLayout layoutAt0 = (ConstraintLayout) bindings[0];
          ImageView imageAt6 = (ImageView) bindings[6];
          ConstraintLayout layoutAt5 = (ConstraintLayout) bindings[5];
          TextView textAt2 = (TextView) bindings[2];
          // The constructor receives slots 3, 1, 0, 5 and 2. The images in slots 4 and 6 are read
          // but not passed.
          LayoutStayFilterBindingImpl binding = new LayoutStayFilterBindingImpl(component, view, layoutAt3, textAt1, layoutAt0,
              layoutAt5, textAt2);
          binding.mDirtyFlags = -1L;
          // filterText is slot 1, filterRoot is slot 0 and secondaryFilterText is slot 2. These
          // are the only three tags cleared in this case.
          binding.filterText.setTag(null);
          binding.filterRoot.setTag(null);
          binding.secondaryFilterText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_filter is invalid. Received: "));
      }
      // Id 337 maps 4 slots. The texts in slots 1 and 2 become firstText and secondText, and their
      // tags are cleared before the root's tag.
      case 337: {
        if ("layout/layout_stay_footer_0".equals(tag)) {
          Object viewsWithIds = LayoutStayFooterBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutStayFooterBindingImpl.sViewsWithIds);
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ImageView imageAt3 = (ImageView) bindings[3];
          LayoutStayFooterBindingImpl binding = new LayoutStayFooterBindingImpl(component, view, textAt1, textAt2);
          binding.mDirtyFlags = -1L;
          binding.firstText.setTag(null);
          binding.secondText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_footer is invalid. Received: "));
      }
      // Id 338 is a short case.
      case 338: {
        if ("layout/layout_stay_payment_agree_info_0".equals(tag)) {
          return new LayoutStayPaymentAgreeInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_agree_info is invalid. Received: "));
      }
      // Id 339 maps 4 slots with a LinearLayout root in slot 0. The constructor takes texts 1 and
      // 2, and the layout in slot 3 is not passed.
      case 339: {
        if ("layout/layout_stay_payment_benefit_info_0".equals(tag)) {
          Object viewsWithIds = LayoutStayPaymentBenefitInfoBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutStayPaymentBenefitInfoBindingImpl.sViewsWithIds);
          LinearLayout layoutAt3 = (LinearLayout) bindings[3];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          LayoutStayPaymentBenefitInfoBindingImpl binding = new LayoutStayPaymentBenefitInfoBindingImpl(component, view, textAt1, textAt2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.firstText.setTag(null);
          binding.secondText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_benefit_info is invalid. Received: "));
      }
      // Id 340 is a short case.
      case 340: {
        if ("layout/layout_stay_payment_detail_payment_info_0".equals(tag)) {
          return new LayoutStayPaymentDetailPaymentInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_detail_payment_info is invalid. Received: "));
      }
      // Id 341 maps 10 slots with a LinearLayout root in slot 0. It holds a FrameLayout in 9, five
      // texts in 1 to 5, LinearLayouts in 6 and 7, and a RecyclerView in 8.
      case 341: {
        if ("layout/layout_stay_payment_detail_policy_info_0".equals(tag)) {
          Object viewsWithIds = LayoutStayPaymentDetailPolicyInfoBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LayoutStayPaymentDetailPolicyInfoBindingImpl.sViewsWithIds);
          FrameLayout layoutAt9 = (FrameLayout) bindings[9];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          LinearLayout layoutAt7 = (LinearLayout) bindings[7];
          LinearLayout layoutAt6 = (LinearLayout) bindings[6];
          RecyclerView listAt8 = (RecyclerView) bindings[8];
          LinearLayout layoutAt0 = (LinearLayout) bindings[0];
          // The texts are passed from slot 5 down to slot 1, and the root comes last. So
          // fifthLineText is slot 5 and firstLineText is slot 1, matching the clearing calls
          // below.
          LayoutStayPaymentDetailPolicyInfoBindingImpl binding = new LayoutStayPaymentDetailPolicyInfoBindingImpl(component, view,
              layoutAt9, textAt5, textAt4, textAt3, textAt2, textAt1, layoutAt7, layoutAt6, listAt8, layoutAt0);
          binding.mDirtyFlags = -1L;
          binding.fifthLineText.setTag(null);
          binding.fourthLineText.setTag(null);
          binding.thirdLineText.setTag(null);
          binding.secondLineText.setTag(null);
          binding.firstLineText.setTag(null);
          // policyRoot is slot 0, so the root's tag is cleared last, after the five text tags.
          binding.policyRoot.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_detail_policy_info is invalid. Received: "));
      }
      // Ids 342 through 345 are all short cases that only call a constructor.
      case 342: {
        if ("layout/layout_stay_payment_detail_product_info_0".equals(tag)) {
          return new LayoutStayPaymentDetailProductInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_detail_product_info is invalid. Received: "));
      }
      case 343: {
        if ("layout/layout_stay_payment_detail_refund_info_0".equals(tag)) {
          return new LayoutStayPaymentDetailRefundInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_detail_refund_info is invalid. Received: "));
      }
      case 344: {
        if ("layout/layout_stay_payment_discount_info_0".equals(tag)) {
          return new LayoutStayPaymentDiscountInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_discount_info is invalid. Received: "));
      }
      case 345: {
        if ("layout/layout_stay_payment_guest_info_0".equals(tag)) {
          return new LayoutStayPaymentGuestInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_guest_info is invalid. Received: "));
      }
      // Id 346 maps 4 slots: a RecyclerView in 2, a text in 1 and a plain View in 3, all passed to
      // the constructor. The root is a LinearLayout.
      case 346: {
        if ("layout/layout_stay_payment_method_0".equals(tag)) {
          Object viewsWithIds = LayoutStayPaymentMethodBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutStayPaymentMethodBindingImpl.sViewsWithIds);
          RecyclerView listAt2 = (RecyclerView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          View viewAt3 = (View) bindings[3];
          LayoutStayPaymentMethodBindingImpl binding = new LayoutStayPaymentMethodBindingImpl(component, view, listAt2, textAt1, viewAt3);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_method is invalid. Received: "));
      }
      // Ids 347 and 348 are short cases.
      case 347: {
        if ("layout/layout_stay_payment_payment_info_0".equals(tag)) {
          return new LayoutStayPaymentPaymentInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_payment_info is invalid. Received: "));
      }
      case 348: {
        if ("layout/layout_stay_payment_policy_info_0".equals(tag)) {
          return new LayoutStayPaymentPolicyInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_policy_info is invalid. Received: "));
      }
      // Id 349 maps 3 slots with no id table. The texts in slots 1 and 2 become firstText and
      // secondText, and the root is a LinearLayout.
      case 349: {
        if ("layout/layout_stay_payment_policy_info_item_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          LayoutStayPaymentPolicyInfoItemBindingImpl binding = new LayoutStayPaymentPolicyInfoItemBindingImpl(component, view, textAt1, textAt2);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.firstText.setTag(null);
          binding.secondText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_policy_info_item is invalid. Received: "));
      }
      // Id 350, the highest id in this method, is a short case.
      case 350: {
        if ("layout/layout_stay_payment_product_info_0".equals(tag)) {
          return new LayoutStayPaymentProductInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for layout_stay_payment_product_info is invalid. Received: "));
      }
    }
    // Reached only when internalId is not between 301 and 350. In that case the tag is never
    // examined and no exception is thrown.
    return null;
  }

}

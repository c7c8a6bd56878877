/*
 * Turns an inflated layout's root view into its typed data-binding object, choosing the binding
 * class from a numeric layout id and checking that choice against the tag string the caller
 * supplies. Each case either hands the whole job to a binding constructor that takes only the view
 * and the component, or builds the binding inline in a fixed order. The inline order is:
 * ViewDataBinding.mapBindings gathers the views into an array whose slot 0 is the root, the slots
 * are cast and passed to the constructor, dirty flags are set, placeholder tags are cleared, the
 * binding is attached to the root, and a full rebind is requested.
 */
package com.dordarix.dordarix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.internal.LayoutStayPaymentQuestInfoBinding;
import com.google.internal.LayoutStayPaymentReservationPersonInfoBinding;
import com.google.internal.LayoutStayPaymentReservationUserInfoBinding;
import com.google.internal.LayoutStayPaymentUserInfoBinding;
import com.google.internal.LayoutStayProductAccommodationPolicyInfoBinding;
import com.google.internal.LayoutStayProductBottomReviewBinding;
import com.google.internal.LayoutStayProductCheckListBinding;
import com.google.internal.LayoutStayProductCouponBinding;
import com.google.internal.LayoutStayProductDetailRoomListBinding;
import com.google.internal.LayoutStayProductDividerBinding;
import com.google.internal.LayoutStayProductFacilitiesInfoBinding;
import com.google.internal.LayoutStayProductImageBinding;
import com.google.internal.LayoutStayProductInfoBinding;
import com.google.internal.LayoutStayProductLocationInfoBinding;
import com.google.internal.LayoutStayProductNoticeBinding;
import com.google.internal.LayoutStayProductReviewInfoBinding;
import com.google.internal.LayoutStayProductReviewItemBinding;
import com.google.internal.LayoutStayProductSpecialCheckInInfoBinding;
import com.google.internal.LayoutStayProductTabBinding;
import com.google.internal.LayoutStayProductUseInfoBinding;
import com.google.internal.LayoutStayRedFilterBinding;
import com.google.internal.LayoutStayReviewElementBinding;
import com.google.internal.LayoutStayReviewUploadImageBinding;
import com.google.internal.LayoutStayReviewUploadPolicyBinding;
import com.google.internal.LayoutStayReviewUploadProductBinding;
import com.google.internal.LayoutStayReviewUploadTextBinding;
import com.google.internal.LayoutStayRoomCancelInfoBinding;
import com.google.internal.LayoutStayRoomEquippedBinding;
import com.google.internal.LayoutStayRoomImageBinding;
import com.google.internal.LayoutStayRoomInfoBinding;
import com.google.internal.LayoutStayRoomSallerBinding;
import com.google.internal.LayoutStayRoomSallerWithTopDiviedBinding;
import com.google.internal.LayoutSupportedCategoryBinding;
import com.google.internal.LayoutSupportedCategoryEventBinding;
import com.google.internal.LayoutSupportedCategoryEventItemBinding;
import com.google.internal.LayoutTicketListBinding;
import com.google.internal.LayoutTicketOptionComponentBinding;
import com.google.internal.LayoutWritableEmptyItemBinding;
import com.google.internal.LayoutWritableReservationItemBinding;
import com.google.internal.LocationStayLayoutBinding;
import com.google.internal.NbBadgeItemBinding;
import com.google.internal.NbDisplayBottomContentBinding;
import com.google.internal.NbDisplayRightContentBinding;
import com.google.internal.NbLayoutListBinding;
import com.google.internal.NbNewThumbnailImageBinding;
import com.google.internal.NbToolbarBinding;
import com.google.internal.OptionCalendarLayoutBinding;
import com.google.internal.OptionDescriptionItemBinding;
import com.google.internal.OptionFiledBodyLayoutBinding;
import com.google.internal.OptionFiledHeaderLayoutBinding;
import com.google.internal.StringUtil;
import com.google.internal.TicketListHeaderBinding;
import com.dordarix.dordarix.core.ui.component.content.views.NBThumbnail;
import com.dordarix.dordarix.core.ui.component.views.StayRedFilterLayout;
import com.dordarix.dordarix.core.utils.widgets.view.ResizableImageView;

/**
 * Subclass of the androidx DataBinderMapper, the library type that maps layout ids to binding
 * objects; the shown method covers the ids 351 through 400.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new binding when localizedLayoutId is one of 351 to 400 and tag equals that id's
     * "layout/<name>_0" string. For example, id 363 with tag "layout/layout_stay_product_info_0"
     * yields a LayoutStayProductInfoBinding. Because equals is called on the literal, a null tag
     * cannot cause a NullPointerException in the check; it simply fails the match and reaches the
     * IllegalArgumentException. An id outside the handled range matches no case and gets null, so
     * a caller can tell an id this method does not handle from a handled id with a wrong tag.
     */
    private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Each case owns exactly one id and one expected tag. No case falls through, because every
        // branch ends in a return or a throw.
        switch (localizedLayoutId) {
            // Id 351 does no inline mapping: the binding comes straight from its two-argument
            // constructor, so this switch adds nothing beyond the tag check.
            case 351: {
                if ("layout/layout_stay_payment_quest_info_0".equals(tag)) {
                    return new LayoutStayPaymentQuestInfoBinding(view, component);
                }
                // The message combines the received tag with fixed text naming the layout, so a
                // mismatch is reported against this exact layout rather than as a generic failure.
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_payment_quest_info is invalid. Received: "));
            }
            // Id 352 follows the same shape as 351: a tag check, then the binding's own
            // constructor with the view first and the component second.
            case 352: {
                if ("layout/layout_stay_payment_reservation_person_info_0".equals(tag)) {
                    return new LayoutStayPaymentReservationPersonInfoBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_payment_reservation_person_info is invalid. Received: "));
            }
            // Id 353 is also built entirely by its constructor once the tag matches.
            case 353: {
                if ("layout/layout_stay_payment_reservation_user_info_0".equals(tag)) {
                    return new LayoutStayPaymentReservationUserInfoBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_payment_reservation_user_info is invalid. Received: "));
            }
            // Id 354 is again delegated whole to its constructor; only the tag string differs from
            // its neighbours.
            case 354: {
                if ("layout/layout_stay_payment_user_info_0".equals(tag)) {
                    return new LayoutStayPaymentUserInfoBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_payment_user_info is invalid. Received: "));
            }
            // Id 355 maps seven slots inline. Slot 0 is the root ConstraintLayout, slots 1 to 3
            // hold the title, content and sub TextViews, slots 4 and 5 hold two FrameLayouts, and
            // slot 6 holds a plain View. The constructor takes these views in its own parameter
            // order, not in slot order.
            case 355: {
                if ("layout/layout_stay_product_accommodation_policy_info_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductAccommodationPolicyInfoBinding.viewsWithIds;
                    // The count 7 sizes the returned array, so indices 0 to 6 are valid. The null
                    // argument says the layout includes no other bound layouts. viewsWithIds lets
                    // mapBindings also place views that carry an id but no binding tag.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductAccommodationPolicyInfoBinding.viewsWithIds);
                    // Each cast assumes the view in that slot has exactly that type. If the
                    // layout's views change type or position, a ClassCastException is raised here
                    // at inflation time.
                    TextView subText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    FrameLayout moreLayout = (FrameLayout) bindings[5];
                    FrameLayout contentLayout = (FrameLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // Both the component and the root view go to the constructor, so the binding
                    // keeps the same component that was used while mapping its views.
                    LayoutStayProductAccommodationPolicyInfoBinding binding =
                            new LayoutStayProductAccommodationPolicyInfoBinding(component, view, subText, divider,
                                    contentText, moreLayout, contentLayout, rootLayout, titleText);
                    // -1L sets all 64 bits, so every tracked expression counts as changed until
                    // the first evaluation runs.
                    binding.dirtyFlags = -1L;
                    // Only the views in slots 0 to 3 have their tags cleared; the FrameLayouts and
                    // the divider in slots 4 to 6 keep theirs. Clearing removes the placeholder
                    // tag that mapBindings used to find the view.
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    // Attaching the binding to the root view is what lets
                    // DataBindingUtil.getBinding on that view return this object later.
                    binding.setRootTag(view);
                    // invalidateAll runs last, so the rebind it requests sees a finished binding
                    // whose view fields are all assigned and whose placeholder tags are already
                    // gone.
                    binding.invalidateAll();
                    return binding;
                }
                // Reached only when the id is 355 and the tag differs; the throw stops an object
                // of the wrong class from being wired to this view hierarchy.
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_accommodation_policy_info is invalid. Received: "));
            }
            // Id 356 is delegated to its two-argument constructor after the tag check.
            case 356: {
                if ("layout/layout_stay_product_bottom_review_0".equals(tag)) {
                    // The argument order here is view and then component, the reverse of the
                    // inline constructors that take the component first.
                    return new LayoutStayProductBottomReviewBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_bottom_review is invalid. Received: "));
            }
            // Id 357 has the same seven-slot shape as 355. The types and index positions match one
            // for one, so any layout change must keep the two in step or these casts fail.
            case 357: {
                if ("layout/layout_stay_product_check_list_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductCheckListBinding.viewsWithIds;
                    // As with 355, seven slots are requested with no included layouts, and this
                    // binding's own id table is used for id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductCheckListBinding.viewsWithIds);
                    TextView subText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    FrameLayout moreLayout = (FrameLayout) bindings[5];
                    FrameLayout contentLayout = (FrameLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor gets the root view plus all seven mapped views, in the order
                    // sub text, divider, content text, the two FrameLayouts, root, title.
                    LayoutStayProductCheckListBinding binding = new LayoutStayProductCheckListBinding(component,
                            view, subText, divider, contentText, moreLayout, contentLayout, rootLayout, titleText);
                    // Every dirty bit starts set so the first rebind evaluates all of this
                    // binding's expressions.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the sub, content, root and title views, the same four
                    // slots as in 355.
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    // The binding is registered on the root before the rebind is requested.
                    binding.setRootTag(view);
                    // Queues the first evaluation, which writes the initial values into the text
                    // views.
                    binding.invalidateAll();
                    return binding;
                }
                // Thrown for id 357 with any other tag, including null.
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_check_list is invalid. Received: "));
            }
            // Id 358 maps seven slots. Slot 0 is the root ConstraintLayout, slots 1 to 3 are
            // TextViews, slot 4 is a LinearLayout, slot 5 is a ConstraintLayout and slot 6 is an
            // ImageView.
            case 358: {
                if ("layout/layout_stay_product_coupon_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductCouponBinding.viewsWithIds;
                    // The count 7 again limits the array to indices 0 to 6, and the id table
                    // belongs to this coupon binding.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductCouponBinding.viewsWithIds);
                    TextView subText = (TextView) bindings[3];
                    ImageView arrowImage = (ImageView) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // Slot 5 is a ConstraintLayout here, not the FrameLayout that holds slot 5 in
                    // the seven-slot layouts above, so the casts cannot be copied between cases.
                    ConstraintLayout couponLayout = (ConstraintLayout) bindings[5];
                    LinearLayout couponListLayout = (LinearLayout) bindings[4];
                    // The constructor receives slots 0 to 5: sub text, content text, root, title,
                    // coupon layout and coupon list layout.
                    LayoutStayProductCouponBinding binding = new LayoutStayProductCouponBinding(component, view,
                            subText, contentText, rootLayout, titleText, couponLayout, couponListLayout);
                    // All dirty bits are set before any expression is evaluated.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the four views in slots 0 to 3; the coupon containers
                    // keep their tags.
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    // The binding becomes reachable from the root view from this point on.
                    binding.setRootTag(view);
                    // The full rebind is requested only after every field of the binding is
                    // assigned.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_coupon is invalid. Received: "));
            }
            // Id 359 is built by its two-argument constructor once the tag matches.
            case 359: {
                if ("layout/layout_stay_product_detail_room_list_0".equals(tag)) {
                    // No mapping or tag clearing happens in this switch for this id.
                    return new LayoutStayProductDetailRoomListBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_detail_room_list is invalid. Received: "));
            }
            // Id 360 maps only the root: the count is 1 and neither included layouts nor an id
            // table are passed.
            case 360: {
                if ("layout/layout_stay_product_divider_0".equals(tag)) {
                    // With a count of 1, the array's only valid index is 0, the root
                    // ConstraintLayout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
                    // The binding holds no view field, so the root is reached through the array
                    // rather than through the binding.
                    LayoutStayProductDividerBinding binding = new LayoutStayProductDividerBinding(component, view, 0);
                    // Every dirty bit is set even though this binding has no text views of its
                    // own.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The root's placeholder tag has just been cleared through bindings[0], and
                    // the binding is now attached to that same root view.
                    binding.setRootTag(view);
                    // Requests the initial rebind for this one-view layout.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_divider is invalid. Received: "));
            }
            // Id 361 maps six slots. Slot 0 is a root LinearLayout, slots 1 and 2 are title and
            // content TextViews, slot 3 is a LinearLayout list, slot 4 is a FrameLayout and slot 5
            // is an ImageView.
            case 361: {
                if ("layout/layout_stay_product_facilities_info_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductFacilitiesInfoBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid, and this binding's id table places
                    // the id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            LayoutStayProductFacilitiesInfoBinding.viewsWithIds);
                    ImageView iconImage = (ImageView) bindings[5];
                    FrameLayout moreLayout = (FrameLayout) bindings[4];
                    TextView contentText = (TextView) bindings[2];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    LinearLayout facilityListLayout = (LinearLayout) bindings[3];
                    // The constructor receives slots 4, 2, 0 and 1, in that order: the
                    // FrameLayout, the content text, the root and the title.
                    LayoutStayProductFacilitiesInfoBinding binding = new LayoutStayProductFacilitiesInfoBinding(
                            component, view, moreLayout, contentText, rootLayout, titleText);
                    // All dirty bits are set before the first evaluation.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the content text, root and title, the three views in
                    // slots 0 to 2.
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    // Attaches the binding to the root so later lookups from the view find it.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_facilities_info is invalid. Received: "));
            }
            // Id 362 maps four slots: the root ConstraintLayout at 0, a ViewPager at 1, a
            // ConstraintLayout at 2 and a page TextView at 3.
            case 362: {
                if ("layout/layout_stay_product_image_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductImageBinding.viewsWithIds;
                    // The count 4 limits the array to indices 0 to 3.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                            LayoutStayProductImageBinding.viewsWithIds);
                    TextView pageText = (TextView) bindings[3];
                    ConstraintLayout pageLayout = (ConstraintLayout) bindings[2];
                    ViewPager imagePager = (ViewPager) bindings[1];
                    // Only the page text and the pager are handed to the constructor. The root has
                    // no field in this binding, so its tag is cleared through the array.
                    LayoutStayProductImageBinding binding = new LayoutStayProductImageBinding(component, view,
                            pageText, imagePager);
                    // Every dirty bit is set so the pager's bound values are applied on the first
                    // rebind.
                    binding.dirtyFlags = -1L;
                    // Of the four slots, only the pager and the root have their tags cleared.
                    binding.imagePager.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The binding is attached to the root after both tags are cleared.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_image is invalid. Received: "));
            }
            // Id 363 maps four slots with no id table: a root ConstraintLayout and three
            // TextViews.
            case 363: {
                if ("layout/layout_stay_product_info_0".equals(tag)) {
                    // Passing null for both the includes and the id table means mapBindings fills
                    // all four slots through binding tags alone.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                    TextView contentText = (TextView) bindings[2];
                    TextView subText = (TextView) bindings[3];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor takes content, sub and title text in that order, which is
                    // slots 2, 3 and 1.
                    LayoutStayProductInfoBinding binding = new LayoutStayProductInfoBinding(component, view,
                            contentText, subText, titleText);
                    // All dirty bits are set before the first rebind.
                    binding.dirtyFlags = -1L;
                    // Every one of the four mapped views has its tag cleared. The root is reached
                    // through bindings[0] because the binding keeps no field for it.
                    binding.contentText.setTag(null);
                    binding.subText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.titleText.setTag(null);
                    // Registers this binding on the root after all four tags are cleared.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_info is invalid. Received: "));
            }
            // Id 364 is delegated to its two-argument constructor after the tag check.
            case 364: {
                if ("layout/layout_stay_product_location_info_0".equals(tag)) {
                    // As with the other delegated ids, the view comes first and the component
                    // second.
                    return new LayoutStayProductLocationInfoBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_location_info is invalid. Received: "));
            }
            // Id 365 repeats the seven-slot shape of 355 and 357: root, three TextViews, two
            // FrameLayouts and a divider.
            case 365: {
                if ("layout/layout_stay_product_notice_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductNoticeBinding.viewsWithIds;
                    // Seven slots are requested, and the id table belongs to the notice binding.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductNoticeBinding.viewsWithIds);
                    TextView subText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    FrameLayout moreLayout = (FrameLayout) bindings[5];
                    FrameLayout contentLayout = (FrameLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor argument order matches that of 355 and 357.
                    LayoutStayProductNoticeBinding binding = new LayoutStayProductNoticeBinding(component, view,
                            subText, divider, contentText, moreLayout, contentLayout, rootLayout, titleText);
                    // All bits are set so every expression of the notice binding counts as
                    // changed.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on slots 0 to 3 only, as in the other seven-slot layouts.
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_notice is invalid. Received: "));
            }
            // Id 366 maps six slots: a root LinearLayout at 0, title and content TextViews at 1
            // and 2, a LinearLayout at 3, an ImageView at 4 and a RecyclerView at 5.
            case 366: {
                if ("layout/layout_stay_product_review_info_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductReviewInfoBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid, using this binding's id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            LayoutStayProductReviewInfoBinding.viewsWithIds);
                    TextView contentText = (TextView) bindings[2];
                    RecyclerView reviewList = (RecyclerView) bindings[5];
                    ImageView arrowImage = (ImageView) bindings[4];
                    TextView titleText = (TextView) bindings[1];
                    // Slot 3 is a LinearLayout here, unlike the FrameLayout named the same way in
                    // other cases, so the cast must follow this layout.
                    LinearLayout moreLayout = (LinearLayout) bindings[3];
                    // This constructor takes the view first and the component last, with the more
                    // layout, content text, title text and review list in between.
                    LayoutStayProductReviewInfoBinding binding = new LayoutStayProductReviewInfoBinding(view,
                            moreLayout, contentText, titleText, reviewList, component);
                    // Every dirty bit starts set.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the content text, the root through the array, and the
                    // title text.
                    binding.contentText.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    // The RecyclerView and the more layout keep their tags.
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_review_info is invalid. Received: "));
            }
            // Id 367 maps five slots: a root LinearLayout at 0, a RatingBar at 1, content and sub
            // TextViews at 2 and 3, and an ImageView at 4.
            case 367: {
                if ("layout/layout_stay_product_review_item_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductReviewItemBinding.viewsWithIds;
                    // The count 5 limits the array to indices 0 to 4.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                            LayoutStayProductReviewItemBinding.viewsWithIds);
                    ImageView reviewImage = (ImageView) bindings[4];
                    TextView subText = (TextView) bindings[3];
                    // Slot 1 is cast to RatingBar, so the view at that position must be a
                    // RatingBar or one of its subclasses.
                    RatingBar ratingBar = (RatingBar) bindings[1];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    TextView contentText = (TextView) bindings[2];
                    // The constructor receives all five mapped views, in the order image, sub
                    // text, rating bar, root, content text.
                    LayoutStayProductReviewItemBinding binding = new LayoutStayProductReviewItemBinding(component,
                            view, reviewImage, subText, ratingBar, rootLayout, contentText);
                    // All dirty bits are set before the first evaluation.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on four views, everything except the image in slot 4.
                    binding.subText.setTag(null);
                    binding.ratingBar.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.contentText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_review_item is invalid. Received: "));
            }
            // Id 368 uses the same seven-slot shape as 355, with an identical cast for each index.
            case 368: {
                if ("layout/layout_stay_product_special_check_in_info_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductSpecialCheckInInfoBinding.viewsWithIds;
                    // Seven slots are mapped with this binding's own id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductSpecialCheckInInfoBinding.viewsWithIds);
                    TextView subText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    FrameLayout moreLayout = (FrameLayout) bindings[5];
                    FrameLayout contentLayout = (FrameLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor follows the same argument order as the other seven-slot
                    // bindings.
                    LayoutStayProductSpecialCheckInInfoBinding binding =
                            new LayoutStayProductSpecialCheckInInfoBinding(component, view, subText, divider,
                                    contentText, moreLayout, contentLayout, rootLayout, titleText);
                    // All dirty bits are set, then the four text and root tags are cleared below.
                    binding.dirtyFlags = -1L;
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_special_check_in_info is invalid. Received: "));
            }
            // Id 369 maps three slots: a root LinearLayout at 0, a TabLayout at 1 and a
            // StayRedFilterLayout at 2.
            case 369: {
                if ("layout/layout_stay_product_tab_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductTabBinding.viewsWithIds;
                    // The count 3 makes indices 0 to 2 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutStayProductTabBinding.viewsWithIds);
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    // Slot 2 must be a StayRedFilterLayout; any other view type there raises a
                    // ClassCastException.
                    StayRedFilterLayout redFilterLayout = (StayRedFilterLayout) bindings[2];
                    TabLayout tabLayout = (TabLayout) bindings[1];
                    // The constructor takes the root, the red filter layout and the tab layout.
                    LayoutStayProductTabBinding binding = new LayoutStayProductTabBinding(component, view,
                            rootLayout, redFilterLayout, tabLayout);
                    // Every dirty bit is set before the first rebind.
                    binding.dirtyFlags = -1L;
                    // Only the root has its tag cleared; the tab layout and the filter layout keep
                    // theirs.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_tab is invalid. Received: "));
            }
            // Id 370 is the last of the seven-slot layouts that share the 355 shape.
            case 370: {
                if ("layout/layout_stay_product_use_info_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayProductUseInfoBinding.viewsWithIds;
                    // Seven slots are mapped with this binding's own id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayProductUseInfoBinding.viewsWithIds);
                    TextView subText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    TextView contentText = (TextView) bindings[2];
                    FrameLayout moreLayout = (FrameLayout) bindings[5];
                    FrameLayout contentLayout = (FrameLayout) bindings[4];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // The argument order is the same as in 355, 357, 365 and 368.
                    LayoutStayProductUseInfoBinding binding = new LayoutStayProductUseInfoBinding(component, view,
                            subText, divider, contentText, moreLayout, contentLayout, rootLayout, titleText);
                    // All dirty bits are set so the first rebind writes every bound value.
                    binding.dirtyFlags = -1L;
                    binding.subText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_product_use_info is invalid. Received: "));
            }
            // Id 371 maps seven slots for two filters. The texts are at 1 and 2, the first
            // filter's layout and image are at 3 and 4, and the second filter's layout and image
            // are at 5 and 6.
            case 371: {
                if ("layout/layout_stay_red_filter_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayRedFilterBinding.viewsWithIds;
                    // The count 7 allows indices 0 to 6, using this binding's id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                            LayoutStayRedFilterBinding.viewsWithIds);
                    ImageView firstFilterImage = (ImageView) bindings[4];
                    LinearLayout firstFilterLayout = (LinearLayout) bindings[3];
                    TextView firstFilterText = (TextView) bindings[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView secondFilterImage = (ImageView) bindings[6];
                    LinearLayout secondFilterLayout = (LinearLayout) bindings[5];
                    TextView secondFilterText = (TextView) bindings[2];
                    // The constructor receives all seven views, grouped first filter then root
                    // then second filter, not in slot order.
                    LayoutStayRedFilterBinding binding = new LayoutStayRedFilterBinding(component, view,
                            firstFilterImage, firstFilterLayout, firstFilterText, rootLayout, secondFilterImage,
                            secondFilterLayout, secondFilterText);
                    // All dirty bits start set.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the two filter texts and the root, slots 1, 2 and 0. The
                    // layouts and images keep theirs.
                    binding.firstFilterText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.secondFilterText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_red_filter is invalid. Received: "));
            }
            // Id 372 maps three slots with no id table: a root LinearLayout and two TextViews.
            case 372: {
                if ("layout/layout_stay_review_element_0".equals(tag)) {
                    // With null for both trailing arguments, all three slots are found through
                    // binding tags.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    TextView titleText = (TextView) bindings[1];
                    TextView contentText = (TextView) bindings[2];
                    // The constructor takes the title and then the content, slots 1 and 2.
                    LayoutStayReviewElementBinding binding = new LayoutStayReviewElementBinding(component, view,
                            titleText, contentText);
                    // Every dirty bit is set.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // All three mapped views have their tags cleared, the root through the array.
                    binding.titleText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_review_element is invalid. Received: "));
            }
            // Id 373 is built by its two-argument constructor after the tag matches.
            case 373: {
                if ("layout/layout_stay_review_upload_image_0".equals(tag)) {
                    // This switch does no mapping here; the constructor receives only the view and
                    // the component.
                    return new LayoutStayReviewUploadImageBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_review_upload_image is invalid. Received: "));
            }
            // Id 374 is also delegated whole to its constructor.
            case 374: {
                if ("layout/layout_stay_review_upload_policy_0".equals(tag)) {
                    // Same view-then-component order as the other delegated cases.
                    return new LayoutStayReviewUploadPolicyBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_review_upload_policy is invalid. Received: "));
            }
            // Id 375 maps fourteen slots. Slot 0 is a root LinearLayout, 1 to 4 are TextViews, 5
            // is an image ConstraintLayout, 6 is the product image, 7 is a divider, 8 is a rating
            // ConstraintLayout, and 9 to 13 are five star ImageViews.
            case 375: {
                if ("layout/layout_stay_review_upload_product_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayReviewUploadProductBinding.viewsWithIds;
                    // The count 14 makes indices 0 to 13 valid; starImage5 at index 13 is the last
                    // element.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
                            LayoutStayReviewUploadProductBinding.viewsWithIds);
                    TextView contentText = (TextView) bindings[2];
                    ConstraintLayout imageLayout = (ConstraintLayout) bindings[5];
                    ImageView productImage = (ImageView) bindings[6];
                    TextView titleText = (TextView) bindings[1];
                    TextView subText = (TextView) bindings[3];
                    // The five star images take consecutive slots 9 to 13, so adding or removing a
                    // star shifts these indices and the constructor call.
                    ImageView starImage1 = (ImageView) bindings[9];
                    ImageView starImage2 = (ImageView) bindings[10];
                    ImageView starImage3 = (ImageView) bindings[11];
                    ImageView starImage4 = (ImageView) bindings[12];
                    ImageView starImage5 = (ImageView) bindings[13];
                    ConstraintLayout ratingLayout = (ConstraintLayout) bindings[8];
                    TextView infoText = (TextView) bindings[4];
                    View divider = (View) bindings[7];
                    // The constructor receives eleven of the mapped views, with the five stars
                    // passed in order one to five.
                    LayoutStayReviewUploadProductBinding binding = new LayoutStayReviewUploadProductBinding(
                            component, view, contentText, productImage, titleText, subText, starImage1, starImage2,
                            starImage3, starImage4, starImage5, infoText, divider);
                    // Every dirty bit is set before the first evaluation.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on slots 0 to 4, the root and the four TextViews; the
                    // images, divider and inner layouts keep theirs.
                    binding.contentText.setTag(null);
                    binding.titleText.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.subText.setTag(null);
                    // infoText is slot 4, the last of the views whose tags are cleared.
                    binding.infoText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_review_upload_product is invalid. Received: "));
            }
            // Id 376 is handed to its two-argument constructor after the tag check.
            case 376: {
                if ("layout/layout_stay_review_upload_text_0".equals(tag)) {
                    // The view comes first and the component second.
                    return new LayoutStayReviewUploadTextBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_review_upload_text is invalid. Received: "));
            }
            // Id 377 maps three slots with no id table: a root LinearLayout, a title at 1 and
            // content at 2.
            case 377: {
                if ("layout/layout_stay_room_cancel_info_0".equals(tag)) {
                    // The count 3 makes indices 0 to 2 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    TextView contentText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor takes content before title, the reverse of slot order.
                    LayoutStayRoomCancelInfoBinding binding = new LayoutStayRoomCancelInfoBinding(component, view,
                            contentText, titleText);
                    // All dirty bits are set, then all three mapped views have their tags cleared.
                    binding.dirtyFlags = -1L;
                    binding.contentText.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_cancel_info is invalid. Received: "));
            }
            // Id 378 maps three slots: a root LinearLayout, a title TextView at 1 and a
            // RecyclerView at 2.
            case 378: {
                if ("layout/layout_stay_room_equipped_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayRoomEquippedBinding.viewsWithIds;
                    // The count 3 is used with this binding's id table, which places the
                    // RecyclerView.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutStayRoomEquippedBinding.viewsWithIds);
                    // Slot 2 must be a RecyclerView or the cast fails during inflation.
                    RecyclerView equipmentList = (RecyclerView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    // This constructor takes the view first and the component last.
                    LayoutStayRoomEquippedBinding binding = new LayoutStayRoomEquippedBinding(view, titleText,
                            equipmentList, component);
                    // Every dirty bit is set before the first rebind.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // The title tag is cleared, and so is the root's through the array; the list
                    // keeps its tag.
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_equipped is invalid. Received: "));
            }
            // Id 379 maps six slots: the root at 0, a ViewPager at 1, a ConstraintLayout at 2,
            // previous and next ImageViews at 3 and 4, and a page TextView at 5.
            case 379: {
                if ("layout/layout_stay_room_image_0".equals(tag)) {
                    Object viewsWithIds = LayoutStayRoomImageBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            LayoutStayRoomImageBinding.viewsWithIds);
                    TextView pageText = (TextView) bindings[5];
                    ConstraintLayout pageLayout = (ConstraintLayout) bindings[2];
                    ViewPager imagePager = (ViewPager) bindings[1];
                    ImageView nextImage = (ImageView) bindings[4];
                    // Previous sits at slot 3 and next at slot 4, but the constructor takes next
                    // before previous.
                    ImageView previousImage = (ImageView) bindings[3];
                    // The constructor receives the page text, pager, next image and previous
                    // image.
                    LayoutStayRoomImageBinding binding = new LayoutStayRoomImageBinding(component, view, pageText,
                            imagePager, nextImage, previousImage);
                    // All dirty bits are set.
                    binding.dirtyFlags = -1L;
                    // As in 362, only the pager and the root have their tags cleared.
                    binding.imagePager.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_image is invalid. Received: "));
            }
            // Id 380 has the same three-slot, no-id-table shape as 377, with content at 2 and
            // title at 1.
            case 380: {
                if ("layout/layout_stay_room_info_0".equals(tag)) {
                    // Null includes and a null id table mean every slot is found through a binding
                    // tag.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    TextView contentText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    LayoutStayRoomInfoBinding binding = new LayoutStayRoomInfoBinding(component, view, contentText,
                            titleText);
                    binding.dirtyFlags = -1L;
                    binding.contentText.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_info is invalid. Received: "));
            }
            // Id 381 is delegated to its two-argument constructor.
            case 381: {
                if ("layout/layout_stay_room_saller_0".equals(tag)) {
                    // No mapping or tag clearing is done here for this id.
                    return new LayoutStayRoomSallerBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_saller is invalid. Received: "));
            }
            // Id 382 is likewise built by its constructor once the tag matches.
            case 382: {
                if ("layout/layout_stay_room_saller_with_top_divied_0".equals(tag)) {
                    // Same view-then-component argument order as the other delegated ids.
                    return new LayoutStayRoomSallerWithTopDiviedBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_stay_room_saller_with_top_divied is invalid. Received: "));
            }
            // Id 383 maps three slots: a root ConstraintLayout, a category ImageView at 1 and a
            // category TextView at 2.
            case 383: {
                if ("layout/layout_supported_category_0".equals(tag)) {
                    Object viewsWithIds = LayoutSupportedCategoryBinding.viewsWithIds;
                    // The count 3 with this binding's id table limits the array to indices 0 to 2.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutSupportedCategoryBinding.viewsWithIds);
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView categoryImage = (ImageView) bindings[1];
                    TextView categoryText = (TextView) bindings[2];
                    // This constructor takes the view first and the component last, with the
                    // image, the text and the root between them.
                    LayoutSupportedCategoryBinding binding = new LayoutSupportedCategoryBinding(view, categoryImage,
                            categoryText, rootLayout, component);
                    // Every dirty bit is set, then only the root's tag is cleared.
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_supported_category is invalid. Received: "));
            }
            // Id 384 maps three slots: a root LinearLayout, a title LinearLayout at 1 and a
            // RecyclerView at 2.
            case 384: {
                if ("layout/layout_supported_category_event_0".equals(tag)) {
                    Object viewsWithIds = LayoutSupportedCategoryEventBinding.viewsWithIds;
                    // The count 3 makes indices 0 to 2 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutSupportedCategoryEventBinding.viewsWithIds);
                    LinearLayout titleLayout = (LinearLayout) bindings[1];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    RecyclerView eventList = (RecyclerView) bindings[2];
                    // The constructor receives the root and the event list.
                    LayoutSupportedCategoryEventBinding binding = new LayoutSupportedCategoryEventBinding(view,
                            rootLayout, eventList, component);
                    // All dirty bits are set before the root's tag is cleared.
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_supported_category_event is invalid. Received: "));
            }
            // Id 385 maps three slots: a root ConstraintLayout, a CardView at 1 and a
            // ResizableImageView at 2.
            case 385: {
                if ("layout/layout_supported_category_event_item_0".equals(tag)) {
                    Object viewsWithIds = LayoutSupportedCategoryEventItemBinding.viewsWithIds;
                    // The count 3 is used with this binding's id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutSupportedCategoryEventItemBinding.viewsWithIds);
                    CardView cardView = (CardView) bindings[1];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    // Slot 2 must be a ResizableImageView, not just any ImageView, or the cast
                    // fails.
                    ResizableImageView eventImage = (ResizableImageView) bindings[2];
                    // The constructor takes the root and the event image.
                    LayoutSupportedCategoryEventItemBinding binding = new LayoutSupportedCategoryEventItemBinding(
                            component, view, rootLayout, eventImage);
                    // Every dirty bit is set; only the root's tag is cleared afterwards.
                    binding.dirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_supported_category_event_item is invalid. Received: "));
            }
            // Id 386 is the only case here that maps an included layout. Its eight slots hold the
            // root at 0, the included header binding at 1, a title at 2, a LinearLayoutCompat at
            // 3, an ImageView at 4, a count text at 5, a RecyclerView at 6 and an empty text at 7.
            case 386: {
                if ("layout/layout_ticket_list_0".equals(tag)) {
                    Object includedLayouts = LayoutTicketListBinding.includedLayouts;
                    // includedLayouts is passed instead of null, so mapBindings creates the
                    // header's own binding and puts it in the array in place of a view.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8,
                            LayoutTicketListBinding.includedLayouts, LayoutTicketListBinding.viewsWithIds);
                    LinearLayoutCompat ticketLayout = (LinearLayoutCompat) bindings[3];
                    ImageView arrowImage = (ImageView) bindings[4];
                    TextView emptyText = (TextView) bindings[7];
                    RecyclerView ticketList = (RecyclerView) bindings[6];
                    TextView titleText = (TextView) bindings[2];
                    // Slot 1 is cast to a binding type, not a View, because the included layout's
                    // binding is what mapBindings stores there.
                    TicketListHeaderBinding header = (TicketListHeaderBinding) bindings[1];
                    TextView countText = (TextView) bindings[5];
                    // The constructor receives the header binding alongside six mapped views.
                    LayoutTicketListBinding binding = new LayoutTicketListBinding(component, view, ticketLayout,
                            arrowImage, emptyText, ticketList, header, countText);
                    // All dirty bits are set before the header is linked.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Registers the header as a child of this binding, so the parent's binding
                    // work can reach the included layout too.
                    binding.setContainedBinding(binding.header);
                    // The parent binding is attached to the root after the child binding is
                    // linked.
                    binding.setRootTag(view);
                    // Requests a rebind only once the header link is in place.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_ticket_list is invalid. Received: "));
            }
            // Id 387 maps three slots: the root ConstraintLayout, a ConstraintLayout at 1 and a
            // LinearLayout at 2.
            case 387: {
                if ("layout/layout_ticket_option_component_0".equals(tag)) {
                    Object viewsWithIds = LayoutTicketOptionComponentBinding.viewsWithIds;
                    // The count 3 makes indices 0 to 2 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LayoutTicketOptionComponentBinding.viewsWithIds);
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ConstraintLayout optionLayout = (ConstraintLayout) bindings[1];
                    LinearLayout optionListLayout = (LinearLayout) bindings[2];
                    // Only the root is handed to the constructor.
                    LayoutTicketOptionComponentBinding binding = new LayoutTicketOptionComponentBinding(component,
                            view, rootLayout);
                    // Every dirty bit is set, then the root's tag is cleared through the binding's
                    // field.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) binding.rootLayout).setTag(null);
                    // The binding is attached to the root it was constructed with.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_ticket_option_component is invalid. Received: "));
            }
            // Id 388 is built by its two-argument constructor after the tag check.
            case 388: {
                if ("layout/layout_writable_empty_item_0".equals(tag)) {
                    // No inline mapping is done for this id.
                    return new LayoutWritableEmptyItemBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_writable_empty_item is invalid. Received: "));
            }
            // Id 389 is also delegated whole to its constructor.
            case 389: {
                if ("layout/layout_writable_reservation_item_0".equals(tag)) {
                    // The view comes first and the component second.
                    return new LayoutWritableReservationItemBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for layout_writable_reservation_item is invalid. Received: "));
            }
            // Id 390 maps three slots: a root RelativeLayout, a title TextView at 1 and a View at
            // 2.
            case 390: {
                if ("layout/location_stay_layout_0".equals(tag)) {
                    Object viewsWithIds = LocationStayLayoutBinding.viewsWithIds;
                    // The count 3 is used with this binding's id table.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
                            LocationStayLayoutBinding.viewsWithIds);
                    View divider = (View) bindings[2];
                    // The root here is a RelativeLayout, so the cast differs from the
                    // ConstraintLayout and LinearLayout roots of the other cases.
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor receives the divider, the root and the title.
                    LocationStayLayoutBinding binding = new LocationStayLayoutBinding(component, view, divider,
                            rootLayout, titleText);
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the root and the title, not on the divider.
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for location_stay_layout is invalid. Received: "));
            }
            // Id 391 maps two slots with no id table: a root RelativeLayout and a badge TextView.
            case 391: {
                if ("layout/nb_badge_item_0".equals(tag)) {
                    // The count 2 makes only indices 0 and 1 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                    RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                    TextView badgeText = (TextView) bindings[1];
                    // Both mapped views go to the constructor.
                    NbBadgeItemBinding binding = new NbBadgeItemBinding(component, view, rootLayout, badgeText);
                    binding.dirtyFlags = -1L;
                    // Both views have their tags cleared after the dirty bits are set.
                    binding.rootLayout.setTag(null);
                    binding.badgeText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_badge_item is invalid. Received: "));
            }
            // Id 392 maps ten slots. Slot 0 is a root LinearLayout, 1 and 2 are title and
            // subtitle, 3 is a price LinearLayout, 4 to 6 are discount, original and current price
            // texts, 7 is an NBThumbnail, 8 is a badge LinearLayout and 9 is a RecyclerView.
            case 392: {
                if ("layout/nb_display_bottom_content_0".equals(tag)) {
                    Object viewsWithIds = NbDisplayBottomContentBinding.viewsWithIds;
                    // The count 10 makes indices 0 to 9 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null,
                            NbDisplayBottomContentBinding.viewsWithIds);
                    RecyclerView badgeList = (RecyclerView) bindings[9];
                    LinearLayout badgeLayout = (LinearLayout) bindings[8];
                    TextView priceText = (TextView) bindings[6];
                    TextView discountRateText = (TextView) bindings[4];
                    TextView originalPriceText = (TextView) bindings[5];
                    LinearLayout priceLayout = (LinearLayout) bindings[3];
                    TextView subtitleText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    // Slot 7 is cast to NBThumbnail, so the layout must place that custom view at
                    // this position.
                    NBThumbnail thumbnail = (NBThumbnail) bindings[7];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    // The constructor receives slots 9 and 6 through 0, leaving out slot 8.
                    NbDisplayBottomContentBinding binding = new NbDisplayBottomContentBinding(component, view,
                            badgeList, priceText, discountRateText, originalPriceText, priceLayout, subtitleText,
                            titleText, thumbnail, rootLayout);
                    // Every dirty bit is set before any tags are cleared.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the seven views in slots 0 to 6. The thumbnail, badge
                    // layout and badge list keep theirs.
                    binding.priceText.setTag(null);
                    binding.discountRateText.setTag(null);
                    binding.originalPriceText.setTag(null);
                    binding.priceLayout.setTag(null);
                    binding.subtitleText.setTag(null);
                    binding.titleText.setTag(null);
                    // The root, slot 0, is the last of the seven to be cleared, just before the
                    // binding is attached to it.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_display_bottom_content is invalid. Received: "));
            }
            // Id 393 is delegated to its two-argument constructor.
            case 393: {
                if ("layout/nb_display_right_content_0".equals(tag)) {
                    // Same view-then-component order as the other delegated ids.
                    return new NbDisplayRightContentBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_display_right_content is invalid. Received: "));
            }
            // Id 394 maps a single slot, and that slot's root is itself the RecyclerView.
            case 394: {
                if ("layout/nb_layout_list_0".equals(tag)) {
                    // Indexing [0] is valid because the count 1 creates a one-element array.
                    RecyclerView list = (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    // The constructor takes that one RecyclerView.
                    NbLayoutListBinding binding = new NbLayoutListBinding(component, view, list);
                    // All dirty bits are set, then the list's tag is cleared through the binding's
                    // field.
                    binding.dirtyFlags = -1L;
                    ((RecyclerView) binding.list).setTag(null);
                    // The binding is attached to the root after its tag is cleared.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_layout_list is invalid. Received: "));
            }
            // Id 395 maps six slots: the root ConstraintLayout, ImageViews at 1, 2, 3 and 5, and a
            // FrameLayout at 4.
            case 395: {
                if ("layout/nb_new_thumbnail_image_0".equals(tag)) {
                    Object viewsWithIds = NbNewThumbnailImageBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            NbNewThumbnailImageBinding.viewsWithIds);
                    // The badge image at slot 5 sits inside the index range after the badge
                    // FrameLayout at slot 4.
                    ImageView badgeImage = (ImageView) bindings[5];
                    FrameLayout badgeLayout = (FrameLayout) bindings[4];
                    ImageView thumbnailImage = (ImageView) bindings[1];
                    ImageView overlayImage = (ImageView) bindings[3];
                    ImageView frameImage = (ImageView) bindings[2];
                    // The constructor receives all five non-root views, in the order badge image,
                    // badge layout, thumbnail, overlay, frame.
                    NbNewThumbnailImageBinding binding = new NbNewThumbnailImageBinding(component, view, badgeImage,
                            badgeLayout, thumbnailImage, overlayImage, frameImage);
                    // Every dirty bit is set, then only the root's tag is cleared, through the
                    // array.
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The binding is attached to the root view.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_new_thumbnail_image is invalid. Received: "));
            }
            // Id 396 maps six slots: the root ConstraintLayout, a title at 1, a back FrameLayout
            // at 2, and back, menu and close ImageViews at 3, 4 and 5.
            case 396: {
                if ("layout/nb_toolbar_0".equals(tag)) {
                    Object viewsWithIds = NbToolbarBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            NbToolbarBinding.viewsWithIds);
                    ImageView backImage = (ImageView) bindings[3];
                    ImageView closeImage = (ImageView) bindings[5];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView titleText = (TextView) bindings[1];
                    ImageView menuImage = (ImageView) bindings[4];
                    FrameLayout backLayout = (FrameLayout) bindings[2];
                    // This constructor takes the view first and the component last, with the five
                    // non-root views and then the root between them.
                    NbToolbarBinding binding = new NbToolbarBinding(view, backLayout, backImage, closeImage,
                            menuImage, titleText, rootLayout, component);
                    // All dirty bits are set.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the root and the title only; the images and the back
                    // layout keep theirs.
                    binding.rootLayout.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for nb_toolbar is invalid. Received: "));
            }
            // Id 397 maps a single slot whose root is a LinearLayout.
            case 397: {
                if ("layout/option_calendar_layout_0".equals(tag)) {
                    // Indexing [0] is valid because the count 1 creates a one-element array.
                    LinearLayout rootLayout =
                            (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    // The constructor takes only the root.
                    OptionCalendarLayoutBinding binding = new OptionCalendarLayoutBinding(component, view,
                            rootLayout);
                    // Every dirty bit is set before the root's tag is cleared.
                    binding.dirtyFlags = -1L;
                    // This root is both the only mapped view and the view that setRootTag attaches
                    // the binding to.
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for option_calendar_layout is invalid. Received: "));
            }
            // Id 398 is built by its two-argument constructor after the tag check.
            case 398: {
                if ("layout/option_description_item_0".equals(tag)) {
                    // No inline mapping is done here.
                    return new OptionDescriptionItemBinding(view, component);
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for option_description_item is invalid. Received: "));
            }
            // Id 399 maps six slots: a root LinearLayout, title, content and sub TextViews at 1 to
            // 3, an ImageView at 4 and a View at 5.
            case 399: {
                if ("layout/option_filed_body_layout_0".equals(tag)) {
                    Object viewsWithIds = OptionFiledBodyLayoutBinding.viewsWithIds;
                    // The count 6 makes indices 0 to 5 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                            OptionFiledBodyLayoutBinding.viewsWithIds);
                    View divider = (View) bindings[5];
                    TextView subText = (TextView) bindings[3];
                    TextView titleText = (TextView) bindings[1];
                    TextView contentText = (TextView) bindings[2];
                    ImageView arrowImage = (ImageView) bindings[4];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    // The constructor receives all six mapped views, in the order divider, sub,
                    // title, content, arrow, root.
                    OptionFiledBodyLayoutBinding binding = new OptionFiledBodyLayoutBinding(component, view, divider,
                            subText, titleText, contentText, arrowImage, rootLayout);
                    // All dirty bits are set.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared on the three TextViews and the root, but not on the arrow
                    // image or the divider.
                    binding.subText.setTag(null);
                    binding.titleText.setTag(null);
                    binding.contentText.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for option_filed_body_layout is invalid. Received: "));
            }
            // Id 400 maps five slots: a root LinearLayout, title and content TextViews at 1 and 2,
            // an ImageView at 3 and a View at 4.
            case 400: {
                if ("layout/option_filed_header_layout_0".equals(tag)) {
                    Object viewsWithIds = OptionFiledHeaderLayoutBinding.viewsWithIds;
                    // The count 5 makes indices 0 to 4 valid.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
                            OptionFiledHeaderLayoutBinding.viewsWithIds);
                    View divider = (View) bindings[4];
                    ImageView arrowImage = (ImageView) bindings[3];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    TextView contentText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    // The constructor receives all five mapped views, in the order divider, arrow,
                    // root, content, title.
                    OptionFiledHeaderLayoutBinding binding = new OptionFiledHeaderLayoutBinding(component, view,
                            divider, arrowImage, rootLayout, contentText, titleText);
                    // Every dirty bit is set before any tags are cleared.
                    binding.dirtyFlags = -1L;
                    // Unlike 399, the arrow image's tag is cleared here too, along with the root,
                    // content and title.
                    binding.arrowImage.setTag(null);
                    binding.rootLayout.setTag(null);
                    binding.contentText.setTag(null);
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(StringUtil.prefixWith(tag,
                        "The tag for option_filed_header_layout is invalid. Received: "));
            }
        }
        // Reached only when the id matches none of the cases above; a handled id with a wrong tag
        // has already thrown.
        return null;
    }

}

/*
 * Builds a data-binding object for one of a fixed set of app layouts. The caller supplies an
 * internal layout number, the inflated root view and that root's layout tag; the matching case
 * either builds the binding or throws. The private integer constants name the internal numbers,
 * and internalGetViewDataBinding2 switches on them. Most cases follow one sequence: gather views
 * with ViewDataBinding.mapBindings, cast each slot to its view type, construct the binding, set
 * its dirty mask, clear plain view tags, record the binding on the root, then invalidate it. The
 * remaining cases hand the root view and component straight to the binding's own constructor.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.amar.library.ui.StickyScrollView;
import com.google.android.material.tabs.TabLayout;
import com.google.internal.FilterFacilitiesItemLayoutBinding;
import com.google.internal.FragmentProfilechangeEmailBinding;
import com.google.internal.DialogReviewFilterBinding;
import com.google.internal.FilterFacilitiesLayoutBinding;
import com.google.internal.IngEmptySearchStayLayoutBinding;
import com.google.internal.FragmentProfilechangeNameBinding;
import com.google.internal.DialogSelectWoongjinBinding;
import com.google.internal.FragmentProfilechangePhoneAuthorizationBinding;
import com.google.internal.DialogSelectWoongjinItemBinding;
import com.google.internal.IngSearchStayLayoutBinding;
import com.google.internal.FragmentReservationListStayBinding;
import com.google.internal.DialogSelectWoongjinTitleItemBinding;
import com.google.internal.FilterPriceLayoutBinding;
import com.google.internal.IngStayItemLayoutBinding;
import com.google.internal.FragmentReservationPlayBinding;
import com.google.internal.FilterPriceTagItemLayoutBinding;
import com.google.internal.FragmentReservationStayBinding;
import com.google.internal.FilterRankItemLayoutBinding;
import com.google.internal.FragmentReviewBinding;
import com.google.internal.FilterRankLayoutBinding;
import com.google.internal.FragmentReviewPlayBinding;
import com.google.internal.FragmentCategoryStayBinding;
import com.google.internal.FragmentReviewStayBinding;
import com.google.internal.FilterThemeItemLayoutBinding;
import com.google.internal.FragmentCategoryTabBinding;
import com.google.internal.FragmentReviewWriteDetailBinding;
import com.google.internal.FilterThemeLayoutBinding;
import com.google.internal.FragmentChildBinding;
import com.google.internal.FragmentReviewWriteEvaluationBinding;
import com.google.internal.FragmentDistrictBinding;
import com.google.internal.FragmentFavoriteItemBinding;
import com.google.internal.ExpectedRefundLayoutBinding;
import com.google.internal.FinalPriceCountLayoutBinding;
import com.google.internal.FragmentHomeControllerBinding;
import com.google.internal.FragmentStaySearchBinding;
import com.google.internal.DialogCannotCancelBinding;
import com.google.internal.FragmentLocationBinding;
import com.google.internal.FragmentSubLocationStayBinding;
import com.google.internal.DialogHalfBinding;
import com.google.internal.FragmentLocationMapBinding;
import com.google.internal.ItemCategoryBinding;
import com.google.internal.FragmentMainHomeBinding;
import com.google.internal.FragmentMainLabBinding;
import com.google.internal.ItemDetailRoomBannerBinding;
import com.google.internal.EventBannerItemLayoutBinding;
import com.google.internal.FragmentOptionDescriptionPageBinding;
import com.google.internal.DialogPaymentProgressBinding;
import com.google.internal.EventBannerLayoutBinding;
import com.google.internal.MessageBuilder;
import com.google.internal.FragmentOptionPageBinding;
import com.google.internal.EventBannerViewholderLayoutBinding;
import com.dordarix.dordarix.core.ui.component.views.AlphaToolBar;
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout;
import com.dordarix.dordarix.core.ui.component.views.event.EventBannerLayout;
import com.dordarix.dordarix.core.utils.widgets.view.DordarixSquareEditText;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.WoongjinPointLayout;
import com.dordarix.dordarix.features.search.common.views.SearchBarLayout;
import com.dordarix.dordarix.features.search.screen.stay.screen.section.ing.IngEmptyLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.simform.refresh.SSPullToRefreshLayout;

/**
 * All fields shown are static constants, so the mapper keeps no mutable state between calls. Every
 * successful call returns a binding created with new inside the matching case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal layout numbers run from 101 for dialog_cannot_cancel up to 150 for item_category,
   * one per case in the switch below. They follow the alphabetical order of layout names. For
   * example, item__detail_room_banner gets 149, ahead of item_category at 150, because '_' (95)
   * sorts before 'c' (99).
   */
  private static final int LAYOUT_DIALOGCANNOTCANCEL = 101;

  private static final int LAYOUT_DIALOGHALF = 102;

  private static final int LAYOUT_DIALOGPAYMENTPROGRESS = 103;

  private static final int LAYOUT_DIALOGREVIEWFILTER = 104;

  private static final int LAYOUT_DIALOGSELECTWOONGJIN = 105;

  private static final int LAYOUT_DIALOGSELECTWOONGJINITEM = 106;

  private static final int LAYOUT_DIALOGSELECTWOONGJINTITLEITEM = 107;

  private static final int LAYOUT_EVENTBANNERITEMLAYOUT = 108;

  private static final int LAYOUT_EVENTBANNERLAYOUT = 109;

  private static final int LAYOUT_EVENTBANNERVIEWHOLDERLAYOUT = 110;

  private static final int LAYOUT_EXPECTEDREFUNDLAYOUT = 111;

  private static final int LAYOUT_FILTERFACILITIESITEMLAYOUT = 112;

  private static final int LAYOUT_FILTERFACILITIESLAYOUT = 113;

  private static final int LAYOUT_FILTERPRICELAYOUT = 114;

  private static final int LAYOUT_FILTERPRICETAGITEMLAYOUT = 115;

  private static final int LAYOUT_FILTERRANKITEMLAYOUT = 116;

  private static final int LAYOUT_FILTERRANKLAYOUT = 117;

  private static final int LAYOUT_FILTERTHEMEITEMLAYOUT = 118;

  private static final int LAYOUT_FILTERTHEMELAYOUT = 119;

  private static final int LAYOUT_FINALPRICECOUNTLAYOUT = 120;

  private static final int LAYOUT_FRAGMENTCATEGORYSTAY = 121;

  private static final int LAYOUT_FRAGMENTCATEGORYTAB = 122;

  private static final int LAYOUT_FRAGMENTCHILD = 123;

  private static final int LAYOUT_FRAGMENTDISTRICT = 124;

  private static final int LAYOUT_FRAGMENTFAVORITEITEM = 125;

  private static final int LAYOUT_FRAGMENTHOMECONTROLLER = 126;

  private static final int LAYOUT_FRAGMENTLOCATION = 127;

  private static final int LAYOUT_FRAGMENTLOCATIONMAP = 128;

  private static final int LAYOUT_FRAGMENTMAINHOME = 129;

  private static final int LAYOUT_FRAGMENTMAINLAB = 130;

  private static final int LAYOUT_FRAGMENTOPTIONDESCRIPTIONPAGE = 131;

  private static final int LAYOUT_FRAGMENTOPTIONPAGE = 132;

  private static final int LAYOUT_FRAGMENTPROFILECHANGEEMAIL = 133;

  private static final int LAYOUT_FRAGMENTPROFILECHANGENAME = 134;

  private static final int LAYOUT_FRAGMENTPROFILECHANGEPHONEAUTHORIZATION = 135;

  private static final int LAYOUT_FRAGMENTRESERVATIONLISTSTAY = 136;

  private static final int LAYOUT_FRAGMENTRESERVATIONPLAY = 137;

  private static final int LAYOUT_FRAGMENTRESERVATIONSTAY = 138;

  private static final int LAYOUT_FRAGMENTREVIEW = 139;

  private static final int LAYOUT_FRAGMENTREVIEWPLAY = 140;

  private static final int LAYOUT_FRAGMENTREVIEWSTAY = 141;

  private static final int LAYOUT_FRAGMENTREVIEWWRITEDETAIL = 142;

  private static final int LAYOUT_FRAGMENTREVIEWWRITEEVALUATION = 143;

  private static final int LAYOUT_FRAGMENTSTAYSEARCH = 144;

  private static final int LAYOUT_FRAGMENTSUBLOCATIONSTAY = 145;

  private static final int LAYOUT_INGEMPTYSEARCHSTAYLAYOUT = 146;

  private static final int LAYOUT_INGSEARCHSTAYLAYOUT = 147;

  private static final int LAYOUT_INGSTAYITEMLAYOUT = 148;

  private static final int LAYOUT_ITEMDETAILROOMBANNER = 149;

  /**
   * This is the highest internal number. A new layout needs a value distinct from all of these,
   * because two equal case labels in one switch fail to compile.
   */
  private static final int LAYOUT_ITEMCATEGORY = 150;

  // Turns a layout tag and internal layout id into the matching generated binding object.
  // The unused locals below still check the type of each mapped view through their casts.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case checks the tag before it touches the view hierarchy, so a mismatched number and
    // tag never reaches mapBindings. The check calls equals on the string literal, so a null tag
    // falls through to the IllegalArgumentException instead of causing a NullPointerException.
    switch(internalId) {
      case  LAYOUT_DIALOGCANNOTCANCEL: {
        // The check uses the tag parameter, not view.getTag(). Clearing the root's plain tag
        // further down therefore has no effect on this comparison.
        if ("layout/dialog_cannot_cancel_0".equals(tag)) {
          Object viewIds = DialogCannotCancelBinding.viewsWithIds;
          // mapBindings returns an array of length 11, so the valid slots are 0 to 10. Slot 0
          // holds the root. The other slots hold views found either by their binding tags or
          // through the id-to-slot table in viewsWithIds. A slot with no matching view stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, DialogCannotCancelBinding.viewsWithIds);
          // Each cast throws ClassCastException if the view in that slot has a different type.
          // Here slot 4 must be a LinearLayout, slot 9 a FrameLayout and slots 1 and 5 ImageViews.
          LinearLayout layout4 = (LinearLayout) bindings[4];
          TextView text10 = (TextView) bindings[10];
          FrameLayout layout9 = (FrameLayout) bindings[9];
          ImageView image1 = (ImageView) bindings[1];
          TextView text8 = (TextView) bindings[8];
          TextView text7 = (TextView) bindings[7];
          TextView text6 = (TextView) bindings[6];
          TextView text3 = (TextView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          ImageView image5 = (ImageView) bindings[5];
          // Only the component, the root and the literal 0 are passed. None of the slots read
          // above reach the binding through this call.
          DialogCannotCancelBinding binding = new DialogCannotCancelBinding(component, view, 0);
          // -1L sets all 64 bits of the binding's dirtyFlags mask, so every flag it tracks starts
          // out marked before the first rebind.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // setRootTag stores the binding on the root under a keyed tag. That tag is separate from
          // the plain tag cleared just above, so clearing the plain tag does not detach the
          // binding.
          binding.setRootTag(view);
          // invalidateAll runs last, so it acts on a binding whose fields, dirty mask and root tag
          // are all already set.
          binding.invalidateAll();
          return binding;
        }
        // A known internal number paired with any other tag, null included, is rejected. The
        // received tag and the fixed text go to MessageBuilder.concat to form the exception
        // message.
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_cannot_cancel is invalid. Received: "));
      }
      case  LAYOUT_DIALOGHALF: {
        if ("layout/dialog_half_0".equals(tag)) {
          Object viewIds = DialogHalfBinding.viewsWithIds;
          // A count of 6 gives slots 0 to 5. The highest slot read below is 5, so raising a slot
          // index without raising the count would read past the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DialogHalfBinding.viewsWithIds);
          // Slot 4 is cast to plain View, which any view type passes. Slots 1, 2, 3 and 5 must be
          // TextViews.
          View view4 = (View) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          TextView text3 = (TextView) bindings[3];
          TextView text5 = (TextView) bindings[5];
          // Of the five children mapped, only slot 4 is handed to the constructor.
          DialogHalfBinding binding = new DialogHalfBinding(component, view, view4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_half is invalid. Received: "));
      }
      case  LAYOUT_DIALOGPAYMENTPROGRESS: {
        if ("layout/dialog_payment_progress_0".equals(tag)) {
          Object viewIds = DialogPaymentProgressBinding.viewsWithIds;
          // A count of 4 gives slots 0 to 3. Slot 0 is the FrameLayout root cleared below, and
          // slot 3 must be a LottieAnimationView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, DialogPaymentProgressBinding.viewsWithIds);
          LottieAnimationView animation3 = (LottieAnimationView) bindings[3];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // text2 and text1 are both TextViews, so the compiler cannot catch a swap between them.
          // The order must match the constructor's parameter order exactly.
          DialogPaymentProgressBinding binding = new DialogPaymentProgressBinding(component, view, animation3, text2, text1);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // messageText and titleText are cleared through binding fields rather than array slots.
          // These lines must therefore stay after the constructor call.
          binding.messageText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_payment_progress is invalid. Received: "));
      }
      case  LAYOUT_DIALOGREVIEWFILTER: {
        if ("layout/dialog_review_filter_0".equals(tag)) {
          // This method does no mapping for this layout. The binding's constructor takes the root
          // view first and the component second, the reverse of the order used by most mapping
          // cases here.
          return new DialogReviewFilterBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_review_filter is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSELECTWOONGJIN: {
        if ("layout/dialog_select_woongjin_0".equals(tag)) {
          Object viewIds = DialogSelectWoongjinBinding.viewsWithIds;
          // A count of 9 gives slots 0 to 8. Slot 4 must be a RecyclerView, slot 3 a
          // ConstraintLayout and slot 6 is accepted as any View.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DialogSelectWoongjinBinding.viewsWithIds);
          View view6 = (View) bindings[6];
          TextView text7 = (TextView) bindings[7];
          TextView text5 = (TextView) bindings[5];
          RecyclerView list4 = (RecyclerView) bindings[4];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text8 = (TextView) bindings[8];
          ImageView image1 = (ImageView) bindings[1];
          TextView text2 = (TextView) bindings[2];
          // Of the eight children mapped, only view6 from slot 6 is passed to the constructor.
          DialogSelectWoongjinBinding binding = new DialogSelectWoongjinBinding(component, view, view6);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_select_woongjin is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSELECTWOONGJINITEM: {
        if ("layout/dialog_select_woongjin_item_0".equals(tag)) {
          // With a null id table and a count of 1, the array holds only the root. Slot 0 is
          // therefore the inflated view itself and must be a WoongjinPointLayout.
          WoongjinPointLayout layout0 = (WoongjinPointLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          DialogSelectWoongjinItemBinding binding = new DialogSelectWoongjinItemBinding(component, view, layout0);
          binding.dirtyFlags = -1L;
          // The tag is cleared through the binding's field, after construction, instead of through
          // the array.
          binding.pointLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_select_woongjin_item is invalid. Received: "));
      }
      case  LAYOUT_DIALOGSELECTWOONGJINTITLEITEM: {
        if ("layout/dialog_select_woongjin_title_item_0".equals(tag)) {
          // As in the previous case, a count of 1 with no id table yields just the root, which
          // here must be a TextView.
          TextView text0 = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          DialogSelectWoongjinTitleItemBinding binding = new DialogSelectWoongjinTitleItemBinding(component, view, text0);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for dialog_select_woongjin_title_item is invalid. Received: "));
      }
      case  LAYOUT_EVENTBANNERITEMLAYOUT: {
        if ("layout/event_banner_item_layout_0".equals(tag)) {
          Object viewIds = EventBannerItemLayoutBinding.viewsWithIds;
          // A count of 2 gives slots 0 and 1. Slot 1 must be an ImageView, and slot 0, the root,
          // must be a FrameLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, EventBannerItemLayoutBinding.viewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          FrameLayout layout0 = (FrameLayout) bindings[0];
          // The root in slot 0 is passed to the constructor along with the image, and its tag is
          // then cleared through rootLayout.
          EventBannerItemLayoutBinding binding = new EventBannerItemLayoutBinding(component, view, image1, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for event_banner_item_layout is invalid. Received: "));
      }
      case  LAYOUT_EVENTBANNERLAYOUT: {
        if ("layout/event_banner_layout_0".equals(tag)) {
          Object viewIds = EventBannerLayoutBinding.viewsWithIds;
          // A count of 4 gives slots 0 to 3. Slot 2 is read as the androidx.viewpager2 ViewPager2,
          // a different class from the androidx.viewpager ViewPager cast in the
          // fragment_reservation_stay case.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, EventBannerLayoutBinding.viewsWithIds);
          ViewPager2 pager2 = (ViewPager2) bindings[2];
          FrameLayout layout3 = (FrameLayout) bindings[3];
          TextView text1 = (TextView) bindings[1];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          // All four slots reach the constructor, including the ConstraintLayout root in slot 0,
          // whose tag is cleared below as rootLayout.
          EventBannerLayoutBinding binding = new EventBannerLayoutBinding(component, view, pager2, layout3, text1, layout0);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for event_banner_layout is invalid. Received: "));
      }
      case  LAYOUT_EVENTBANNERVIEWHOLDERLAYOUT: {
        if ("layout/event_banner_viewholder_layout_0".equals(tag)) {
          // A count of 1 with no id table returns only the root. The root must be the app's
          // EventBannerLayout, so inflating this tag over any other root type throws
          // ClassCastException.
          EventBannerLayout layout0 = (EventBannerLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          EventBannerViewholderLayoutBinding binding = new EventBannerViewholderLayoutBinding(component, view, layout0);
          binding.dirtyFlags = -1L;
          binding.bannerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for event_banner_viewholder_layout is invalid. Received: "));
      }
      case  LAYOUT_EXPECTEDREFUNDLAYOUT: {
        if ("layout/expected_refund_layout_0".equals(tag)) {
          // Construction is left entirely to the binding's constructor, which receives the root
          // view and then the component.
          return new ExpectedRefundLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for expected_refund_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERFACILITIESITEMLAYOUT: {
        if ("layout/filter_facilities_item_layout_0".equals(tag)) {
          Object viewIds = FilterFacilitiesItemLayoutBinding.viewsWithIds;
          // A count of 3 gives slots 0 to 2: a LinearLayout root in slot 0, a TextView in slot 1
          // and an ImageView in slot 2. The price tag, rank item and theme item cases below read
          // the same three slot types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FilterFacilitiesItemLayoutBinding.viewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          // The image, the root and the text are passed in that order. Their types differ, so the
          // compiler rejects any reordering.
          FilterFacilitiesItemLayoutBinding binding = new FilterFacilitiesItemLayoutBinding(component, view, image2, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.nameText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_facilities_item_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERFACILITIESLAYOUT: {
        if ("layout/filter_facilities_layout_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FilterFacilitiesLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_facilities_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERPRICELAYOUT: {
        if ("layout/filter_price_layout_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FilterPriceLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_price_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERPRICETAGITEMLAYOUT: {
        if ("layout/filter_price_tag_item_layout_0".equals(tag)) {
          Object viewIds = FilterPriceTagItemLayoutBinding.viewsWithIds;
          // Uses the same three-slot shape as the facilities item case. Slot 2 must be an
          // ImageView, slot 0 a LinearLayout root and slot 1 a TextView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FilterPriceTagItemLayoutBinding.viewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          FilterPriceTagItemLayoutBinding binding = new FilterPriceTagItemLayoutBinding(component, view, image2, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.nameText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_price_tag_item_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERRANKITEMLAYOUT: {
        if ("layout/filter_rank_item_layout_0".equals(tag)) {
          Object viewIds = FilterRankItemLayoutBinding.viewsWithIds;
          // The same three-slot shape again. A layout edit that changes any of these view types
          // must be matched in the casts here.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FilterRankItemLayoutBinding.viewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          FilterRankItemLayoutBinding binding = new FilterRankItemLayoutBinding(component, view, image2, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.nameText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_rank_item_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERRANKLAYOUT: {
        if ("layout/filter_rank_layout_0".equals(tag)) {
          Object viewIds = FilterRankLayoutBinding.viewsWithIds;
          // A count of 3 gives slots 0 to 2. Slot 2 must be a RecyclerView and slot 1 a TextView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FilterRankLayoutBinding.viewsWithIds);
          RecyclerView list2 = (RecyclerView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The arguments run view, text1, list2 and then component, with the component last,
          // unlike most mapping cases that put it first.
          FilterRankLayoutBinding binding = new FilterRankLayoutBinding(view, text1, list2, component);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_rank_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERTHEMEITEMLAYOUT: {
        if ("layout/filter_theme_item_layout_0".equals(tag)) {
          Object viewIds = FilterThemeItemLayoutBinding.viewsWithIds;
          // The same three-slot shape as the other filter item cases: ImageView, LinearLayout root
          // and TextView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FilterThemeItemLayoutBinding.viewsWithIds);
          ImageView image2 = (ImageView) bindings[2];
          LinearLayout layout0 = (LinearLayout) bindings[0];
          TextView text1 = (TextView) bindings[1];
          FilterThemeItemLayoutBinding binding = new FilterThemeItemLayoutBinding(component, view, image2, layout0, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.nameText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_theme_item_layout is invalid. Received: "));
      }
      case  LAYOUT_FILTERTHEMELAYOUT: {
        if ("layout/filter_theme_layout_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FilterThemeLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for filter_theme_layout is invalid. Received: "));
      }
      case  LAYOUT_FINALPRICECOUNTLAYOUT: {
        if ("layout/final_price_count_layout_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FinalPriceCountLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for final_price_count_layout is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCATEGORYSTAY: {
        if ("layout/fragment_category_stay_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentCategoryStayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_category_stay is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCATEGORYTAB: {
        if ("layout/fragment_category_tab_0".equals(tag)) {
          Object viewIds = FragmentCategoryTabBinding.viewsWithIds;
          // A count of 10 gives slots 0 to 9. Slots 2, 3, 5 and 6 must each be a ConstraintLayout,
          // slots 4 and 7 ImageViews and slots 8 and 9 TextViews.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentCategoryTabBinding.viewsWithIds);
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          RecyclerView list1 = (RecyclerView) bindings[1];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout layout6 = (ConstraintLayout) bindings[6];
          ImageView image4 = (ImageView) bindings[4];
          ImageView image7 = (ImageView) bindings[7];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text8 = (TextView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          // Three of the nine children reach the constructor: list1, layout2 and layout6. layout2
          // and layout6 share a type, so swapping them would still compile.
          FragmentCategoryTabBinding binding = new FragmentCategoryTabBinding(component, view, list1, layout2, layout6);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_category_tab is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCHILD: {
        if ("layout/fragment_child_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentChildBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_child is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTDISTRICT: {
        if ("layout/fragment_district_0".equals(tag)) {
          Object viewIds = FragmentDistrictBinding.viewsWithIds;
          // A count of 20 gives slots 0 to 19, the largest array in this switch. Slot 11 must be a
          // CardView and slot 12 an EditText.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, FragmentDistrictBinding.viewsWithIds);
          ConstraintLayout layout7 = (ConstraintLayout) bindings[7];
          TextView text8 = (TextView) bindings[8];
          ImageView image1 = (ImageView) bindings[1];
          ImageView image13 = (ImageView) bindings[13];
          ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
          TextView text14 = (TextView) bindings[14];
          EditText edit12 = (EditText) bindings[12];
          RecyclerView list5 = (RecyclerView) bindings[5];
          ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
          TextView text16 = (TextView) bindings[16];
          CardView card11 = (CardView) bindings[11];
          ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
          ImageView image3 = (ImageView) bindings[3];
          ImageView image2 = (ImageView) bindings[2];
          TextView text6 = (TextView) bindings[6];
          TextView text18 = (TextView) bindings[18];
          TextView text19 = (TextView) bindings[19];
          TextView text10 = (TextView) bindings[10];
          TextView text9 = (TextView) bindings[9];
          // Fifteen views are passed by position, seven of them TextViews and three ImageViews.
          // The compiler cannot check the order among same-typed arguments such as text18, text19,
          // text10 and text9. Four mapped children, in slots 7, 11, 13 and 14, are not passed.
          FragmentDistrictBinding binding = new FragmentDistrictBinding(component, view, text8, image1, layout4, edit12, list5,
              layout15, text16, layout17, image3, image2, text6, text18, text19, text10, text9);
          binding.dirtyFlags = -1L;
          // Seven plain tags are cleared in this case. Five go through binding fields, one through
          // slot 0 for the root, and the last through titleText.
          binding.firstImage.setTag(null);
          binding.contentLayout.setTag(null);
          binding.recyclerView.setTag(null);
          binding.thirdImage.setTag(null);
          binding.secondImage.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_district is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTFAVORITEITEM: {
        if ("layout/fragment_favorite_item_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentFavoriteItemBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_favorite_item is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTHOMECONTROLLER: {
        if ("layout/fragment_home_controller_0".equals(tag)) {
          Object viewIds = FragmentHomeControllerBinding.viewsWithIds;
          // A count of 2 gives slots 0 and 1. The ConstraintLayout root in slot 0 is also passed
          // as the first view argument, and slot 1 must be a FrameLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentHomeControllerBinding.viewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          FrameLayout layout1 = (FrameLayout) bindings[1];
          FragmentHomeControllerBinding binding = new FragmentHomeControllerBinding(component, view, layout0, layout1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_home_controller is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOCATION: {
        if ("layout/fragment_location_0".equals(tag)) {
          Object viewIds = FragmentLocationBinding.viewsWithIds;
          // A count of 7 gives slots 0 to 6. Slot 4 must be the app's AlphaToolBar, and slot 0,
          // the root, must be a RelativeLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentLocationBinding.viewsWithIds);
          RecyclerView list3 = (RecyclerView) bindings[3];
          TextView text5 = (TextView) bindings[5];
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          RecyclerView list2 = (RecyclerView) bindings[2];
          LinearLayout layout6 = (LinearLayout) bindings[6];
          AlphaToolBar toolbar4 = (AlphaToolBar) bindings[4];
          // All six children reach the constructor. list3 and list2 are both RecyclerViews, so
          // their order depends on the parameter list and not on the compiler.
          FragmentLocationBinding binding = new FragmentLocationBinding(component, view, list3, text5, layout1, list2, layout6, toolbar4);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.headerLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_location is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTLOCATIONMAP: {
        if ("layout/fragment_location_map_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentLocationMapBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_location_map is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMAINHOME: {
        if ("layout/fragment_main_home_0".equals(tag)) {
          Object viewIds = FragmentMainHomeBinding.viewsWithIds;
          // A count of 6 gives slots 0 to 5. Slot 2 must be an SSPullToRefreshLayout, and slot 0,
          // the root, must be a FrameLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentMainHomeBinding.viewsWithIds);
          RecyclerView list5 = (RecyclerView) bindings[5];
          ImageView image4 = (ImageView) bindings[4];
          SSPullToRefreshLayout refresh2 = (SSPullToRefreshLayout) bindings[2];
          TextView text1 = (TextView) bindings[1];
          LinearLayout layout3 = (LinearLayout) bindings[3];
          // All five children reach the constructor. Only the root and titleText have their tags
          // cleared afterwards.
          FragmentMainHomeBinding binding = new FragmentMainHomeBinding(component, view, list5, image4, refresh2, text1, layout3);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_main_home is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTMAINLAB: {
        if ("layout/fragment_main_lab_0".equals(tag)) {
          Object viewIds = FragmentMainLabBinding.viewsWithIds;
          // A count of 4 gives slots 0 to 3. The ConstraintLayout in slot 2 is cast but not passed
          // to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentMainLabBinding.viewsWithIds);
          RecyclerView list3 = (RecyclerView) bindings[3];
          ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The order is view, text1, list3 and then component, with the component last as in the
          // filter_rank_layout case.
          FragmentMainLabBinding binding = new FragmentMainLabBinding(view, text1, list3, component);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_main_lab is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTOPTIONDESCRIPTIONPAGE: {
        if ("layout/fragment_option_description_page_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentOptionDescriptionPageBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_option_description_page is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTOPTIONPAGE: {
        if ("layout/fragment_option_page_0".equals(tag)) {
          Object viewIds = FragmentOptionPageBinding.viewsWithIds;
          // A count of 4 gives slots 0 to 3. Slot 0, the root, must be a RelativeLayout here and
          // is passed to the constructor as its last view.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentOptionPageBinding.viewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          TextView text2 = (TextView) bindings[2];
          FrameLayout layout3 = (FrameLayout) bindings[3];
          RelativeLayout layout0 = (RelativeLayout) bindings[0];
          FragmentOptionPageBinding binding = new FragmentOptionPageBinding(component, view, layout1, text2, layout3, layout0);
          binding.dirtyFlags = -1L;
          // Three plain tags are cleared: contentLayout, titleText and rootLayout. rootLayout is
          // the same slot 0 root passed above.
          binding.contentLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_option_page is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROFILECHANGEEMAIL: {
        if ("layout/fragment_profilechange_email_0".equals(tag)) {
          Object viewIds = FragmentProfilechangeEmailBinding.viewsWithIds;
          // A count of 3 gives slots 0 to 2. Slot 2 must be the app's DordarixSquareEditText, so a
          // plain EditText in the layout would fail this cast.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentProfilechangeEmailBinding.viewsWithIds);
          DordarixSquareEditText edit2 = (DordarixSquareEditText) bindings[2];
          TextView text1 = (TextView) bindings[1];
          FragmentProfilechangeEmailBinding binding = new FragmentProfilechangeEmailBinding(component, view, edit2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_profilechange_email is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROFILECHANGENAME: {
        if ("layout/fragment_profilechange_name_0".equals(tag)) {
          Object viewIds = FragmentProfilechangeNameBinding.viewsWithIds;
          // This case has the same shape as the email case: a DordarixSquareEditText in slot 2, a
          // TextView in slot 1 and a ConstraintLayout root. The two differ only in tag and binding
          // class.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentProfilechangeNameBinding.viewsWithIds);
          DordarixSquareEditText edit2 = (DordarixSquareEditText) bindings[2];
          TextView text1 = (TextView) bindings[1];
          FragmentProfilechangeNameBinding binding = new FragmentProfilechangeNameBinding(component, view, edit2, text1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_profilechange_name is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPROFILECHANGEPHONEAUTHORIZATION: {
        if ("layout/fragment_profilechange_phone_authorization_0".equals(tag)) {
          Object viewIds = FragmentProfilechangePhoneAuthorizationBinding.viewsWithIds;
          // A count of 5 gives slots 0 to 4. Slots 2 and 4 must both be DordarixSquareEditText.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FragmentProfilechangePhoneAuthorizationBinding.viewsWithIds);
          DordarixSquareEditText edit4 = (DordarixSquareEditText) bindings[4];
          ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
          TextView text1 = (TextView) bindings[1];
          DordarixSquareEditText edit2 = (DordarixSquareEditText) bindings[2];
          // edit4 and edit2 share a type, so the compiler would accept them in either order. Their
          // positions must follow the constructor's parameter order.
          FragmentProfilechangePhoneAuthorizationBinding binding = new FragmentProfilechangePhoneAuthorizationBinding(component, view, edit4, layout3, text1, edit2);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_profilechange_phone_authorization is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRESERVATIONLISTSTAY: {
        if ("layout/fragment_reservation_list_stay_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentReservationListStayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_reservation_list_stay is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRESERVATIONPLAY: {
        if ("layout/fragment_reservation_play_0".equals(tag)) {
          Object viewIds = FragmentReservationPlayBinding.viewsWithIds;
          // A count of 10 gives slots 0 to 9. Slot 6 must be a SwipyRefreshLayout, and the
          // ImageView in slot 9 is cast but not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentReservationPlayBinding.viewsWithIds);
          ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
          RecyclerView list7 = (RecyclerView) bindings[7];
          ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
          TextView text5 = (TextView) bindings[5];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          ImageView image9 = (ImageView) bindings[9];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          SwipyRefreshLayout refresh6 = (SwipyRefreshLayout) bindings[6];
          TextView text3 = (TextView) bindings[3];
          LinearLayout layout2 = (LinearLayout) bindings[2];
          // Ten views are passed, including the ConstraintLayout root in slot 0. text5 and text3,
          // layout4 and layout2, and the three ConstraintLayouts are each same-typed groups, so
          // their order cannot be checked at compile time.
          FragmentReservationPlayBinding binding = new FragmentReservationPlayBinding(component, view, layout1, list7, layout8, text5,
              layout4, layout0, refresh6, text3, layout2);
          binding.dirtyFlags = -1L;
          // The only plain tag cleared here is rootLayout's, which is the slot 0 root passed to
          // the constructor.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_reservation_play is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTRESERVATIONSTAY: {
        if ("layout/fragment_reservation_stay_0".equals(tag)) {
          Object viewIds = FragmentReservationStayBinding.viewsWithIds;
          // A count of 3 gives slots 0 to 2. Slot 2 must be the older androidx.viewpager ViewPager
          // and slot 1 a TabLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentReservationStayBinding.viewsWithIds);
          ViewPager pager2 = (ViewPager) bindings[2];
          TabLayout tabs1 = (TabLayout) bindings[1];
          FragmentReservationStayBinding binding = new FragmentReservationStayBinding(component, view, pager2, tabs1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_reservation_stay is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentReviewBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_review is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREVIEWPLAY: {
        if ("layout/fragment_review_play_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentReviewPlayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_review_play is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREVIEWSTAY: {
        if ("layout/fragment_review_stay_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentReviewStayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_review_stay is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREVIEWWRITEDETAIL: {
        if ("layout/fragment_review_write_detail_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentReviewWriteDetailBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_review_write_detail is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTREVIEWWRITEEVALUATION: {
        if ("layout/fragment_review_write_evaluation_0".equals(tag)) {
          Object viewIds = FragmentReviewWriteEvaluationBinding.viewsWithIds;
          // A count of 12 gives slots 0 to 11. Slots 1 and 4 through 8 must be ImageViews, and
          // slots 9 and 11 ConstraintLayouts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentReviewWriteEvaluationBinding.viewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          ImageView image4 = (ImageView) bindings[4];
          ImageView image5 = (ImageView) bindings[5];
          ImageView image6 = (ImageView) bindings[6];
          ImageView image7 = (ImageView) bindings[7];
          ImageView image8 = (ImageView) bindings[8];
          ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
          TextView text3 = (TextView) bindings[3];
          TextView text10 = (TextView) bindings[10];
          ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
          TextView text2 = (TextView) bindings[2];
          // The five images from slots 4 to 8 are passed in slot order. All are ImageViews, so a
          // swap among them would compile yet change which image each rating position refers to.
          // The views in slots 9 and 10 are not passed.
          FragmentReviewWriteEvaluationBinding binding = new FragmentReviewWriteEvaluationBinding(component, view, image1, image4, image5,
              image6, image7, image8, layout11, text3, text2);
          binding.dirtyFlags = -1L;
          // Nine plain tags are cleared in total: the header image, the root by slot 0, the five
          // rating images, subtitleText and titleText.
          binding.headerImage.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.firstRatingImage.setTag(null);
          binding.secondRatingImage.setTag(null);
          binding.thirdRatingImage.setTag(null);
          binding.fourthRatingImage.setTag(null);
          binding.fifthRatingImage.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_review_write_evaluation is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSTAYSEARCH: {
        if ("layout/fragment_stay_search_0".equals(tag)) {
          Object viewIds = FragmentStaySearchBinding.viewsWithIds;
          // A count of 10 gives slots 0 to 9. Slots 1, 2, 3 and 9 must be the custom
          // SearchBarLayout, StayFilterLayout, StickyScrollView and IngEmptyLayout views
          // respectively.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentStaySearchBinding.viewsWithIds);
          RecyclerView list8 = (RecyclerView) bindings[8];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          IngEmptyLayout empty9 = (IngEmptyLayout) bindings[9];
          StickyScrollView scroll3 = (StickyScrollView) bindings[3];
          SearchBarLayout searchBar1 = (SearchBarLayout) bindings[1];
          StayFilterLayout filter2 = (StayFilterLayout) bindings[2];
          RecyclerView list7 = (RecyclerView) bindings[7];
          FrameLayout layout6 = (FrameLayout) bindings[6];
          RecyclerView list5 = (RecyclerView) bindings[5];
          // Eight of the nine children are passed; the LinearLayout in slot 4 is not. list8, list7
          // and list5 are all RecyclerViews, so their order rests on the parameter list.
          FragmentStaySearchBinding binding = new FragmentStaySearchBinding(component, view, list8, empty9, scroll3, searchBar1, filter2,
              list7, layout6, list5);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_stay_search is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTSUBLOCATIONSTAY: {
        if ("layout/fragment_sub_location_stay_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new FragmentSubLocationStayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for fragment_sub_location_stay is invalid. Received: "));
      }
      case  LAYOUT_INGEMPTYSEARCHSTAYLAYOUT: {
        if ("layout/ing_empty_search_stay_layout_0".equals(tag)) {
          // There is no id table here, so with a count of 3, slots 1 and 2 are filled only by
          // views carrying binding tags. A slot left null still passes the casts below as null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          FrameLayout layout0 = (FrameLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // The arguments run view, the three mapped views, then component last, unlike the
          // component-first order of most mapping cases.
          IngEmptySearchStayLayoutBinding binding = new IngEmptySearchStayLayoutBinding(view, layout0, text2, text1, component);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.messageText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for ing_empty_search_stay_layout is invalid. Received: "));
      }
      case  LAYOUT_INGSEARCHSTAYLAYOUT: {
        if ("layout/ing_search_stay_layout_0".equals(tag)) {
          // Delegates wholly to the binding's constructor, with the root view first and the
          // component second.
          return new IngSearchStayLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for ing_search_stay_layout is invalid. Received: "));
      }
      case  LAYOUT_INGSTAYITEMLAYOUT: {
        if ("layout/ing_stay_item_layout_0".equals(tag)) {
          Object viewIds = IngStayItemLayoutBinding.viewsWithIds;
          // A count of 5 gives slots 0 to 4. The LinearLayout in slot 3 is cast but not passed,
          // while the ConstraintLayout root in slot 0 is passed.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, IngStayItemLayoutBinding.viewsWithIds);
          LinearLayout layout3 = (LinearLayout) bindings[3];
          ImageView image4 = (ImageView) bindings[4];
          ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // text2 and text1 are both TextViews, so their order must match the constructor; the
          // compiler cannot catch a swap between them.
          IngStayItemLayoutBinding binding = new IngStayItemLayoutBinding(component, view, image4, layout0, text2, text1);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for ing_stay_item_layout is invalid. Received: "));
      }
      case  LAYOUT_ITEMDETAILROOMBANNER: {
        // The tag literal keeps the double underscore of the layout name. A tag spelled with a
        // single underscore would not match and would throw below.
        if ("layout/item__detail_room_banner_0".equals(tag)) {
          Object viewIds = ItemDetailRoomBannerBinding.viewsWithIds;
          // A count of 2 gives slots 0 and 1: an ImageView in slot 1 and a FrameLayout root in
          // slot 0, both passed to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ItemDetailRoomBannerBinding.viewsWithIds);
          ImageView image1 = (ImageView) bindings[1];
          FrameLayout layout0 = (FrameLayout) bindings[0];
          ItemDetailRoomBannerBinding binding = new ItemDetailRoomBannerBinding(component, view, image1, layout0);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for item__detail_room_banner is invalid. Received: "));
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          Object viewIds = ItemCategoryBinding.viewsWithIds;
          // A count of 5 gives slots 0 to 4. Slot 0, the root, must be a FrameLayout and slot 4 a
          // LinearLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemCategoryBinding.viewsWithIds);
          FrameLayout layout0 = (FrameLayout) bindings[0];
          TextView text3 = (TextView) bindings[3];
          LinearLayout layout4 = (LinearLayout) bindings[4];
          TextView text2 = (TextView) bindings[2];
          TextView text1 = (TextView) bindings[1];
          // Three TextViews are passed in the order text3, text2, text1, with layout4 between the
          // first two. The compiler cannot catch a reordering among the TextViews.
          ItemCategoryBinding binding = new ItemCategoryBinding(component, view, layout0, text3, layout4, text2, text1);
          binding.dirtyFlags = -1L;
          // Four plain tags are cleared: the root through rootLayout, then detailText,
          // subtitleText and titleText. The LinearLayout in slot 4 keeps its tag.
          binding.rootLayout.setTag(null);
          binding.detailText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for item_category is invalid. Received: "));
      }
    }
    // This line is reached only when internalId matches none of the numbers 101 to 150. No
    // exception is thrown in that case, so the caller receives null rather than an error.
    return null;
  }

}

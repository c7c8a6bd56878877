/*
 * Turns a layout id and an inflated root view into the matching generated ViewDataBinding for the
 * app's activity screens. Each of the fifty private constants keys one case of the switch in
 * internalGetViewDataBinding0. A case first checks that the root view's tag names the expected
 * layout. It then either hands the view to the binding's own constructor, or collects the tagged
 * child views through ViewDataBinding.mapBindings and wires them in by hand. Every hand-built
 * binding follows the same order: mark all flags dirty, clear marker tags, attach the binding to
 * the root, then call invalidateAll. An id with no case yields null rather than an exception.
 */
package com.dordarix.dordarix;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.internal.ActivityDistrictBinding;
import com.google.internal.ActivityReviewBinding;
import com.google.internal.ActivityPaymentCancelTicketInfoBinding;
import com.google.internal.ActivityDormancyBinding;
import com.google.internal.ActivityPaymentCancelTicketInfoTicketSubNameLayoutBinding;
import com.google.internal.ActivityErrorPageBinding;
import com.google.internal.ActivityPaymentCancelTicketLayoutBinding;
import com.google.internal.ActivityPaymentCompleteBinding;
import com.google.internal.ActivityPaymentDetailsBinding;
import com.google.internal.ActivityBaseEmptyBinding;
import com.google.internal.ActivityPaymentLoadingBinding;
import com.google.internal.ActivityBasicWebviewBinding;
import com.google.internal.ActivityPaymentPgBinding;
import com.google.internal.ActivityBestReviewBinding;
import com.google.internal.ActivityPaymentUserInfoDetailBinding;
import com.google.internal.ActivityFavoriteListBinding;
import com.google.internal.ActivityBlurCategoryBinding;
import com.google.internal.ActivityPeopleCountBinding;
import com.google.internal.ActivityFilterBinding;
import com.google.internal.ActivityCalendarBinding;
import com.google.internal.ActivityPlayProductDetailBinding;
import com.google.internal.TicketPickerView;
import com.google.internal.ActivityFilterStayBinding;
import com.google.internal.ActivityPointBinding;
import com.google.internal.ActivityLicenseBinding;
import com.google.internal.ActivityCategoryContentListBinding;
import com.google.internal.ActivityProfileChangeBinding;
import com.google.internal.ActivityCategoryStayListBinding;
import com.google.internal.ActivityReadyToPaymentBinding;
import com.google.internal.ActivityChildListBinding;
import com.google.internal.ActivityChildRegisterBinding;
import com.google.internal.ActivityLocationMapOnlyTitleStayBinding;
import com.google.internal.ActivityReservationListBinding;
import com.google.internal.ActivityLocationMapStayBinding;
import com.google.internal.ActivityLocationStayBinding;
import com.google.internal.ActivityContentCouponListBinding;
import com.google.internal.ActivityLoginBinding;
import com.google.internal.ActivityContentImageMoreBinding;
import com.google.internal.ActivityMainBinding;
import com.google.internal.ActivityContentWebViewBinding;
import com.google.internal.ActivityMapBinding;
import com.google.internal.ActivityCouponBinding;
import com.google.internal.ActivityMapViewMoreBinding;
import com.google.internal.ActivityCouponRegistrationBinding;
import com.google.internal.ActivityNoticeDetailBinding;
import com.google.internal.ActivityCurationBinding;
import com.google.internal.ActivityPaymentCancelBinding;
import com.google.internal.ActivityCurationListBinding;
import com.google.internal.ActivityPaymentCancelRefundInfoBinding;
import com.google.internal.ActivityDevEmailLoginBinding;
import com.google.internal.MessageBuilder;
import com.google.internal.ActivityPaymentCancelRefundInfoTitleBinding;
import com.dordarix.dordarix.core.ui.component.views.AlphaToolBar;
import com.dordarix.dordarix.core.ui.component.views.StayFilterLayout;
import com.dordarix.dordarix.core.utils.widgets.view.DordarixSquareEditText;
import com.dordarix.dordarix.features.child.register.common.view.CalendarListView;
import com.dordarix.dordarix.features.location.stay.screen.subLocation.SubLocationStayLayout;

/**
 * Extends the data binding library's DataBinderMapper, with all its shown logic in the switch
 * below. The class holds only static final constants and no per-instance state, so one instance
 * can serve any number of inflations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout ids are the contiguous integers 1 through 50, assigned in alphabetical order of the
   * layout file names. Each must be unique because it is the only key the switch uses. Adding a
   * layout means adding both a constant here and a matching case below.
   */
  private static final int LAYOUT_ACTIVITYBASEEMPTY = 1;

  private static final int LAYOUT_ACTIVITYBASICWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYBESTREVIEW = 3;

  private static final int LAYOUT_ACTIVITYBLURCATEGORY = 4;

  private static final int LAYOUT_ACTIVITYCALENDAR = 5;

  private static final int LAYOUT_ACTIVITYCATEGORYCONTENTLIST = 6;

  private static final int LAYOUT_ACTIVITYCATEGORYSTAYLIST = 7;

  private static final int LAYOUT_ACTIVITYCHILDLIST = 8;

  private static final int LAYOUT_ACTIVITYCHILDREGISTER = 9;

  private static final int LAYOUT_ACTIVITYCONTENTCOUPONLIST = 10;

  private static final int LAYOUT_ACTIVITYCONTENTIMAGEMORE = 11;

  private static final int LAYOUT_ACTIVITYCONTENTWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYCOUPON = 13;

  private static final int LAYOUT_ACTIVITYCOUPONREGISTRATION = 14;

  private static final int LAYOUT_ACTIVITYCURATION = 15;

  private static final int LAYOUT_ACTIVITYCURATIONLIST = 16;

  private static final int LAYOUT_ACTIVITYDEVEMAILLOGIN = 17;

  private static final int LAYOUT_ACTIVITYDISTRICT = 18;

  private static final int LAYOUT_ACTIVITYDORMANCY = 19;

  private static final int LAYOUT_ACTIVITYERRORPAGE = 20;

  private static final int LAYOUT_ACTIVITYFAVORITELIST = 21;

  private static final int LAYOUT_ACTIVITYFILTER = 22;

  private static final int LAYOUT_ACTIVITYFILTERSTAY = 23;

  private static final int LAYOUT_ACTIVITYLICENSE = 24;

  private static final int LAYOUT_ACTIVITYLOCATIONMAPONLYTITLESTAY = 25;

  private static final int LAYOUT_ACTIVITYLOCATIONMAPSTAY = 26;

  private static final int LAYOUT_ACTIVITYLOCATIONSTAY = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYMAIN = 29;

  private static final int LAYOUT_ACTIVITYMAP = 30;

  private static final int LAYOUT_ACTIVITYMAPVIEWMORE = 31;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCEL = 33;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCELREFUNDINFO = 34;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCELREFUNDINFOTITLE = 35;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCELTICKETINFO = 36;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCELTICKETINFOTICKETSUBNAMELAYOUT = 37;

  private static final int LAYOUT_ACTIVITYPAYMENTCANCELTICKETLAYOUT = 38;

  private static final int LAYOUT_ACTIVITYPAYMENTCOMPLETE = 39;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 40;

  private static final int LAYOUT_ACTIVITYPAYMENTLOADING = 41;

  private static final int LAYOUT_ACTIVITYPAYMENTPG = 42;

  private static final int LAYOUT_ACTIVITYPAYMENTUSERINFODETAIL = 43;

  private static final int LAYOUT_ACTIVITYPEOPLECOUNT = 44;

  private static final int LAYOUT_ACTIVITYPLAYPRODUCTDETAIL = 45;

  private static final int LAYOUT_ACTIVITYPOINT = 46;

  private static final int LAYOUT_ACTIVITYPROFILECHANGE = 47;

  private static final int LAYOUT_ACTIVITYREADYTOPAYMENT = 48;

  private static final int LAYOUT_ACTIVITYRESERVATIONLIST = 49;

  /**
   * This is the highest id, so any internalId above 50 or below 1 falls through the switch to the
   * null return.
   */
  private static final int LAYOUT_ACTIVITYREVIEW = 50;

  // Maps a layout id and its root view to the generated binding of each activity layout,
  // throwing when the view's tag does not belong to that layout.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is no default branch. Ids without a case skip to the null return at the end rather
    // than throwing, so callers must read null as a layout this method does not handle.
    switch(internalId) {
      // This is the simplest case shape: the binding constructor taking (view, component) resolves
      // its own child views, so this method only validates the tag. For example, internalId 1 with
      // tag "layout/activity_base_empty_0" builds an ActivityBaseEmptyBinding, while the same id
      // with any other tag, including null, throws.
      case  LAYOUT_ACTIVITYBASEEMPTY: {
        // Tags follow the form "layout/<layout name>_0". The comparison is written constant-first,
        // so a null tag gives false and reaches the throw instead of causing a
        // NullPointerException.
        if ("layout/activity_base_empty_0".equals(tag)) {
          return new ActivityBaseEmptyBinding(view, component);
        }
        // The message is assembled by MessageBuilder.concat from the received tag and the fixed
        // text, so the actual tag appears when a view reaches the wrong layout id. Every other
        // case fails the same way with its own layout name.
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_base_empty is invalid. Received: "));
      }
      // This is a delegating case: only the tag is checked, and ActivityBasicWebviewBinding maps
      // its own views.
      case  LAYOUT_ACTIVITYBASICWEBVIEW: {
        if ("layout/activity_basic_webview_0".equals(tag)) {
          return new ActivityBasicWebviewBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_basic_webview is invalid. Received: "));
      }
      // This is a delegating case with the same shape as the first one, for the best review
      // layout.
      case  LAYOUT_ACTIVITYBESTREVIEW: {
        if ("layout/activity_best_review_0".equals(tag)) {
          return new ActivityBestReviewBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_best_review is invalid. Received: "));
      }
      // This is the first case that builds its binding by hand, and its steps set the pattern the
      // longer cases below repeat.
      case  LAYOUT_ACTIVITYBLURCATEGORY: {
        if ("layout/activity_blur_category_0".equals(tag)) {
          // mapBindings walks the view tree and fills an array of the given length, here 3. Index
          // 0 is the root, and higher indices come from the layout's binding tags or from the ids
          // listed in sViewsWithIds. The null argument means this layout has no included
          // sub-layouts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityBlurCategoryBinding.sViewsWithIds);
          // Each cast throws ClassCastException if the view at that index has another type, so the
          // array positions and these types must match the inflated layout exactly.
          RecyclerView categoryList = (RecyclerView) bindings[1];
          ImageView closeButton = (ImageView) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          // Arguments go in the constructor's parameter order, not index order: the list at index
          // 1 and the button at index 2 come before the root at index 0.
          ActivityBlurCategoryBinding binding = new ActivityBlurCategoryBinding(component, view, categoryList, closeButton, rootLayout);
          // -1L sets every bit of the dirty mask, so the first rebind treats every bound
          // expression as changed. This must be set before invalidateAll requests that rebind.
          binding.mDirtyFlags = -1L;
          // Clears the binding marker tag on a view that carries expressions, so later code
          // reading that view's tag does not see layout bookkeeping.
          binding.rootLayout.setTag(null);
          // Stores this binding on the root view so it can be found again from that view. This
          // runs after the marker tags are cleared and before the first rebind.
          binding.setRootTag(view);
          // Requests the initial binding pass. It comes last so that every view reference and tag
          // is settled before any expression is evaluated.
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_blur_category is invalid. Received: "));
      }
      // This is a delegating case: ActivityCalendarBinding resolves its own views from the root
      // once the tag matches.
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_calendar is invalid. Received: "));
      }
      // This is a delegating case: only the tag check happens here, and the constructor handles
      // all view lookup.
      case  LAYOUT_ACTIVITYCATEGORYCONTENTLIST: {
        if ("layout/activity_category_content_list_0".equals(tag)) {
          return new ActivityCategoryContentListBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_category_content_list is invalid. Received: "));
      }
      // This is a delegating case for the category stay list, with the same
      // tag-check-then-construct shape.
      case  LAYOUT_ACTIVITYCATEGORYSTAYLIST: {
        if ("layout/activity_category_stay_list_0".equals(tag)) {
          return new ActivityCategoryStayListBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_category_stay_list is invalid. Received: "));
      }
      // Two slots are mapped: the root at 0 and a FrameLayout container at 1. The binding
      // constructor takes an int 0 instead of view references, so the cast at index 1 serves only
      // to check the container's type.
      case  LAYOUT_ACTIVITYCHILDLIST: {
        if ("layout/activity_child_list_0".equals(tag)) {
          // The array length of 2 must equal the number of tagged and id-listed views in the
          // layout, counting the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityChildListBinding.sViewsWithIds);
          FrameLayout container = (FrameLayout) bindings[1];
          ActivityChildListBinding binding = new ActivityChildListBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_child_list is invalid. Received: "));
      }
      // Thirteen slots are mapped: index 0 is the ConstraintLayout root and 1 to 12 are its tagged
      // or id-listed children, including the custom CalendarListView at 10.
      case  LAYOUT_ACTIVITYCHILDREGISTER: {
        if ("layout/activity_child_register_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ActivityChildRegisterBinding.sViewsWithIds);
          ConstraintLayout profileLayout = (ConstraintLayout) bindings[3];
          ImageView backButton = (ImageView) bindings[1];
          ConstraintLayout calendarLayout = (ConstraintLayout) bindings[11];
          CalendarListView calendarListView = (CalendarListView) bindings[10];
          TextView titleText = (TextView) bindings[2];
          EditText nameEditText = (EditText) bindings[7];
          TextView nameCountText = (TextView) bindings[8];
          ImageView profileImage = (ImageView) bindings[6];
          CardView profileCard = (CardView) bindings[5];
          TextView genderText = (TextView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView confirmText = (TextView) bindings[12];
          View dimView = (View) bindings[9];
          // Ten of the thirteen views are passed, in constructor order rather than array order.
          // For example, backButton from index 1 precedes calendarListView from index 10, and
          // rootLayout from index 0 comes near the end.
          ActivityChildRegisterBinding binding = new ActivityChildRegisterBinding(component, view, backButton, calendarListView,
              titleText, nameEditText, profileImage, rootLayout, confirmText, dimView);
          binding.mDirtyFlags = -1L;
          // The back button, title and root carry binding expressions, so each of their marker
          // tags is cleared before the root tag is set.
          binding.backButton.setTag(null);
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_child_register is invalid. Received: "));
      }
      // This is a delegating case: ActivityContentCouponListBinding maps its own children after
      // the tag check.
      case  LAYOUT_ACTIVITYCONTENTCOUPONLIST: {
        if ("layout/activity_content_coupon_list_0".equals(tag)) {
          return new ActivityContentCouponListBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_content_coupon_list is invalid. Received: "));
      }
      // This is a delegating case for the image-more screen, with no hand mapping in this method.
      case  LAYOUT_ACTIVITYCONTENTIMAGEMORE: {
        if ("layout/activity_content_image_more_0".equals(tag)) {
          return new ActivityContentImageMoreBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_content_image_more is invalid. Received: "));
      }
      // Seven slots are mapped. The ConstraintLayout root at index 0 is reached only through the
      // array, because the constructor receives the root solely as view.
      case  LAYOUT_ACTIVITYCONTENTWEBVIEW: {
        if ("layout/activity_content_web_view_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityContentWebViewBinding.sViewsWithIds);
          ImageView closeButton = (ImageView) bindings[5];
          WebView webView = (WebView) bindings[6];
          ImageView shareButton = (ImageView) bindings[4];
          ImageView backButton = (ImageView) bindings[3];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
          TextView titleText = (TextView) bindings[2];
          // Constructor order (close, web view, share, back, toolbar, title) differs from the
          // index order 5, 6, 4, 3, 1, 2. Reordering either side would silently swap views of
          // equal type, such as the three ImageViews, without any cast failing.
          ActivityContentWebViewBinding binding = new ActivityContentWebViewBinding(component, view, closeButton, webView,
              shareButton, backButton, toolbarLayout, titleText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root and four of its children carry binding expressions here, and all five marker
          // tags are cleared before setRootTag.
          binding.shareButton.setTag(null);
          binding.backButton.setTag(null);
          binding.toolbarLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_content_web_view is invalid. Received: "));
      }
      // Eight slots hold the root and seven children. Only the coupon list, toolbar and register
      // text reach the binding, while every cast still enforces the layout's view types.
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivityCouponBinding.sViewsWithIds);
          ImageView emptyImage = (ImageView) bindings[5];
          RecyclerView couponList = (RecyclerView) bindings[3];
          RelativeLayout emptyLayout = (RelativeLayout) bindings[4];
          Toolbar toolbar = (Toolbar) bindings[1];
          TextView titleText = (TextView) bindings[2];
          RelativeLayout registerLayout = (RelativeLayout) bindings[6];
          TextView registerText = (TextView) bindings[7];
          // Arguments follow the constructor's parameter order: indices 3, 1 and 7 are passed in
          // that order.
          ActivityCouponBinding binding = new ActivityCouponBinding(component, view, couponList, toolbar, registerText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_coupon is invalid. Received: "));
      }
      // Nine slots are mapped for the coupon entry screen. Index 0 is the ConstraintLayout root,
      // whose tag is cleared through the array.
      case  LAYOUT_ACTIVITYCOUPONREGISTRATION: {
        if ("layout/activity_coupon_registration_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ActivityCouponRegistrationBinding.sViewsWithIds);
          TextView registerButton = (TextView) bindings[8];
          EditText couponEditText = (EditText) bindings[4];
          TextView errorText = (TextView) bindings[7];
          TextView guideText = (TextView) bindings[5];
          RelativeLayout inputLayout = (RelativeLayout) bindings[3];
          View underline = (View) bindings[6];
          Toolbar toolbar = (Toolbar) bindings[1];
          TextView titleText = (TextView) bindings[2];
          // Several TextViews sit next to each other in this parameter list (register button,
          // error text, guide text). Since they share a type, the order of arguments is the only
          // thing tying each field to the right view.
          ActivityCouponRegistrationBinding binding = new ActivityCouponRegistrationBinding(component, view, registerButton,
              couponEditText, errorText, guideText, underline, toolbar);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_coupon_registration is invalid. Received: "));
      }
      // Five slots are mapped. The back button at index 1 holds a binding expression, so its tag
      // is cleared along with the root's.
      case  LAYOUT_ACTIVITYCURATION: {
        if ("layout/activity_curation_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityCurationBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[1];
          RecyclerView curationList = (RecyclerView) bindings[4];
          TextView titleText = (TextView) bindings[3];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[2];
          ActivityCurationBinding binding = new ActivityCurationBinding(component, view, backButton, curationList, titleText,
              toolbarLayout);
          binding.mDirtyFlags = -1L;
          binding.backButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_curation is invalid. Received: "));
      }
      // Four slots are mapped, with a RelativeLayout root at index 0 and the app's AlphaToolBar at
      // index 1. The cast to AlphaToolBar fails if the layout uses a plain toolbar there.
      case  LAYOUT_ACTIVITYCURATIONLIST: {
        if ("layout/activity_curation_list_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ActivityCurationListBinding.sViewsWithIds);
          RecyclerView curationList = (RecyclerView) bindings[3];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          AlphaToolBar toolBar = (AlphaToolBar) bindings[1];
          View statusBarView = (View) bindings[2];
          ActivityCurationListBinding binding = new ActivityCurationListBinding(component, view, curationList, rootLayout, toolBar,
              statusBarView);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_curation_list is invalid. Received: "));
      }
      // Eight slots are mapped. The two DordarixSquareEditText fields at indices 5 and 6 share a
      // type, so swapping their positions in the argument list would go unnoticed by the casts.
      case  LAYOUT_ACTIVITYDEVEMAILLOGIN: {
        if ("layout/activity_dev_email_login_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivityDevEmailLoginBinding.sViewsWithIds);
          TextView titleText = (TextView) bindings[2];
          DordarixSquareEditText emailEditText = (DordarixSquareEditText) bindings[5];
          ImageView backButton = (ImageView) bindings[1];
          SwitchCompat serverSwitch = (SwitchCompat) bindings[4];
          DordarixSquareEditText passwordEditText = (DordarixSquareEditText) bindings[6];
          TextView switchLabel = (TextView) bindings[3];
          CardView loginButton = (CardView) bindings[7];
          // Seven children go to the constructor in its own order: title, email, back, switch,
          // password, label, login.
          ActivityDevEmailLoginBinding binding = new ActivityDevEmailLoginBinding(component, view, titleText, emailEditText,
              backButton, serverSwitch, passwordEditText, switchLabel, loginButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_dev_email_login is invalid. Received: "));
      }
      // This case has the same two-slot shape as the child list: root plus a FrameLayout at index
      // 1, with the constructor taking an int 0 instead of views.
      case  LAYOUT_ACTIVITYDISTRICT: {
        if ("layout/activity_district_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityDistrictBinding.sViewsWithIds);
          FrameLayout container = (FrameLayout) bindings[1];
          ActivityDistrictBinding binding = new ActivityDistrictBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_district is invalid. Received: "));
      }
      // Five slots are mapped. Only the title and message texts reach the binding, and they are
      // also the ones whose marker tags are cleared, since they carry the expressions.
      case  LAYOUT_ACTIVITYDORMANCY: {
        if ("layout/activity_dormancy_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityDormancyBinding.sViewsWithIds);
          TextView titleText = (TextView) bindings[1];
          TextView messageText = (TextView) bindings[2];
          TextView confirmButton = (TextView) bindings[4];
          TextView guideText = (TextView) bindings[3];
          // titleText at index 1 and messageText at index 2 are both TextViews, so their argument
          // order must match the constructor's parameters.
          ActivityDormancyBinding binding = new ActivityDormancyBinding(component, view, titleText, messageText);
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.messageText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_dormancy is invalid. Received: "));
      }
      // Six slots are mapped. The toolbar at index 3 is passed, while retry button and image are
      // cast only to confirm their types.
      case  LAYOUT_ACTIVITYERRORPAGE: {
        if ("layout/activity_error_page_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ActivityErrorPageBinding.sViewsWithIds);
          TextView retryButton = (TextView) bindings[5];
          TextView messageText = (TextView) bindings[2];
          ImageView errorImage = (ImageView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          Toolbar toolbar = (Toolbar) bindings[3];
          // The message text from index 2 precedes the title from index 1 here, which follows the
          // constructor rather than the array.
          ActivityErrorPageBinding binding = new ActivityErrorPageBinding(component, view, messageText, titleText, toolbar);
          binding.mDirtyFlags = -1L;
          binding.messageText.setTag(null);
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_error_page is invalid. Received: "));
      }
      // Six slots are mapped, pairing a TabLayout at index 4 with a ViewPager at index 5. Both
      // must be those exact classes for the casts to pass.
      case  LAYOUT_ACTIVITYFAVORITELIST: {
        if ("layout/activity_favorite_list_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ActivityFavoriteListBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[1];
          ViewPager viewPager = (ViewPager) bindings[5];
          TabLayout tabLayout = (TabLayout) bindings[4];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[3];
          TextView titleText = (TextView) bindings[2];
          ActivityFavoriteListBinding binding = new ActivityFavoriteListBinding(component, view, backButton, viewPager, tabLayout,
              titleText);
          binding.mDirtyFlags = -1L;
          // The back button, root and title carry expressions, so their marker tags are cleared in
          // that order before the root tag is set.
          binding.backButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_favorite_list is invalid. Received: "));
      }
      // This is a delegating case: ActivityFilterBinding maps its own views from the root.
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_filter is invalid. Received: "));
      }
      // This is a delegating case for the stay filter layout, with the tag check as the only work
      // here.
      case  LAYOUT_ACTIVITYFILTERSTAY: {
        if ("layout/activity_filter_stay_0".equals(tag)) {
          return new ActivityFilterStayBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_filter_stay is invalid. Received: "));
      }
      // This is the first case with an included layout. sIncludes is passed in place of null, and
      // index 1 then holds the included layout's binding rather than a plain View.
      case  LAYOUT_ACTIVITYLICENSE: {
        if ("layout/activity_license_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityLicenseBinding.sIncludes,
              ActivityLicenseBinding.sViewsWithIds);
          TextView licenseText = (TextView) bindings[2];
          // The slot filled from sIncludes is cast to TicketPickerView, so this type must be what
          // the include mapping produces at index 1.
          TicketPickerView includedBinding = (TicketPickerView) bindings[1];
          ActivityLicenseBinding binding = new ActivityLicenseBinding(component, view, includedBinding);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Registers the included binding as contained in this one, so it is driven as part of
          // this binding. This is done before invalidateAll so the first pass already includes it.
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_license is invalid. Received: "));
      }
      // Nine slots are mapped, with a LinearLayout root. Four FrameLayouts (indices 4, 5, 6 and 8)
      // share a type, so only their positions distinguish header, filter, map and list containers.
      case  LAYOUT_ACTIVITYLOCATIONMAPONLYTITLESTAY: {
        if ("layout/activity_location_map_only_title_stay_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
              ActivityLocationMapOnlyTitleStayBinding.sViewsWithIds);
          ImageView mapButton = (ImageView) bindings[3];
          FrameLayout listContainer = (FrameLayout) bindings[8];
          FrameLayout mapContainer = (FrameLayout) bindings[6];
          ImageView locationButton = (ImageView) bindings[7];
          TextView subtitleText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          FrameLayout headerContainer = (FrameLayout) bindings[4];
          FrameLayout filterContainer = (FrameLayout) bindings[5];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          // Eight children reach the constructor, and the header container from index 4 is not
          // among them. Subtitle and title are passed subtitle first.
          ActivityLocationMapOnlyTitleStayBinding binding = new ActivityLocationMapOnlyTitleStayBinding(component, view, mapButton,
              listContainer, mapContainer, locationButton, subtitleText, titleText, filterContainer, rootLayout);
          binding.mDirtyFlags = -1L;
          // The subtitle, title and root hold expressions and get their marker tags cleared,
          // matching the three fields set in the constructor.
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_location_map_only_title_stay is invalid. Received: "));
      }
      // Three slots are mapped: LinearLayout root, header container and map container.
      case  LAYOUT_ACTIVITYLOCATIONMAPSTAY: {
        if ("layout/activity_location_map_stay_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityLocationMapStayBinding.sViewsWithIds);
          FrameLayout mapContainer = (FrameLayout) bindings[2];
          FrameLayout headerContainer = (FrameLayout) bindings[1];
          LinearLayout rootLayout = (LinearLayout) bindings[0];
          // This constructor takes the view first and the component last, unlike most hand-built
          // cases here. The call follows that signature.
          ActivityLocationMapStayBinding binding = new ActivityLocationMapStayBinding(view, mapContainer, rootLayout, component);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_location_map_stay is invalid. Received: "));
      }
      // Five slots are mapped with a LinearLayout root. The app's SubLocationStayLayout at index 4
      // must be that exact class for the cast to pass.
      case  LAYOUT_ACTIVITYLOCATIONSTAY: {
        if ("layout/activity_location_stay_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityLocationStayBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[2];
          RecyclerView locationList = (RecyclerView) bindings[3];
          SubLocationStayLayout subLocationLayout = (SubLocationStayLayout) bindings[4];
          TextView titleText = (TextView) bindings[1];
          ActivityLocationStayBinding binding = new ActivityLocationStayBinding(component, view, backButton, locationList,
              subLocationLayout, titleText);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_location_stay is invalid. Received: "));
      }
      // This is a one-slot mapping with no includes and no id table. Only the FrameLayout root is
      // resolved, taken directly from index 0 of the returned array.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          FrameLayout rootLayout = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ActivityLoginBinding binding = new ActivityLoginBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_login is invalid. Received: "));
      }
      // Three slots are mapped: a RelativeLayout root, a ViewPager2 at index 1 and a TabLayout at
      // index 2. The constructor takes the tab layout first.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityMainBinding.sViewsWithIds);
          TabLayout tabLayout = (TabLayout) bindings[2];
          ViewPager2 viewPager = (ViewPager2) bindings[1];
          ActivityMainBinding binding = new ActivityMainBinding(component, view, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_main is invalid. Received: "));
      }
      // This is the largest mapping here, with 20 slots: index 0 is a RelativeLayout root and 1 to
      // 19 are children. Sixteen of the nineteen children reach the constructor, and the search
      // bar, map mode button and condition layout are only type-checked.
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, ActivityMapBinding.sViewsWithIds);
          ConstraintLayout searchBarLayout = (ConstraintLayout) bindings[6];
          FrameLayout mapContainer = (FrameLayout) bindings[16];
          TextView dateText = (TextView) bindings[3];
          RecyclerView stayList = (RecyclerView) bindings[11];
          ImageView filterButton = (ImageView) bindings[7];
          LinearLayout listLayout = (LinearLayout) bindings[14];
          ImageView locationButton = (ImageView) bindings[19];
          ConstraintLayout bottomLayout = (ConstraintLayout) bindings[18];
          ImageView refreshButton = (ImageView) bindings[10];
          ImageView mapModeButton = (ImageView) bindings[9];
          FrameLayout listContainer = (FrameLayout) bindings[13];
          ConstraintLayout bottomSheetLayout = (ConstraintLayout) bindings[17];
          TextView peopleCountText = (TextView) bindings[4];
          StayFilterLayout stayFilterLayout = (StayFilterLayout) bindings[12];
          TextView titleText = (TextView) bindings[1];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[8];
          LinearLayout conditionLayout = (LinearLayout) bindings[5];
          FrameLayout detailContainer = (FrameLayout) bindings[15];
          TextView subtitleText = (TextView) bindings[2];
          // Arguments follow the constructor's order, not the indices. For example, mapContainer
          // from index 16 comes first and subtitleText from index 2 comes last.
          ActivityMapBinding binding = new ActivityMapBinding(component, view, mapContainer, dateText, stayList, filterButton,
              listLayout, locationButton, bottomLayout, refreshButton, listContainer, bottomSheetLayout, peopleCountText,
              stayFilterLayout, titleText, toolbarLayout, detailContainer, subtitleText);
          binding.mDirtyFlags = -1L;
          // Four text views plus the root carry expressions, and every one of those tags must be
          // cleared before setRootTag.
          binding.dateText.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.peopleCountText.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_map is invalid. Received: "));
      }
      // Six slots are mapped with includes. The included binding lands at index 1, and the map
      // container, content layout, count and close views fill indices 2 to 5.
      case  LAYOUT_ACTIVITYMAPVIEWMORE: {
        if ("layout/activity_map_view_more_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, ActivityMapViewMoreBinding.sIncludes,
              ActivityMapViewMoreBinding.sViewsWithIds);
          TextView countText = (TextView) bindings[4];
          ImageView closeButton = (ImageView) bindings[5];
          FrameLayout mapContainer = (FrameLayout) bindings[2];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
          TicketPickerView includedBinding = (TicketPickerView) bindings[1];
          ActivityMapViewMoreBinding binding = new ActivityMapViewMoreBinding(component, view, countText, contentLayout,
              includedBinding);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // As in the license screen, the included binding is registered as contained before the
          // first rebind.
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_map_view_more is invalid. Received: "));
      }
      // Three slots are mapped with includes: the included binding at index 1 and a WebView at
      // index 2, under a ConstraintLayout root.
      case  LAYOUT_ACTIVITYNOTICEDETAIL: {
        if ("layout/activity_notice_detail_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityNoticeDetailBinding.sIncludes,
              ActivityNoticeDetailBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[2];
          TicketPickerView includedBinding = (TicketPickerView) bindings[1];
          ActivityNoticeDetailBinding binding = new ActivityNoticeDetailBinding(component, view, webView, includedBinding);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The contained binding is linked before setRootTag and invalidateAll, in the same order
          // every include case uses.
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_notice_detail is invalid. Received: "));
      }
      // Sixteen slots are mapped with includes. The included binding sits at index 6, among the
      // plain views, so its position comes from the layout and is not always index 1 as in the
      // license, notice and refund screens.
      case  LAYOUT_ACTIVITYPAYMENTCANCEL: {
        if ("layout/activity_payment_cancel_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, ActivityPaymentCancelBinding.sIncludes,
              ActivityPaymentCancelBinding.sViewsWithIds);
          View divider = (View) bindings[11];
          TextView cancelButtonText = (TextView) bindings[15];
          ConstraintLayout bottomLayout = (ConstraintLayout) bindings[14];
          CardView refundCard = (CardView) bindings[9];
          TextView noticeText = (TextView) bindings[3];
          TextView refundTitleText = (TextView) bindings[10];
          ImageView backButton = (ImageView) bindings[1];
          TextView titleText = (TextView) bindings[2];
          NestedScrollView scrollView = (NestedScrollView) bindings[7];
          CheckBox agreeCheckBox = (CheckBox) bindings[4];
          TextView agreeText = (TextView) bindings[5];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[8];
          ConstraintLayout reasonLayout = (ConstraintLayout) bindings[12];
          RecyclerView reasonList = (RecyclerView) bindings[13];
          TicketPickerView includedBinding = (TicketPickerView) bindings[6];
          // Eleven of the fifteen children are passed. The two ConstraintLayouts at 12 and 8, the
          // card at 9 and the refund title at 10 are only type-checked.
          ActivityPaymentCancelBinding binding = new ActivityPaymentCancelBinding(component, view, divider, cancelButtonText,
              noticeText, backButton, titleText, scrollView, agreeCheckBox, agreeText, reasonList, includedBinding);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Five children carry expressions here (notice, back button, title, agree checkbox,
          // agree text), and each marker tag is cleared before the included binding is linked.
          binding.noticeText.setTag(null);
          binding.backButton.setTag(null);
          binding.titleText.setTag(null);
          binding.agreeCheckBox.setTag(null);
          binding.agreeText.setTag(null);
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel is invalid. Received: "));
      }
      // Three slots are mapped under a LinearLayout root. The included binding at index 1 is
      // cleared of nothing and only linked as contained, while the root's tag is cleared through
      // the array.
      case  LAYOUT_ACTIVITYPAYMENTCANCELREFUNDINFO: {
        if ("layout/activity_payment_cancel_refund_info_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ActivityPaymentCancelRefundInfoBinding.sIncludes,
              ActivityPaymentCancelRefundInfoBinding.sViewsWithIds);
          RecyclerView refundList = (RecyclerView) bindings[2];
          TicketPickerView includedBinding = (TicketPickerView) bindings[1];
          ActivityPaymentCancelRefundInfoBinding binding = new ActivityPaymentCancelRefundInfoBinding(component, view, refundList,
              includedBinding);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel_refund_info is invalid. Received: "));
      }
      // This is one slot with no id table: the layout is a single TextView root. It is cleared
      // through the array, while the constructor gets only the int 0.
      case  LAYOUT_ACTIVITYPAYMENTCANCELREFUNDINFOTITLE: {
        if ("layout/activity_payment_cancel_refund_info_title_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ActivityPaymentCancelRefundInfoTitleBinding binding = new ActivityPaymentCancelRefundInfoTitleBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((TextView) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel_refund_info_title is invalid. Received: "));
      }
      // Four slots are mapped. The constructor receives the ticket list, divider and
      // ConstraintLayout root, and the title at index 1 is only type-checked.
      case  LAYOUT_ACTIVITYPAYMENTCANCELTICKETINFO: {
        if ("layout/activity_payment_cancel_ticket_info_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              ActivityPaymentCancelTicketInfoBinding.sViewsWithIds);
          LinearLayout ticketListLayout = (LinearLayout) bindings[3];
          View divider = (View) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView titleText = (TextView) bindings[1];
          ActivityPaymentCancelTicketInfoBinding binding = new ActivityPaymentCancelTicketInfoBinding(component, view,
              ticketListLayout, divider, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel_ticket_info is invalid. Received: "));
      }
      // Three slots are mapped under a RelativeLayout root, with two TextViews for name and sub
      // name at indices 1 and 2.
      case  LAYOUT_ACTIVITYPAYMENTCANCELTICKETINFOTICKETSUBNAMELAYOUT: {
        if ("layout/activity_payment_cancel_ticket_info_ticket_sub_name_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              ActivityPaymentCancelTicketInfoTicketSubNameLayoutBinding.sViewsWithIds);
          TextView subNameText = (TextView) bindings[2];
          RelativeLayout rootLayout = (RelativeLayout) bindings[0];
          TextView nameText = (TextView) bindings[1];
          // Only the root reaches this constructor. Its tag is then cleared through the binding's
          // rootLayout field, which holds the same index-0 view.
          ActivityPaymentCancelTicketInfoTicketSubNameLayoutBinding binding =
              new ActivityPaymentCancelTicketInfoTicketSubNameLayoutBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) binding.rootLayout).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel_ticket_info_ticket_sub_name_layout is invalid. Received: "));
      }
      // Four slots are mapped. Only the root is passed on, and the title, ticket layout and
      // sub-name layout are cast only to confirm their types.
      case  LAYOUT_ACTIVITYPAYMENTCANCELTICKETLAYOUT: {
        if ("layout/activity_payment_cancel_ticket_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              ActivityPaymentCancelTicketLayoutBinding.sViewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ConstraintLayout ticketLayout = (ConstraintLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          LinearLayout subNameLayout = (LinearLayout) bindings[3];
          ActivityPaymentCancelTicketLayoutBinding binding = new ActivityPaymentCancelTicketLayoutBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_cancel_ticket_layout is invalid. Received: "));
      }
      // This is a delegating case: ActivityPaymentCompleteBinding maps its own views once the tag
      // matches.
      case  LAYOUT_ACTIVITYPAYMENTCOMPLETE: {
        if ("layout/activity_payment_complete_0".equals(tag)) {
          return new ActivityPaymentCompleteBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_complete is invalid. Received: "));
      }
      // Eight slots are mapped. The detail list sits at index 1, directly under the root, while
      // the header and status bar views follow at 2 and 3.
      case  LAYOUT_ACTIVITYPAYMENTDETAILS: {
        if ("layout/activity_payment_details_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ActivityPaymentDetailsBinding.sViewsWithIds);
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
          ImageView backButton = (ImageView) bindings[4];
          ImageView closeButton = (ImageView) bindings[7];
          View divider = (View) bindings[6];
          ConstraintLayout bottomLayout = (ConstraintLayout) bindings[5];
          RecyclerView detailList = (RecyclerView) bindings[1];
          View statusBarView = (View) bindings[3];
          // Six views are passed in constructor order, starting with back button (index 4) and
          // close button (index 7) and ending with the status bar view (index 3).
          ActivityPaymentDetailsBinding binding = new ActivityPaymentDetailsBinding(component, view, backButton, closeButton,
              divider, bottomLayout, detailList, statusBarView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_details is invalid. Received: "));
      }
      // This is one slot with no id table. The RelativeLayout root is the whole mapped layout, and
      // the constructor takes the int 0 instead of views.
      case  LAYOUT_ACTIVITYPAYMENTLOADING: {
        if ("layout/activity_payment_loading_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          ActivityPaymentLoadingBinding binding = new ActivityPaymentLoadingBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_loading is invalid. Received: "));
      }
      // Two slots are mapped: a RelativeLayout root and a WebView at index 1, the only child
      // passed on.
      case  LAYOUT_ACTIVITYPAYMENTPG: {
        if ("layout/activity_payment_pg_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ActivityPaymentPgBinding.sViewsWithIds);
          WebView webView = (WebView) bindings[1];
          ActivityPaymentPgBinding binding = new ActivityPaymentPgBinding(component, view, webView);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_pg is invalid. Received: "));
      }
      // Nine slots are mapped. The two DordarixSquareEditText inputs for phone (index 7) and name
      // (index 6) share a type, so the argument order alone keeps them apart.
      case  LAYOUT_ACTIVITYPAYMENTUSERINFODETAIL: {
        if ("layout/activity_payment_user_info_detail_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
              ActivityPaymentUserInfoDetailBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[2];
          DordarixSquareEditText phoneEditText = (DordarixSquareEditText) bindings[7];
          TextView nameLabel = (TextView) bindings[5];
          LinearLayout inputLayout = (LinearLayout) bindings[4];
          DordarixSquareEditText nameEditText = (DordarixSquareEditText) bindings[6];
          TextView confirmText = (TextView) bindings[8];
          TextView titleText = (TextView) bindings[3];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
          // Four views reach the constructor: back button, phone, name and confirm text, in that
          // order.
          ActivityPaymentUserInfoDetailBinding binding = new ActivityPaymentUserInfoDetailBinding(component, view, backButton,
              phoneEditText, nameEditText, confirmText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_payment_user_info_detail is invalid. Received: "));
      }
      // This is a delegating case: ActivityPeopleCountBinding handles its own view mapping.
      case  LAYOUT_ACTIVITYPEOPLECOUNT: {
        if ("layout/activity_people_count_0".equals(tag)) {
          return new ActivityPeopleCountBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_people_count is invalid. Received: "));
      }
      // This is a delegating case for the play product detail screen.
      case  LAYOUT_ACTIVITYPLAYPRODUCTDETAIL: {
        if ("layout/activity_play_product_detail_0".equals(tag)) {
          return new ActivityPlayProductDetailBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_play_product_detail is invalid. Received: "));
      }
      // Eight slots are mapped with includes. The included binding is at index 1, followed by
      // point text, back button, list, layout, empty image and history title.
      case  LAYOUT_ACTIVITYPOINT: {
        if ("layout/activity_point_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, ActivityPointBinding.sIncludes,
              ActivityPointBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[3];
          TextView historyTitleText = (TextView) bindings[7];
          ImageView emptyImage = (ImageView) bindings[6];
          ConstraintLayout pointLayout = (ConstraintLayout) bindings[5];
          TextView pointText = (TextView) bindings[2];
          RecyclerView pointList = (RecyclerView) bindings[4];
          TicketPickerView includedBinding = (TicketPickerView) bindings[1];
          // Four items are passed: point layout (5), point text (2), point list (4) and the
          // included binding (1).
          ActivityPointBinding binding = new ActivityPointBinding(component, view, pointLayout, pointText, pointList,
              includedBinding);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setContainedBinding(binding.includedBinding);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_point is invalid. Received: "));
      }
      // Five slots are mapped. This constructor takes the view first and the component last, with
      // the container before the back button and title.
      case  LAYOUT_ACTIVITYPROFILECHANGE: {
        if ("layout/activity_profile_change_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityProfileChangeBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[1];
          FrameLayout container = (FrameLayout) bindings[4];
          ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[2];
          TextView titleText = (TextView) bindings[3];
          ActivityProfileChangeBinding binding = new ActivityProfileChangeBinding(view, container, backButton, titleText, component);
          binding.mDirtyFlags = -1L;
          // Only the back button and root carry expression tags on this screen, so only those two
          // are cleared.
          binding.backButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_profile_change is invalid. Received: "));
      }
      // Five slots are mapped. The constructor receives just the back button and the payment list.
      case  LAYOUT_ACTIVITYREADYTOPAYMENT: {
        if ("layout/activity_ready_to_payment_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityReadyToPaymentBinding.sViewsWithIds);
          ImageView backButton = (ImageView) bindings[1];
          RecyclerView paymentList = (RecyclerView) bindings[2];
          TextView payButtonText = (TextView) bindings[4];
          ConstraintLayout bottomLayout = (ConstraintLayout) bindings[3];
          ActivityReadyToPaymentBinding binding = new ActivityReadyToPaymentBinding(component, view, backButton, paymentList);
          binding.mDirtyFlags = -1L;
          binding.backButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The payment list RecyclerView carries a binding expression too, so its marker tag is
          // cleared like the back button's and the root's.
          binding.paymentList.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_ready_to_payment is invalid. Received: "));
      }
      // This is a delegating case: ActivityReservationListBinding maps its own views after the tag
      // check.
      case  LAYOUT_ACTIVITYRESERVATIONLIST: {
        if ("layout/activity_reservation_list_0".equals(tag)) {
          return new ActivityReservationListBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_reservation_list is invalid. Received: "));
      }
      // Six slots are mapped under a RelativeLayout root. The write button, container and two text
      // views are passed, and the header layout at index 3 is only type-checked.
      case  LAYOUT_ACTIVITYREVIEW: {
        if ("layout/activity_review_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ActivityReviewBinding.sViewsWithIds);
          ImageView writeButton = (ImageView) bindings[4];
          FrameLayout container = (FrameLayout) bindings[5];
          TextView subtitleText = (TextView) bindings[2];
          TextView titleText = (TextView) bindings[1];
          RelativeLayout headerLayout = (RelativeLayout) bindings[3];
          ActivityReviewBinding binding = new ActivityReviewBinding(component, view, writeButton, container, subtitleText,
              titleText);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          // The subtitle and title carry expressions, so both are cleared along with the root
          // before setRootTag.
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.concat(tag, "The tag for activity_review is invalid. Received: "));
      }
    }
    // This is reached only when internalId matches no case, that is, outside 1 to 50. Every
    // matching case either returns a binding or throws before this point.
    return null;
  }

}

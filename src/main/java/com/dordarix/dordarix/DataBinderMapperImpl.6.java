/*
 * Turns a layout's root view into the generated data binding object for layout ids 251 through
 * 300, and rejects any root whose tag does not name the expected layout. Simple cases pass only
 * the root view and the component to the binding's constructor. Other cases call
 * ViewDataBinding.mapBindings to collect the layout's marked views into an array indexed by
 * position, cast each slot to its widget type, and pass the views to the constructor. Every case
 * then follows the same order: set all dirty flags, clear the view tags, attach the binding to the
 * root with setRootTag, and call invalidateAll. Ids outside the range return null.
 */
package com.dordarix.dordarix;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.internal.MessageBuilder;
import com.google.internal.PaymentDetailsProductImageBinding;
import com.google.internal.PaymentDetailsReceiptBinding;
import com.google.internal.PaymentDetailsTitleAndPriceBinding;
import com.google.internal.PaymentTitleAndPriceBinding;
import com.google.internal.PaymentUserInfoBinding;
import com.google.internal.PeopleCountBinding;
import com.google.internal.PlaceholderShimmerContentDetailBinding;
import com.google.internal.PriceDetailBinding;
import com.google.internal.ProductCancelInfoBinding;
import com.google.internal.ProductCompanyInfoBinding;
import com.google.internal.ProductCompanyLocationInfoBinding;
import com.google.internal.ProductCouponBinding;
import com.google.internal.ProductDetailBinding;
import com.google.internal.ProductDetailReviewListBinding;
import com.google.internal.ProductDetailReviewPhotoBinding;
import com.google.internal.ProductGradeBinding;
import com.google.internal.ProductGuideBinding;
import com.google.internal.ProductImageBinding;
import com.google.internal.ProductInfoBinding;
import com.google.internal.ProductInfoHeaderBinding;
import com.google.internal.ProductMaterialsBinding;
import com.google.internal.ProductNoticeBinding;
import com.google.internal.ProductReviewEmptyBinding;
import com.google.internal.ProductTabBinding;
import com.google.internal.ProductToolbarBinding;
import com.google.internal.ProductUseInfoBinding;
import com.google.internal.PurchaseHistoryBinding;
import com.google.internal.PurchaseProductBinding;
import com.google.internal.ReadyPaymentChildBinding;
import com.google.internal.ReadyPaymentChildItemBinding;
import com.google.internal.ReadyPaymentContentInfoBinding;
import com.google.internal.ReadyPaymentCouponPointBinding;
import com.google.internal.ReadyPaymentEmailBinding;
import com.google.internal.ReadyPaymentFlightInfoBinding;
import com.google.internal.ReadyPaymentFlightOptionBinding;
import com.google.internal.ReadyPaymentFlightPassengerInfoBinding;
import com.google.internal.ReadyPaymentFlightPassengersBinding;
import com.google.internal.ReadyPaymentPaymentBinding;
import com.google.internal.ReadyPaymentPaymentMethodBinding;
import com.google.internal.ReadyPaymentPaymentMethodItemBinding;
import com.google.internal.ReadyPaymentPriceBinding;
import com.google.internal.ReadyPaymentProductItemBinding;
import com.google.internal.ReadyPaymentProductsBinding;
import com.google.internal.ReadyPaymentReservationBinding;
import com.google.internal.ReadyPaymentShipmentBinding;
import com.google.internal.ReservationButtonBinding;
import com.google.internal.ReservationStayBadgeBinding;
import com.google.internal.ReservationStayImageBinding;
import com.google.internal.ReservationStayOrderProductInfoBinding;
import com.google.internal.ReservationStayProductInfoBinding;
import com.dordarix.dordarix.core.utils.widgets.view.ReservationButton;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.CouponSpace;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.EditAndRightBtnSpace;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.GrayRectLayout;
import com.dordarix.dordarix.features.payment.readyToPayment.play.common.views.WoongjinPointLayout;
import com.dordarix.dordarix.features.productDetail.common.view.ProductInfoHeader;

/**
 * Extends the data binding library's DataBinderMapper. The switch below assumes the view it
 * receives is the root inflated from the layout that the integer id refers to; the tag check in
 * each case is what enforces that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300 after checking the root view's tag.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The cases cover every id from 251 to 300, each tied to one layout by the tag string checked
    // inside it. An id in this range always either produces a binding or throws, and never returns
    // null.
    switch (layoutId) {
      case 251:
        // equals is called on the string literal, so a null tag fails the check and throws
        // IllegalArgumentException instead of NullPointerException. The whole string must match
        // exactly, including the trailing _0, so a root tagged for any other layout is rejected
        // before anything is built.
        if (!"layout/layout_payment_details_section_product_image_0".equals(tag)) {
          // MessageBuilder.concat is given the received tag and the fixed text, so the exception
          // reports which tag actually arrived rather than only which one was expected.
          String message = MessageBuilder.concat(tag,
              "The tag for layout_payment_details_section_product_image is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Only the root view and the component are passed. This case collects no child views,
        // casts nothing and clears no tags, so anything the binding needs from the hierarchy has
        // to come from inside its constructor.
        return new PaymentDetailsProductImageBinding(view, component);
      case 252:
        if (!"layout/layout_payment_details_section_receipt_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_payment_details_section_receipt is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Same short form as case 251: the tag check is the only validation done here, and the
        // binding is returned straight from its constructor.
        return new PaymentDetailsReceiptBinding(view, component);
      case 253:
        if (!"layout/layout_payment_details_title_and_price_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_payment_details_title_and_price is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form again. Because no array is built, changing this layout's widgets cannot cause
        // a ClassCastException in this method.
        return new PaymentDetailsTitleAndPriceBinding(view, component);
      case 254:
        if (!"layout/layout_payment_title_and_price_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_payment_title_and_price is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // A tag for layout_payment_details_title_and_price reaching id 254 fails here, because the
        // two tag strings differ even though their endings are the same.
        return new PaymentTitleAndPriceBinding(view, component);
      case 255:
        if (!"layout/layout_payment_user_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_payment_user_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Returned straight after the tag check, with no dirty-flag or root-tag steps in this
        // method.
        return new PaymentUserInfoBinding(view, component);
      case 256:
        if (!"layout/layout_people_count_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_people_count is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form. Whatever setup this binding needs after construction is not done here.
        return new PeopleCountBinding(view, component);
      case 257:
        if (!"layout/layout_placeholder_shimmer_content_detail_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_placeholder_shimmer_content_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form for the placeholder shimmer layout; the root view and component are passed
        // unchanged.
        return new PlaceholderShimmerContentDetailBinding(view, component);
      case 258:
        if (!"layout/layout_price_detail_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_price_detail is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form. The tag check still comes first, so a root with the wrong tag never reaches
        // the constructor.
        return new PriceDetailBinding(view, component);
      case 259:
        if (!"layout/layout_product_cancel_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_cancel_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form, returned directly after validation.
        return new ProductCancelInfoBinding(view, component);
      case 260:
        if (!"layout/layout_product_company_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_company_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form. Compare the long cases such as 262, which do their own mapping before
        // construction.
        return new ProductCompanyInfoBinding(view, component);
      case 261:
        if (!"layout/layout_product_company_location_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_company_location_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Short form, the last one before the first case that maps views itself.
        return new ProductCompanyLocationInfoBinding(view, component);
      case 262:
        {
          // The tag is validated before mapBindings runs, so a wrongly tagged root is never
          // walked.
          if (!"layout/layout_product_coupon_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_coupon is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductCouponBinding.sViewsWithIds;
          // mapBindings walks the views under the root and fills a 6-slot array. Views tagged with
          // an index land at that index, and views whose ids appear in sViewsWithIds land at the
          // index that table gives. The null argument means this layout has no included layouts. A
          // size of 6 covers indices 0 through 5, so a new marked view at index 6 would not fit
          // unless this number is raised.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ProductCouponBinding.sViewsWithIds);
          // Each slot is cast to the widget type the layout has at that index. If the layout
          // changed index 3 from a TextView to an ImageView, this cast would throw
          // ClassCastException before any binding exists.
          TextView textView3 = (TextView) bindings[3];
          ImageView imageView5 = (ImageView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          // Arguments follow the constructor's parameter order, not array order: textView3 and
          // imageView5 come before textView2 and textView1.
          ProductCouponBinding binding = new ProductCouponBinding(component, view, textView3, imageView5, textView2,
              textView1, linearLayout4);
          // -1L has all 64 bits set, so every dirty flag is raised and the first binding pass
          // evaluates every expression instead of only the ones that changed.
          binding.dirtyFlags = -1L;
          // Clearing these tags removes the markers that the layout put on the views so
          // mapBindings could index them. After this, the views' plain tags are free for other
          // use.
          binding.textView3.setTag(null);
          binding.textView2.setTag(null);
          binding.textView1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // setRootTag stores this binding on the root view so the library can find the existing
          // binding for that view later. It runs after the root tag is cleared, so that reset
          // cannot overwrite it.
          binding.setRootTag(view);
          // invalidateAll requests a full rebind. Together with the flags set above, the coming
          // pass writes every bound value even if no variable setter has been called yet.
          binding.invalidateAll();
          return binding;
        }
      case 263:
        {
          // Same order as case 262: validate the tag first, then map the views.
          if (!"layout/layout_product_detail_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_detail is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductDetailBinding.sViewsWithIds;
          // Five slots, indices 0 to 4. bindings[0] is the root, which is why the root cast
          // further down reads index 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ProductDetailBinding.sViewsWithIds);
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          // The constructor takes imageView3 before textView1, so argument order has to follow its
          // parameters rather than the array indices.
          ProductDetailBinding binding = new ProductDetailBinding(component, view, imageView3, textView1, textView4);
          // All flags are set before any tag is cleared, matching the order used in every mapped
          // case.
          binding.dirtyFlags = -1L;
          // textView1 is the only child whose tag is cleared here; the other mapped children are
          // not touched.
          binding.textView1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The root tag is cleared just before this call, as in every mapped case.
          binding.setRootTag(view);
          // The last step before returning, so callers always receive a binding with a rebind
          // already pending.
          binding.invalidateAll();
          return binding;
        }
      case 264:
        // Short form for the review list layout; no array is built here.
        if (!"layout/layout_product_detail_review_list_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_detail_review_list is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Returned directly. Any child views come from the binding's own constructor.
        return new ProductDetailReviewListBinding(view, component);
      case 265:
        // A null tag fails here too, because the literal is on the left of equals.
        if (!"layout/layout_product_detail_review_photo_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_detail_review_photo is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProductDetailReviewPhotoBinding(view, component);
      case 266:
        // Short form, validated and returned.
        if (!"layout/layout_product_grade_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_grade is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ProductGradeBinding(view, component);
      case 267:
        {
          // Back to a mapped case. The exact tag text must match before the array is built.
          if (!"layout/layout_product_guide_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_guide is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductGuideBinding.sViewsWithIds;
          // Eight slots, indices 0 to 7. The root here is a LinearLayout rather than a
          // ConstraintLayout, so the cast on index 0 further down depends on each layout's root
          // type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, ProductGuideBinding.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView1 = (TextView) bindings[1];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          ImageView imageView7 = (ImageView) bindings[7];
          TextView textView3 = (TextView) bindings[3];
          // Four text views go to the constructor in the order 2, 1, 4, 3, which follows the
          // constructor's parameters and not the array.
          ProductGuideBinding binding = new ProductGuideBinding(component, view, textView2, textView1, textView4,
              textView3);
          binding.dirtyFlags = -1L;
          // All four text views passed to the constructor have their tags cleared. The order of
          // these clears does not matter, because each one resets only its own view.
          binding.textView2.setTag(null);
          binding.textView1.setTag(null);
          binding.textView4.setTag(null);
          binding.textView3.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          // A full rebind is queued, so the four text views are filled on the first pass.
          binding.invalidateAll();
          return binding;
        }
      case 268:
        {
          // The image layout's tag is validated before its ViewPager is looked up.
          if (!"layout/layout_product_image_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_image is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductImageBinding.sViewsWithIds;
          // Four slots, indices 0 to 3. The ViewPager at index 1 is found like any other marked
          // view and cast to ViewPager.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ProductImageBinding.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ViewPager viewPager1 = (ViewPager) bindings[1];
          // The constructor takes only the text view and the pager; the pager's own tag is cleared
          // below.
          ProductImageBinding binding = new ProductImageBinding(component, view, textView3, viewPager1);
          binding.dirtyFlags = -1L;
          // Clearing the ViewPager's tag uses the plain View.setTag. Tags stored under a key are
          // not affected.
          binding.viewPager1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 269:
        {
          // Validation is the same as in the earlier mapped cases.
          if (!"layout/layout_product_info_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_info is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductInfoBinding.sViewsWithIds;
          // Seven slots, indices 0 to 6, five of them text views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ProductInfoBinding.sViewsWithIds);
          TextView textView4 = (TextView) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          // Six views go to the constructor in the order 4, 1, 6, 5, 3, 2, following its parameter
          // list.
          ProductInfoBinding binding = new ProductInfoBinding(component, view, textView4, textView1, imageView6,
              textView5, textView3, textView2);
          binding.dirtyFlags = -1L;
          binding.textView4.setTag(null);
          binding.textView1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView5.setTag(null);
          binding.textView3.setTag(null);
          binding.textView2.setTag(null);
          binding.setRootTag(view);
          // Every text view passed to the constructor has been cleared by this point, and the
          // image view keeps its tag.
          binding.invalidateAll();
          return binding;
        }
      case 270:
        {
          // The header layout is validated before the lookup, which has no id table.
          if (!"layout/layout_product_info_header_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_info_header is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // With null in place of sViewsWithIds, only views that carry index tags are collected.
          // All four indices, 0 to 3, must therefore come from tags; an untagged view with an id
          // would not be found.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          ImageView imageView1 = (ImageView) bindings[1];
          // The root comes back at index 0 because the _0 ending of its layout tag gives it that
          // index. It is the same object as view.
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          // This constructor takes the component last rather than first, so argument order differs
          // between bindings and must match each signature.
          ProductInfoHeaderBinding binding = new ProductInfoHeaderBinding(view, imageView1, imageView3, textView2,
              rootLayout, component);
          // Every view handed to the constructor, including rootLayout, is cleared through the
          // binding's own fields.
          binding.dirtyFlags = -1L;
          binding.imageView1.setTag(null);
          binding.imageView3.setTag(null);
          binding.textView2.setTag(null);
          // rootLayout is the same view as bindings[0], so this clears the root's tag, as the
          // cast-and-clear line does in the other cases.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          // Queued after setRootTag, as in every mapped case.
          binding.invalidateAll();
          return binding;
        }
      case 271:
        {
          // The materials layout is validated by its full tag before mapping.
          if (!"layout/layout_product_materials_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_materials is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductMaterialsBinding.sViewsWithIds;
          // Three slots, indices 0 to 2. The ProductInfoHeader at index 2 is an app view class
          // that is mapped and cast like a standard widget.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ProductMaterialsBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          ProductInfoHeader infoHeader2 = (ProductInfoHeader) bindings[2];
          // The text view and the header are passed together. The header is not cleared here,
          // while the text view is.
          ProductMaterialsBinding binding = new ProductMaterialsBinding(component, view, textView1, infoHeader2);
          binding.dirtyFlags = -1L;
          binding.textView1.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is pending when the binding is returned.
          return binding;
        }
      case 272:
        {
          // Same structure as case 271: a LinearLayout root, a text view at 1 and a
          // ProductInfoHeader at 2.
          if (!"layout/layout_product_notice_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_notice is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductNoticeBinding.sViewsWithIds;
          // Three slots again. Because it uses its own sViewsWithIds table, its id-to-index
          // mapping is kept separate from case 271.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ProductNoticeBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          ProductInfoHeader infoHeader2 = (ProductInfoHeader) bindings[2];
          // The constructor takes the same types in the same order as in case 271.
          ProductNoticeBinding binding = new ProductNoticeBinding(component, view, textView1, infoHeader2);
          binding.dirtyFlags = -1L;
          // Only the text view is cleared; the header keeps its tag.
          binding.textView1.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 273:
        // Short form for the empty-review layout.
        if (!"layout/layout_product_review_empty_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_product_review_empty is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Returned directly after validation.
        return new ProductReviewEmptyBinding(view, component);
      case 274:
        {
          // Tag check for the tab layout.
          if (!"layout/layout_product_tab_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_tab is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductTabBinding.sViewsWithIds;
          // Two slots: the root at index 0 and the TabLayout at index 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ProductTabBinding.sViewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TabLayout tabLayout1 = (TabLayout) bindings[1];
          // The root is passed to the constructor as rootLayout, the same object as view.
          ProductTabBinding binding = new ProductTabBinding(component, view, rootLayout, tabLayout1);
          binding.dirtyFlags = -1L;
          // Only the root is cleared. The TabLayout is left untouched.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // A full rebind is queued even for this small binding.
          return binding;
        }
      case 275:
        {
          // Tag check for the toolbar layout.
          if (!"layout/layout_product_toolbar_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_toolbar is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductToolbarBinding.sViewsWithIds;
          // Five slots, indices 0 to 4: three image views and one text view besides the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ProductToolbarBinding.sViewsWithIds);
          ImageView imageView3 = (ImageView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView2 = (ImageView) bindings[2];
          // Images 3, 4 and 2 go in that order around textView1, matching the constructor.
          ProductToolbarBinding binding = new ProductToolbarBinding(component, view, imageView3, textView1,
              imageView4, imageView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Only textView1 and imageView2 are cleared. imageView3 and imageView4 keep whatever
          // tags they had.
          binding.textView1.setTag(null);
          binding.imageView2.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with every flag set and a rebind requested.
          return binding;
        }
      case 276:
        {
          // Tag check for the use-info layout.
          if (!"layout/layout_product_use_info_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_product_use_info is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductUseInfoBinding.sViewsWithIds;
          // Three slots: the root, a ProductInfoHeader at 1 and a RecyclerView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ProductUseInfoBinding.sViewsWithIds);
          ProductInfoHeader infoHeader1 = (ProductInfoHeader) bindings[1];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          // Both child views go to the constructor; neither is cleared afterwards.
          ProductUseInfoBinding binding = new ProductUseInfoBinding(component, view, infoHeader1, recyclerView2);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is requested after the root tag is set, as in every mapped case.
          return binding;
        }
      case 277:
        // Short form for the purchase history layout.
        if (!"layout/layout_purchase_history_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_purchase_history is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Returned directly after the tag check.
        return new PurchaseHistoryBinding(view, component);
      case 278:
        {
          // Tag check for the purchase product layout.
          if (!"layout/layout_purchase_product_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_purchase_product is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = PurchaseProductBinding.sViewsWithIds;
          // Nine slots, indices 0 to 8. Index 1 must be a ReservationButton, an app view class, or
          // the cast fails.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, PurchaseProductBinding.sViewsWithIds);
          ReservationButton reservationButton1 = (ReservationButton) bindings[1];
          ImageView imageView5 = (ImageView) bindings[5];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          RecyclerView recyclerView8 = (RecyclerView) bindings[8];
          CardView cardView4 = (CardView) bindings[4];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          // Index 7 is cast only to View, so this slot accepts any widget type the layout puts
          // there.
          View childView7 = (View) bindings[7];
          // Six views are passed in the order 1, 5, 6, 8, 3, 7, following the constructor's
          // parameters.
          PurchaseProductBinding binding = new PurchaseProductBinding(component, view, reservationButton1, imageView5,
              textView6, recyclerView8, linearLayout3, childView7);
          binding.dirtyFlags = -1L;
          // Only the reservation button among the children is cleared.
          binding.reservationButton1.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The binding is returned with the root already marked.
          return binding;
        }
      case 279:
        {
          // Tag check for the ready-payment child layout.
          if (!"layout/layout_ready_payment_child_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_child is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentChildBinding.sViewsWithIds;
          // Three slots, indices 0 to 2: the root, a text view and a RecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ReadyPaymentChildBinding.sViewsWithIds);
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          // Only the RecyclerView is handed to the constructor.
          ReadyPaymentChildBinding binding = new ReadyPaymentChildBinding(component, view, recyclerView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is queued before returning.
          return binding;
        }
      case 280:
        {
          // Tag check for the child item layout.
          if (!"layout/layout_ready_payment_child_item_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_child_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          // One slot: the root is the only mapped view and is itself a TextView. Index 0 is read
          // straight from the returned array without keeping the array.
          TextView rootTextView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          // The root TextView is passed both as the root view and as rootTextView, so both
          // arguments refer to one object.
          ReadyPaymentChildItemBinding binding = new ReadyPaymentChildItemBinding(component, view, rootTextView);
          binding.dirtyFlags = -1L;
          // Clearing rootTextView's tag clears the root's layout tag, because they are the same
          // view.
          binding.rootTextView.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after the same four-step setup as the larger cases.
          return binding;
        }
      case 281:
        {
          // Tag check for the content-info layout.
          if (!"layout/layout_ready_payment_content_info_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_content_info is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentContentInfoBinding.sViewsWithIds;
          // Thirteen slots, indices 0 to 12.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
              ReadyPaymentContentInfoBinding.sViewsWithIds);
          CardView cardView11 = (CardView) bindings[11];
          ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
          TextView textView8 = (TextView) bindings[8];
          TextView textView12 = (TextView) bindings[12];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          CardView cardView9 = (CardView) bindings[9];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView10 = (TextView) bindings[10];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          // Eight views are passed, starting with constraintLayout5 and textView8, in the
          // constructor's order rather than by index.
          ReadyPaymentContentInfoBinding binding = new ReadyPaymentContentInfoBinding(component, view,
              constraintLayout5, textView8, imageView6, textView7, constraintLayout1, textView4, imageView2, textView3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Every view passed to the constructor is cleared below, from constraintLayout5 through
          // textView3.
          binding.constraintLayout5.setTag(null);
          binding.textView8.setTag(null);
          binding.imageView6.setTag(null);
          binding.textView7.setTag(null);
          binding.constraintLayout1.setTag(null);
          binding.textView4.setTag(null);
          binding.imageView2.setTag(null);
          binding.textView3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // All eight cleared views are filled on the first pass, because every flag is set.
          return binding;
        }
      case 282:
        {
          // Tag check for the coupon/point layout.
          if (!"layout/layout_ready_payment_coupon_point_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_coupon_point is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentCouponPointBinding.sViewsWithIds;
          // Eleven slots, indices 0 to 10, several holding app view classes from the payment
          // package.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
              ReadyPaymentCouponPointBinding.sViewsWithIds);
          // Two slots share the type WoongjinPointLayout, indices 7 and 6. The constructor tells
          // them apart only by position, so pointLayout7 must stay before pointLayout6 in the
          // call.
          WoongjinPointLayout pointLayout7 = (WoongjinPointLayout) bindings[7];
          TextView textView1 = (TextView) bindings[1];
          GrayRectLayout grayRectLayout2 = (GrayRectLayout) bindings[2];
          WoongjinPointLayout pointLayout6 = (WoongjinPointLayout) bindings[6];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          GrayRectLayout grayRectLayout3 = (GrayRectLayout) bindings[3];
          CouponSpace couponSpace8 = (CouponSpace) bindings[8];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          EditAndRightBtnSpace editSpace9 = (EditAndRightBtnSpace) bindings[9];
          TextView textView10 = (TextView) bindings[10];
          TextView textView5 = (TextView) bindings[5];
          // Nine views are passed, including rootLayout, which is bindings[0] and therefore the
          // root itself.
          ReadyPaymentCouponPointBinding binding = new ReadyPaymentCouponPointBinding(component, view, pointLayout7,
              grayRectLayout2, pointLayout6, rootLayout, grayRectLayout3, couponSpace8, linearLayout4, editSpace9,
              textView10);
          binding.dirtyFlags = -1L;
          // Only the root is cleared; none of the app view children are touched.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with the rebind pending.
          return binding;
        }
      case 283:
        {
          // Tag check for the email layout.
          if (!"layout/layout_ready_payment_email_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_email is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentEmailBinding.sViewsWithIds;
          // Five slots, indices 0 to 4. Index 3 must be an EditText.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ReadyPaymentEmailBinding.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          EditText editText3 = (EditText) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          // Only the EditText and textView4 go to the constructor.
          ReadyPaymentEmailBinding binding = new ReadyPaymentEmailBinding(component, view, editText3, textView4);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is queued before returning.
          return binding;
        }
      case 284:
        // Short form for the flight info layout.
        if (!"layout/layout_ready_payment_flight_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_flight_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ReadyPaymentFlightInfoBinding(view, component);
      case 285:
        // Short form for the flight option layout.
        if (!"layout/layout_ready_payment_flight_option_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_flight_option is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ReadyPaymentFlightOptionBinding(view, component);
      case 286:
        // Short form for the flight passenger info layout.
        if (!"layout/layout_ready_payment_flight_passenger_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_flight_passenger_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        return new ReadyPaymentFlightPassengerInfoBinding(view, component);
      case 287:
        {
          // Tag check for the flight passengers layout.
          if (!"layout/layout_ready_payment_flight_passengers_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_flight_passengers is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentFlightPassengersBinding.sViewsWithIds;
          // Four slots, indices 0 to 3: the root, two text views and a RecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              ReadyPaymentFlightPassengersBinding.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          RecyclerView recyclerView3 = (RecyclerView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          // Argument order is 2, 3, 1, following the constructor.
          ReadyPaymentFlightPassengersBinding binding = new ReadyPaymentFlightPassengersBinding(component, view,
              textView2, recyclerView3, textView1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // The two text views are cleared; the RecyclerView is not.
          binding.textView2.setTag(null);
          binding.textView1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The binding is returned fully set up.
          return binding;
        }
      case 288:
        {
          // Tag check for the payment layout.
          if (!"layout/layout_ready_payment_payment_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_payment is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentPaymentBinding.sViewsWithIds;
          // Fourteen slots, indices 0 to 13. Three CheckBoxes sit at indices 2, 4 and 9.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
              ReadyPaymentPaymentBinding.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          CheckBox checkBox4 = (CheckBox) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          ImageView imageView6 = (ImageView) bindings[6];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          TextView textView7 = (TextView) bindings[7];
          CheckBox checkBox2 = (CheckBox) bindings[2];
          TextView textView13 = (TextView) bindings[13];
          CheckBox checkBox9 = (CheckBox) bindings[9];
          TextView textView10 = (TextView) bindings[10];
          ImageView imageView11 = (ImageView) bindings[11];
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          TextView textView12 = (TextView) bindings[12];
          // Eleven views are passed. The CheckBoxes appear in the order 4, 2, 9, as the
          // constructor expects.
          ReadyPaymentPaymentBinding binding = new ReadyPaymentPaymentBinding(component, view, constraintLayout1,
              checkBox4, imageView6, constraintLayout3, textView7, checkBox2, textView13, checkBox9, imageView11,
              constraintLayout8, textView12);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after the rebind request.
          return binding;
        }
      case 289:
        {
          // Tag check for the payment method layout.
          if (!"layout/layout_ready_payment_payment_method_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_payment_method is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentPaymentMethodBinding.sViewsWithIds;
          // Six slots, indices 0 to 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
              ReadyPaymentPaymentMethodBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          TextView textView5 = (TextView) bindings[5];
          TextView textView4 = (TextView) bindings[4];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          // rootLayout, bindings[0], is passed together with three children.
          ReadyPaymentPaymentMethodBinding binding = new ReadyPaymentPaymentMethodBinding(component, view, textView5,
              constraintLayout3, rootLayout, recyclerView2);
          binding.dirtyFlags = -1L;
          // Clearing rootLayout clears the root view's tag.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is requested before returning.
          return binding;
        }
      case 290:
        {
          // Tag check for the payment method item layout.
          if (!"layout/layout_ready_payment_payment_method_item_0".equals(tag)) {
            String message = MessageBuilder.concat(tag,
                "The tag for layout_ready_payment_payment_method_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentPaymentMethodItemBinding.sViewsWithIds;
          // Three slots: the root, an image view at 1 and a text view at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              ReadyPaymentPaymentMethodItemBinding.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textView2 = (TextView) bindings[2];
          // This constructor takes the component last.
          ReadyPaymentPaymentMethodItemBinding binding = new ReadyPaymentPaymentMethodItemBinding(view, imageView1,
              textView2, rootLayout, component);
          binding.dirtyFlags = -1L;
          // Only textView2 is cleared here. The root keeps its layout tag, unlike most other
          // mapped cases.
          binding.textView2.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after setRootTag and invalidateAll.
          return binding;
        }
      case 291:
        {
          // Tag check for the price layout.
          if (!"layout/layout_ready_payment_price_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_price is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentPriceBinding.sViewsWithIds;
          // Sixteen slots, indices 0 to 15. Indices 4 and 13 are cast only to View.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, ReadyPaymentPriceBinding.sViewsWithIds);
          TextView textView7 = (TextView) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          View childView4 = (View) bindings[4];
          View childView13 = (View) bindings[13];
          TextView textView9 = (TextView) bindings[9];
          TextView textView10 = (TextView) bindings[10];
          TextView textView1 = (TextView) bindings[1];
          TextView textView14 = (TextView) bindings[14];
          TextView textView15 = (TextView) bindings[15];
          TextView textView6 = (TextView) bindings[6];
          TextView textView5 = (TextView) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView11 = (TextView) bindings[11];
          TextView textView12 = (TextView) bindings[12];
          // Eleven views are passed in the constructor's order, mixing text views and the two
          // plain View slots.
          ReadyPaymentPriceBinding binding = new ReadyPaymentPriceBinding(component, view, textView7, textView8,
              childView4, childView13, textView9, textView10, textView15, textView6, textView3, textView11, textView12);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with every flag set.
          return binding;
        }
      case 292:
        {
          // Tag check for the product item layout.
          if (!"layout/layout_ready_payment_product_item_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_product_item is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentProductItemBinding.sViewsWithIds;
          // Six slots, indices 0 to 5, with a plain View at 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
              ReadyPaymentProductItemBinding.sViewsWithIds);
          View childView4 = (View) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          TextView textView1 = (TextView) bindings[1];
          // Five children are passed, starting with the plain View.
          ReadyPaymentProductItemBinding binding = new ReadyPaymentProductItemBinding(component, view, childView4,
              textView2, textView3, textView5, textView1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Three text views are cleared; textView5 and the plain View are not.
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          binding.textView1.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The rebind is queued before returning.
          return binding;
        }
      case 293:
        {
          // Tag check for the products layout.
          if (!"layout/layout_ready_payment_products_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_products is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentProductsBinding.sViewsWithIds;
          // Three slots, indices 0 to 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              ReadyPaymentProductsBinding.sViewsWithIds);
          RecyclerView recyclerView2 = (RecyclerView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          // Only the RecyclerView goes to the constructor.
          ReadyPaymentProductsBinding binding = new ReadyPaymentProductsBinding(component, view, recyclerView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after the usual setup.
          return binding;
        }
      case 294:
        {
          // Tag check for the reservation layout.
          if (!"layout/layout_ready_payment_reservation_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_reservation is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentReservationBinding.sViewsWithIds;
          // Twenty-six slots, indices 0 to 25, the largest array in this method.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null,
              ReadyPaymentReservationBinding.sViewsWithIds);
          CheckBox checkBox23 = (CheckBox) bindings[23];
          TextView textView24 = (TextView) bindings[24];
          TextView textView12 = (TextView) bindings[12];
          LinearLayout linearLayout22 = (LinearLayout) bindings[22];
          TextView textView13 = (TextView) bindings[13];
          ImageView imageView11 = (ImageView) bindings[11];
          ImageView imageView9 = (ImageView) bindings[9];
          TextView textView25 = (TextView) bindings[25];
          ImageView imageView5 = (ImageView) bindings[5];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
          TextView textView6 = (TextView) bindings[6];
          ImageView imageView15 = (ImageView) bindings[15];
          ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
          TextView textView16 = (TextView) bindings[16];
          ImageView imageView18 = (ImageView) bindings[18];
          ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
          TextView textView19 = (TextView) bindings[19];
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          TextView textView20 = (TextView) bindings[20];
          TextView textView1 = (TextView) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          View childView7 = (View) bindings[7];
          View childView21 = (View) bindings[21];
          View childView10 = (View) bindings[10];
          // Eighteen views are passed in the constructor's own order, starting with checkBox23 and
          // textView24. Checking them against the parameter list is the only way to confirm each
          // position.
          ReadyPaymentReservationBinding binding = new ReadyPaymentReservationBinding(component, view, checkBox23,
              textView24, linearLayout22, textView25, imageView5, constraintLayout2, constraintLayout4, textView6,
              imageView15, constraintLayout14, textView16, imageView18, constraintLayout17, textView19,
              constraintLayout8, childView7, childView21, childView10);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with the full rebind pending.
          return binding;
        }
      case 295:
        {
          // Tag check for the shipment layout.
          if (!"layout/layout_ready_payment_shipment_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_ready_payment_shipment is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReadyPaymentShipmentBinding.sViewsWithIds;
          // Nineteen slots, indices 0 to 18. Index 17 must be an EditText and index 18 a CheckBox.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null,
              ReadyPaymentShipmentBinding.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          View childView10 = (View) bindings[10];
          EditText editText17 = (EditText) bindings[17];
          TextView textView9 = (TextView) bindings[9];
          TextView textView12 = (TextView) bindings[12];
          TextView textView11 = (TextView) bindings[11];
          TextView textView16 = (TextView) bindings[16];
          TextView textView15 = (TextView) bindings[15];
          TextView textView14 = (TextView) bindings[14];
          TextView textView13 = (TextView) bindings[13];
          ImageView imageView1 = (ImageView) bindings[1];
          ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
          CheckBox checkBox18 = (CheckBox) bindings[18];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
          TextView textView4 = (TextView) bindings[4];
          // Thirteen views are passed, from textView2 through constraintLayout7, in the
          // constructor's order.
          ReadyPaymentShipmentBinding binding = new ReadyPaymentShipmentBinding(component, view, textView2,
              childView10, editText17, textView9, textView12, textView16, textView14, imageView1, constraintLayout6,
              checkBox18, constraintLayout3, constraintLayout7);
          binding.dirtyFlags = -1L;
          // Three children and the root are cleared, with the root between them. These clears do
          // not depend on one another.
          binding.textView2.setTag(null);
          binding.imageView1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.constraintLayout3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // The binding is returned after invalidateAll.
          return binding;
        }
      case 296:
        {
          // Tag check for the reservation button layout.
          if (!"layout/layout_reservation_button_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_reservation_button is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReservationButtonBinding.sViewsWithIds;
          // Eleven slots, indices 0 to 10. The root is a LinearLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ReservationButtonBinding.sViewsWithIds);
          TextView textView6 = (TextView) bindings[6];
          ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          TextView textView1 = (TextView) bindings[1];
          ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
          TextView textView10 = (TextView) bindings[10];
          TextView textView2 = (TextView) bindings[2];
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          TextView textView3 = (TextView) bindings[3];
          // All ten children are passed, interleaving three ConstraintLayouts with text views.
          ReservationButtonBinding binding = new ReservationButtonBinding(component, view, textView6,
              constraintLayout9, textView4, textView5, textView1, constraintLayout7, textView10, textView2,
              constraintLayout8, textView3);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Six text views are cleared; textView10 and the ConstraintLayouts are not.
          binding.textView6.setTag(null);
          binding.textView4.setTag(null);
          binding.textView5.setTag(null);
          binding.textView1.setTag(null);
          binding.textView2.setTag(null);
          binding.textView3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with the rebind queued.
          return binding;
        }
      case 297:
        {
          // Tag check for the stay badge layout.
          if (!"layout/layout_reservation_stay_badge_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_reservation_stay_badge is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReservationStayBadgeBinding.sViewsWithIds;
          // Five slots, indices 0 to 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ReservationStayBadgeBinding.sViewsWithIds);
          TextView textView1 = (TextView) bindings[1];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
          // The component comes last in this constructor.
          ReservationStayBadgeBinding binding = new ReservationStayBadgeBinding(view, textView1, textView2,
              constraintLayout3, constraintLayout4, component);
          binding.dirtyFlags = -1L;
          binding.textView1.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          // constraintLayout3 is cleared, but constraintLayout4 is not.
          binding.constraintLayout3.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after the standard setup.
          return binding;
        }
      case 298:
        {
          // Tag check for the stay image layout.
          if (!"layout/layout_reservation_stay_image_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_reservation_stay_image is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReservationStayImageBinding.sViewsWithIds;
          // Three slots: the root, a ConstraintLayout at 1 and an ImageView at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ReservationStayImageBinding.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          // Only the image view goes to the constructor.
          ReservationStayImageBinding binding = new ReservationStayImageBinding(component, view, imageView2);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned with every flag set.
          return binding;
        }
      case 299:
        // Short form for the stay order product info layout.
        if (!"layout/layout_reservation_stay_order_product_info_0".equals(tag)) {
          String message = MessageBuilder.concat(tag, "The tag for layout_reservation_stay_order_product_info is invalid. Received: ");
          throw new IllegalArgumentException(message);
        }
        // Returned directly after validation.
        return new ReservationStayOrderProductInfoBinding(view, component);
      case 300:
        {
          // Tag check for the stay product info layout, the last id in the range.
          if (!"layout/layout_reservation_stay_product_info_0".equals(tag)) {
            String message = MessageBuilder.concat(tag, "The tag for layout_reservation_stay_product_info is invalid. Received: ");
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ReservationStayProductInfoBinding.sViewsWithIds;
          // Five slots, indices 0 to 4. The root comes back at index 0 as rootLayout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null,
              ReservationStayProductInfoBinding.sViewsWithIds);
          TextView textView3 = (TextView) bindings[3];
          ImageView imageView4 = (ImageView) bindings[4];
          TextView textView2 = (TextView) bindings[2];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView textView1 = (TextView) bindings[1];
          // The component comes last, and imageView4 is not passed.
          ReservationStayProductInfoBinding binding = new ReservationStayProductInfoBinding(view, textView3,
              textView2, textView1, rootLayout, component);
          binding.dirtyFlags = -1L;
          binding.textView3.setTag(null);
          binding.textView2.setTag(null);
          binding.textView1.setTag(null);
          // Clearing rootLayout clears the root view's layout tag.
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          // Returned after the same final steps as every mapped case.
          return binding;
        }
      default:
        // Any id below 251 or above 300 reaches here. Null means this method did not handle the
        // id; no exception is thrown.
        return null;
    }
  }
}

/*
 * Turns an inflated layout root into its typed data-binding object by matching a numeric layout id
 * and the root's string tag. For each id from 401 to 429 the method first checks that the tag
 * names the expected layout. It then either hands the view to a binding constructor directly or
 * runs ViewDataBinding.mapBindings to collect the layout's child views into an array. Those array
 * slots are cast and passed to the binding, the binding is marked fully dirty, it is attached to
 * the root, and invalidateAll is called. A matching id with the wrong tag throws; an unknown id
 * yields null.
 */
package com.dordarix.dordarix;
import android.view.View;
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
import com.google.internal.BoundBadgeRecyclerViewPointHeaderBinding;
import com.google.internal.BoundProductPriceLayoutBinding;
import com.google.internal.BoundRecentlyStayItemLayoutBinding;
import com.google.internal.BoundRecyclerViewPointBinding;
import com.google.internal.BoundRecyclerViewDetailImageBinding;
import com.google.internal.BoundRecentlySearchStayLayoutBinding;
import com.google.internal.BoundPopularRecommendStayLayoutBinding;
import com.google.internal.BoundPopularRecommendStayItemLayoutBinding;
import com.google.internal.BoundPopularRecommendStayHeaderLayoutBinding;
import com.google.internal.BoundPopularKeywordStayLayoutBinding;
import com.google.internal.BoundPopularKeywordStayItemLayoutBinding;
import com.google.internal.BoundOptionLayoutBinding;
import com.google.internal.BoundOptionSectionItemLayoutBinding;
import com.google.internal.BoundOptionSectionItemItemLayoutBinding;
import com.google.internal.BoundOptionItemLayoutBinding;
import com.google.internal.BoundOptionFiledPlayOptionLayoutBinding;
import com.google.internal.BoundOptionFiledLayoutBinding;
import com.google.internal.BoundReviewBottomSheetLayoutBinding;
import com.google.internal.BoundReviewStarViewholderLayoutBinding;
import com.google.internal.BoundReviewViewholderImageLayoutBinding;
import com.google.internal.BoundReviewViewholderLayoutBinding;
import com.google.internal.BoundSortItemLayoutBinding;
import com.google.internal.BoundSortViewholderLayoutBinding;
import com.google.internal.BoundStayCategoryContentItemLayoutBinding;
import com.google.internal.BoundStayProductToolbarBinding;
import com.google.internal.BoundSubLocationStayItemLayoutBinding;
import com.google.internal.BoundToolBarLayoutBinding;
import com.google.internal.BoundTopBannerLayoutBinding;
import com.google.internal.BoundTopBannerViewholderLayoutBinding;
import com.google.internal.MessageBuilder;

/**
 * Maps layout ids to binding instances for the data-binding runtime; all per-layout logic lives in
 * the switch below, so adding a layout means adding one case with its id, tag string, slot count
 * and constructor call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Returns the binding for internalId, built over view, or null when the id is not one of 401 to
   * 429. Every matched case follows the same order: check the tag, map the child views, construct,
   * set mDirtyFlags to -1L, clear child tags, call setRootTag, then call invalidateAll. Reordering
   * these steps can leave a binding that is not findable from its root or that skips its first
   * full refresh.
   */
  private final ViewDataBinding internalGetViewDataBinding8(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs exactly one id with one expected tag string, so an id and its tag must be
    // kept in step when layouts are added or renamed.
    switch(internalId) {
      case 401: {
        // The constant is the receiver of equals, so a null tag gives false and reaches the throw
        // below rather than a NullPointerException.
        if ("layout/option_filed_layout_0".equals(tag)) {
          // mapBindings walks the view tree and returns an array sized by the count argument, here
          // 1, so only slot 0 exists. No include info and no id table are given, so views are
          // found only by their binding tags.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // Slot 0 is cast to RecyclerView; if the layout's root is another type this cast throws
          // ClassCastException before any binding exists.
          BoundOptionFiledLayoutBinding binding = new BoundOptionFiledLayoutBinding(component, view, ((androidx.recyclerview.widget.RecyclerView) bindings[0]));
          // -1L sets all 64 bits of the dirty mask, so every binding expression counts as changed
          // and the first execution refreshes all of them.
          binding.mDirtyFlags = -1L;
          ((RecyclerView) binding.recyclerView).setTag(null);
          // Attaches the binding to the root view so it can later be looked up from that view;
          // this must happen before the binding is handed out.
          binding.setRootTag(view);
          // Requests a full rebind. Because the dirty mask already has every bit set, the first
          // pass evaluates every expression rather than a subset.
          binding.invalidateAll();
          return binding;
        }
        // Reached when the id matched but the tag did not, including a null tag.
        // MessageBuilder.build receives the tag and a fixed prefix naming the expected layout, and
        // the result becomes the exception message.
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_filed_layout is invalid. Received: "));
      }
      case 402: {
        if ("layout/option_filed_play_option_layout_0".equals(tag)) {
          // The id table is read once here and passed again directly below; mapBindings uses it to
          // place views that are found by id instead of by tag.
          Object viewsWithIds = BoundOptionFiledPlayOptionLayoutBinding.sViewsWithIds;
          // A count of 7 gives slots 0 to 6. Each slot below is cast to the type the constructor
          // expects, in the constructor's parameter order, not in slot order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BoundOptionFiledPlayOptionLayoutBinding.sViewsWithIds);
          // Argument order differs from slot order. For example, the first view argument is slot 6
          // and the LinearLayout root is slot 0, passed sixth. Swapping two TextView slots would
          // compile and run but would bind text to the wrong view.
          BoundOptionFiledPlayOptionLayoutBinding binding = new BoundOptionFiledPlayOptionLayoutBinding(component, view, ((android.view.View) bindings[6]), ((android.widget.TextView) bindings[1]), ((android.widget.ImageView) bindings[5]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[4]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.TextView) bindings[2]));
          // Marks every expression dirty before the first refresh, as in each case.
          binding.mDirtyFlags = -1L;
          // Clears the tags of the views that mapBindings read, one call per field, while the
          // binding keeps its typed references.
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.detailText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.labelText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_filed_play_option_layout is invalid. Received: "));
      }
      case 403: {
        if ("layout/option_item_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // Single slot again: slot 0 is the LinearLayout root, stored as rootLayout.
          BoundOptionItemLayoutBinding binding = new BoundOptionItemLayoutBinding(component, view, ((android.widget.LinearLayout) bindings[0]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_item_layout is invalid. Received: "));
      }
      case 404: {
        if ("layout/option_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // Same single-slot shape as id 401, with the RecyclerView at slot 0 as the root.
          BoundOptionLayoutBinding binding = new BoundOptionLayoutBinding(component, view, ((androidx.recyclerview.widget.RecyclerView) bindings[0]));
          binding.mDirtyFlags = -1L;
          ((RecyclerView) binding.recyclerView).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_layout is invalid. Received: "));
      }
      case 405: {
        if ("layout/option_section_item_item_layout_0".equals(tag)) {
          // Here the constructor receives only the view and component, with view first, so all
          // child lookup and setup happen inside that constructor rather than in this case.
          return new BoundOptionSectionItemItemLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_section_item_item_layout is invalid. Received: "));
      }
      case 406: {
        if ("layout/option_section_item_layout_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          // Single-slot RecyclerView root, handled like ids 401 and 404.
          BoundOptionSectionItemLayoutBinding binding = new BoundOptionSectionItemLayoutBinding(component, view, ((androidx.recyclerview.widget.RecyclerView) bindings[0]));
          binding.mDirtyFlags = -1L;
          ((RecyclerView) binding.recyclerView).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for option_section_item_layout is invalid. Received: "));
      }
      case 407: {
        if ("layout/popular_keyword_stay_item_layout_0".equals(tag)) {
          // Two slots: slot 0 is the FrameLayout root and slot 1 is the keyword TextView, and both
          // have their tags cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          BoundPopularKeywordStayItemLayoutBinding binding = new BoundPopularKeywordStayItemLayoutBinding(component, view, ((android.widget.FrameLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.keywordText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for popular_keyword_stay_item_layout is invalid. Received: "));
      }
      case 408: {
        if ("layout/popular_keyword_stay_layout_0".equals(tag)) {
          // As with id 405, construction is left wholly to the two-argument constructor.
          return new BoundPopularKeywordStayLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for popular_keyword_stay_layout is invalid. Received: "));
      }
      case 409: {
        if ("layout/popular_recommend_stay_header_layout_0".equals(tag)) {
          // Delegates to the two-argument constructor, like ids 405 and 408.
          return new BoundPopularRecommendStayHeaderLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for popular_recommend_stay_header_layout is invalid. Received: "));
      }
      case 410: {
        if ("layout/popular_recommend_stay_item_layout_0".equals(tag)) {
          // Same two-slot layout as id 407: a FrameLayout root at slot 0 and a TextView at slot 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
          BoundPopularRecommendStayItemLayoutBinding binding = new BoundPopularRecommendStayItemLayoutBinding(component, view, ((android.widget.FrameLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for popular_recommend_stay_item_layout is invalid. Received: "));
      }
      case 411: {
        if ("layout/popular_recommend_stay_layout_0".equals(tag)) {
          Object viewsWithIds = BoundPopularRecommendStayLayoutBinding.sViewsWithIds;
          // Two slots with an id table: slot 0 is the LinearLayout root and slot 1 the
          // RecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BoundPopularRecommendStayLayoutBinding.sViewsWithIds);
          // This constructor takes the view first and the component last, unlike most cases where
          // the component comes first; the parameter order must follow each binding's own
          // signature.
          BoundPopularRecommendStayLayoutBinding binding = new BoundPopularRecommendStayLayoutBinding(view, ((android.widget.LinearLayout) bindings[0]), ((androidx.recyclerview.widget.RecyclerView) bindings[1]), component);
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for popular_recommend_stay_layout is invalid. Received: "));
      }
      case 412: {
        if ("layout/product_price_layout_0".equals(tag)) {
          Object viewsWithIds = BoundProductPriceLayoutBinding.sViewsWithIds;
          // Four slots, 0 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, BoundProductPriceLayoutBinding.sViewsWithIds);
          // Slots 1 to 3 are cast to locals here; each cast still throws ClassCastException if the
          // slot holds a view of another type, so the layout's view types must match.
          ImageView leadingImage = (ImageView) bindings[1];
          ImageView trailingImage = (ImageView) bindings[3];
          TextView labelText = (TextView) bindings[2];
          // This constructor takes a plain 0 as its third argument rather than mapped views.
          BoundProductPriceLayoutBinding binding = new BoundProductPriceLayoutBinding(component, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for product_price_layout is invalid. Received: "));
      }
      case 413: {
        if ("layout/recently_search_stay_layout_0".equals(tag)) {
          // Delegates to the two-argument constructor.
          return new BoundRecentlySearchStayLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for recently_search_stay_layout is invalid. Received: "));
      }
      case 414: {
        if ("layout/recently_stay_item_layout_0".equals(tag)) {
          Object viewsWithIds = BoundRecentlyStayItemLayoutBinding.sViewsWithIds;
          // Five slots, 0 to 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, BoundRecentlyStayItemLayoutBinding.sViewsWithIds);
          // Slots are passed in the order 3, 4, 0, 2, 1; slot 0 is the RelativeLayout root held as
          // rootLayout.
          BoundRecentlyStayItemLayoutBinding binding = new BoundRecentlyStayItemLayoutBinding(component, view, ((android.widget.ImageView) bindings[3]), ((android.view.View) bindings[4]), ((android.widget.RelativeLayout) bindings[0]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for recently_stay_item_layout is invalid. Received: "));
      }
      case 415: {
        if ("layout/recycler_view_detail_image_0".equals(tag)) {
          Object viewsWithIds = BoundRecyclerViewDetailImageBinding.sViewsWithIds;
          // Two slots: the FrameLayout root at 0 and an ImageView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BoundRecyclerViewDetailImageBinding.sViewsWithIds);
          FrameLayout rootLayout = (FrameLayout) bindings[0];
          ImageView detailImage = (ImageView) bindings[1];
          // Only the root local is passed to the constructor, and its tag is cleared through the
          // binding's rootLayout field.
          BoundRecyclerViewDetailImageBinding binding = new BoundRecyclerViewDetailImageBinding(component, view, rootLayout);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) binding.rootLayout).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for recycler_view_detail_image is invalid. Received: "));
      }
      case 416: {
        if ("layout/recycler_view_point_0".equals(tag)) {
          Object viewsWithIds = BoundRecyclerViewPointBinding.sViewsWithIds;
          // Seven slots, 0 to 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BoundRecyclerViewPointBinding.sViewsWithIds);
          // Slot 1 is cast to LinearLayout, so a layout change there fails at this cast.
          LinearLayout pointLayout = (LinearLayout) bindings[1];
          // The five TextViews come from slots 6, 3, 2, 4 and 5 in that order; slot 0 is not
          // passed in.
          BoundRecyclerViewPointBinding binding = new BoundRecyclerViewPointBinding(component, view, ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[5]));
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for recycler_view_point is invalid. Received: "));
      }
      case 417: {
        if ("layout/recycler_view_point_header_0".equals(tag)) {
          Object viewsWithIds = BoundBadgeRecyclerViewPointHeaderBinding.sViewsWithIds;
          // Seven slots, 0 to 6, filled using this binding's id table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BoundBadgeRecyclerViewPointHeaderBinding.sViewsWithIds);
          // Slots 3 to 6 are cast into locals; as elsewhere, a wrong view type throws at the cast.
          TextView summaryText = (TextView) bindings[3];
          TextView noticeText = (TextView) bindings[6];
          TextView detailText = (TextView) bindings[5];
          RelativeLayout detailLayout = (RelativeLayout) bindings[4];
          // Only slots 2 and 1 reach the constructor, in that order.
          BoundBadgeRecyclerViewPointHeaderBinding binding = new BoundBadgeRecyclerViewPointHeaderBinding(component, view, ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          binding.labelText.setTag(null);
          binding.valueText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for recycler_view_point_header is invalid. Received: "));
      }
      case 418: {
        if ("layout/review_bottom_sheet_layout_0".equals(tag)) {
          // Delegates to the two-argument constructor.
          return new BoundReviewBottomSheetLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for review_bottom_sheet_layout is invalid. Received: "));
      }
      case 419: {
        if ("layout/review_star_viewholder_layout_0".equals(tag)) {
          // Delegates to the two-argument constructor.
          return new BoundReviewStarViewholderLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for review_star_viewholder_layout is invalid. Received: "));
      }
      case 420: {
        if ("layout/review_viewholder_image_layout_0".equals(tag)) {
          Object viewsWithIds = BoundReviewViewholderImageLayoutBinding.sViewsWithIds;
          // Two slots: the FrameLayout root at 0 and an ImageView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BoundReviewViewholderImageLayoutBinding.sViewsWithIds);
          // Only the ImageView at slot 1 is passed in; the root's tag is cleared from the array on
          // the next line.
          BoundReviewViewholderImageLayoutBinding binding = new BoundReviewViewholderImageLayoutBinding(component, view, ((android.widget.ImageView) bindings[1]));
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for review_viewholder_image_layout is invalid. Received: "));
      }
      case 421: {
        if ("layout/review_viewholder_layout_0".equals(tag)) {
          // Delegates to the two-argument constructor.
          return new BoundReviewViewholderLayoutBinding(view, component);
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for review_viewholder_layout is invalid. Received: "));
      }
      case 422: {
        if ("layout/sort_item_layout_0".equals(tag)) {
          Object viewsWithIds = BoundSortItemLayoutBinding.sViewsWithIds;
          // Four slots, 0 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, BoundSortItemLayoutBinding.sViewsWithIds);
          // Slots go in the order 3, 0, 2, 1; slot 0 is the RelativeLayout root and is the only
          // view whose tag is cleared.
          BoundSortItemLayoutBinding binding = new BoundSortItemLayoutBinding(component, view, ((android.view.View) bindings[3]), ((android.widget.RelativeLayout) bindings[0]), ((android.widget.ImageView) bindings[2]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for sort_item_layout is invalid. Received: "));
      }
      case 423: {
        if ("layout/sort_viewholder_layout_0".equals(tag)) {
          Object viewsWithIds = BoundSortViewholderLayoutBinding.sViewsWithIds;
          // Three slots: the RelativeLayout root at 0, a TextView at 1 and a LinearLayout at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, BoundSortViewholderLayoutBinding.sViewsWithIds);
          // Constructor with view first and component last, taking slot 2 and then slot 1.
          BoundSortViewholderLayoutBinding binding = new BoundSortViewholderLayoutBinding(view, ((android.widget.LinearLayout) bindings[2]), ((android.widget.TextView) bindings[1]), component);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for sort_viewholder_layout is invalid. Received: "));
      }
      case 424: {
        if ("layout/stay_category_content_item_layout_0".equals(tag)) {
          Object viewsWithIds = BoundStayCategoryContentItemLayoutBinding.sViewsWithIds;
          // 25 slots, 0 to 24, the largest array in this method; every index passed below must
          // stay under 25, or the access throws ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, null, BoundStayCategoryContentItemLayoutBinding.sViewsWithIds);
          // Slot 23 is cast to ImageView; it is the one slot read outside the constructor call.
          ImageView extraImage = (ImageView) bindings[23];
          // Twenty-four slots are passed in the constructor's own order, so a reordering of its
          // parameters must be mirrored here. Slot 0 is the LinearLayout root, and the list also
          // includes a TabLayout, a RatingBar, a RecyclerView and a ViewPager2.
          BoundStayCategoryContentItemLayoutBinding binding = new BoundStayCategoryContentItemLayoutBinding(component, view, ((android.widget.ImageView) bindings[18]), ((android.widget.ImageView) bindings[19]), ((android.widget.LinearLayout) bindings[17]), ((android.widget.TextView) bindings[1]), ((androidx.recyclerview.widget.RecyclerView) bindings[20]), ((com.google.android.material.tabs.TabLayout) bindings[14]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[7]), ((android.widget.ImageView) bindings[16]), ((android.widget.TextView) bindings[11]), ((android.widget.RatingBar) bindings[8]), ((android.widget.FrameLayout) bindings[24]), ((android.widget.RelativeLayout) bindings[21]), ((android.widget.TextView) bindings[10]), ((android.widget.LinearLayout) bindings[22]), ((android.widget.LinearLayout) bindings[0]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[6]), ((android.widget.TextView) bindings[9]), ((android.widget.ImageView) bindings[15]), ((android.widget.LinearLayout) bindings[12]), ((android.widget.TextView) bindings[2]), ((androidx.viewpager2.widget.ViewPager2) bindings[13]));
          // Marks all expressions dirty; with this many bound views the first full refresh touches
          // every one of them.
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.infoText.setTag(null);
          binding.detailText.setTag(null);
          binding.priceText.setTag(null);
          binding.ratingBar.setTag(null);
          binding.noteText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.labelText.setTag(null);
          binding.captionText.setTag(null);
          binding.summaryText.setTag(null);
          binding.extraText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for stay_category_content_item_layout is invalid. Received: "));
      }
      case 425: {
        if ("layout/stay_product_toolbar_0".equals(tag)) {
          Object viewsWithIds = BoundStayProductToolbarBinding.sViewsWithIds;
          // Six slots, 0 to 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BoundStayProductToolbarBinding.sViewsWithIds);
          // The ConstraintLayout root is slot 0; the component is passed last, as in the other
          // view-first constructors.
          BoundStayProductToolbarBinding binding = new BoundStayProductToolbarBinding(view, ((android.widget.FrameLayout) bindings[2]), ((android.widget.ImageView) bindings[3]), ((android.widget.ImageView) bindings[5]), ((android.widget.ImageView) bindings[4]), ((android.widget.TextView) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), component);
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for stay_product_toolbar is invalid. Received: "));
      }
      case 426: {
        if ("layout/sub_location_stay_item_layout_0".equals(tag)) {
          Object viewsWithIds = BoundSubLocationStayItemLayoutBinding.sViewsWithIds;
          // Two slots: the RelativeLayout root at 0 and a TextView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BoundSubLocationStayItemLayoutBinding.sViewsWithIds);
          BoundSubLocationStayItemLayoutBinding binding = new BoundSubLocationStayItemLayoutBinding(component, view, ((android.widget.RelativeLayout) bindings[0]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for sub_location_stay_item_layout is invalid. Received: "));
      }
      case 427: {
        if ("layout/tool_bar_layout_0".equals(tag)) {
          Object viewsWithIds = BoundToolBarLayoutBinding.sViewsWithIds;
          // Two slots: a Toolbar root at 0 and a TextView at 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, BoundToolBarLayoutBinding.sViewsWithIds);
          // The Toolbar's class comes from the AppCompat library, so the root must be that Toolbar
          // type for the cast to succeed.
          BoundToolBarLayoutBinding binding = new BoundToolBarLayoutBinding(component, view, ((androidx.appcompat.widget.Toolbar) bindings[0]), ((android.widget.TextView) bindings[1]));
          binding.mDirtyFlags = -1L;
          binding.toolbar.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for tool_bar_layout is invalid. Received: "));
      }
      case 428: {
        if ("layout/top_banner_layout_0".equals(tag)) {
          Object viewsWithIds = BoundTopBannerLayoutBinding.sViewsWithIds;
          // Seven slots, 0 to 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BoundTopBannerLayoutBinding.sViewsWithIds);
          // Slot 5 is cast to ConstraintLayout here; the constructor does not receive it.
          ConstraintLayout bannerLayout = (ConstraintLayout) bindings[5];
          // Slots 0, 2, 1, 3, 4 and 6 are passed in that order, with the ConstraintLayout root at
          // slot 0.
          BoundTopBannerLayoutBinding binding = new BoundTopBannerLayoutBinding(component, view, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[3]), ((android.widget.TextView) bindings[4]), ((android.widget.ImageView) bindings[6]));
          binding.mDirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.descriptionText.setTag(null);
          binding.captionText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for top_banner_layout is invalid. Received: "));
      }
      case 429: {
        if ("layout/top_banner_viewholder_layout_0".equals(tag)) {
          Object viewsWithIds = BoundTopBannerViewholderLayoutBinding.sViewsWithIds;
          // Three slots: the ConstraintLayout root at 0, a TextView at 1 and a ViewPager2 at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, BoundTopBannerViewholderLayoutBinding.sViewsWithIds);
          // Slots go in the order 1, 0, 2, matching the constructor's parameters.
          BoundTopBannerViewholderLayoutBinding binding = new BoundTopBannerViewholderLayoutBinding(component, view, ((android.widget.TextView) bindings[1]), ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]), ((androidx.viewpager2.widget.ViewPager2) bindings[2]));
          binding.mDirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(MessageBuilder.build(tag, "The tag for top_banner_viewholder_layout is invalid. Received: "));
      }
    }
    // Ids outside 401 to 429 return null instead of throwing, unlike a known id with a wrong tag;
    // callers must handle a null result.
    return null;
  }

}

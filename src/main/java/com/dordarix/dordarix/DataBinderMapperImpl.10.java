/*
 * Holds a fixed table from integer data-binding property IDs to their names, kept in a nested
 * holder class whose static initializer fills a SparseArray exactly once. Callers read a name by
 * passing its ID to get. The only shared state is that static array. Nothing else is computed, and
 * no call order is needed beyond the class being initialized on first use.
 */
package com.dordarix.dordarix;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;

/**
 * Nesting the table in its own static class means the table is built only when
 * BindingPropertyNames is first used, not when DataBinderMapperImpl loads, since Java initializes
 * each class separately.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps binding property IDs to their property names.
  public static final class BindingPropertyNames {
    /**
     * The capacity of 121 matches the 121 keys, 0 through 120, put below, so the array never has
     * to grow while it is filled. A lookup with get(id) does a binary search over the sorted keys:
     * for example, get(60) returns "item", while an ID outside 0..120 returns null. The final
     * modifier fixes only the reference, and the contents can still change through put.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(121);
    
    static {
      // ID 0 is "_all", the data binding library's ID for a change covering every property. The
      // names from ID 1 on run in alphabetical order, so each ID is that name's rank in the sorted
      // list: "action" is 1 and "writableReservationItemViewHolder" is 120.
      propertyNames.put(0, "_all");
      // Keys are put in ascending order, so each put lands past the current last key and appends
      // without shifting any earlier entries.
      propertyNames.put(1, "action");
      propertyNames.put(2, "activity");
      propertyNames.put(3, "activityViewModel");
      propertyNames.put(4, "addressPk");
      propertyNames.put(5, "badgeType");
      propertyNames.put(6, "cancelInfo");
      propertyNames.put(7, "canceledProductViewHolder");
      propertyNames.put(8, "childBirth");
      propertyNames.put(9, "childListFragment");
      propertyNames.put(10, "cleanStar");
      propertyNames.put(11, "component");
      propertyNames.put(12, "content");
      propertyNames.put(13, "contentImages");
      propertyNames.put(14, "contentInfoData");
      propertyNames.put(15, "contentReviewPhotoRenewalViewHolder");
      propertyNames.put(16, "contentWebViewViewModel");
      propertyNames.put(17, "couponActivity");
      propertyNames.put(18, "curationActivity");
      propertyNames.put(19, "date");
      propertyNames.put(20, "districtFragment");
      propertyNames.put(21, "dormancyActivity");
      propertyNames.put(22, "errorPageEndSpannableComponent");
      propertyNames.put(23, "errorPageTitleSpannableComponent");
      propertyNames.put(24, "evaluation");
      propertyNames.put(25, "expandListener");
      propertyNames.put(26, "expiredAmount");
      propertyNames.put(27, "filterActivity");
      propertyNames.put(28, "filterType");
      propertyNames.put(29, "fontType");
      propertyNames.put(30, "fragment");
      propertyNames.put(31, "images");
      propertyNames.put(32, "isActive");
      propertyNames.put(33, "isCheck");
      propertyNames.put(34, "isCheckIn");
      propertyNames.put(35, "isDisable");
      propertyNames.put(36, "isEmpty");
      propertyNames.put(37, "isFirstItem");
      propertyNames.put(38, "isFloating");
      propertyNames.put(39, "isFromMyPage");
      propertyNames.put(40, "isLast");
      propertyNames.put(41, "isLastItem");
      propertyNames.put(42, "isLoading");
      propertyNames.put(43, "isLoungeProduct");
      propertyNames.put(44, "isNewContents");
      propertyNames.put(45, "isOpen");
      propertyNames.put(46, "isPartialUseable");
      propertyNames.put(47, "isPreReservation");
      propertyNames.put(48, "isSelected");
      propertyNames.put(49, "isSelectedPage");
      propertyNames.put(50, "isSingUp");
      propertyNames.put(51, "isStandbyReservation");
      propertyNames.put(52, "isStarDetail");
      propertyNames.put(53, "isStartItem");
      propertyNames.put(54, "isSuccess");
      propertyNames.put(55, "isTextVisible");
      propertyNames.put(56, "isTicketAvailable");
      propertyNames.put(57, "isVisibleCheckIcon");
      propertyNames.put(58, "isVisibleToolbar");
      propertyNames.put(59, "isWishSelected");
      // Each key is used once, so each ID maps to exactly one string. A second put with an
      // existing key would replace the earlier name rather than add a new entry.
      propertyNames.put(60, "item");
      propertyNames.put(61, "likeListActivity");
      propertyNames.put(62, "locationMapFragment");
      propertyNames.put(63, "locationRecentlyViewHolder");
      propertyNames.put(64, "locationStar");
      propertyNames.put(65, "locationViewHolder");
      propertyNames.put(66, "model");
      propertyNames.put(67, "moreVisible");
      propertyNames.put(68, "myReviewActivity");
      propertyNames.put(69, "name");
      propertyNames.put(70, "needLine");
      propertyNames.put(71, "notice");
      propertyNames.put(72, "optionPageFragmentViewModel");
      propertyNames.put(73, "paymentCancellationActivity");
      propertyNames.put(74, "paymentDetails");
      propertyNames.put(75, "photoCount");
      propertyNames.put(76, "placeStar");
      propertyNames.put(77, "play");
      propertyNames.put(78, "pointAmount");
      propertyNames.put(79, "productInfo");
      propertyNames.put(80, "productOptionsItemData");
      propertyNames.put(81, "productTitle");
      propertyNames.put(82, "profileChangeActivity");
      propertyNames.put(83, "pushNoticeEndDialog");
      propertyNames.put(84, "readyToPaymentActivity");
      propertyNames.put(85, "readyToPaymentChildViewHolder");
      propertyNames.put(86, "readyToPaymentPaymentMethodItemViewHolder");
      propertyNames.put(87, "readyToPaymentPaymentMethodViewHolder");
      propertyNames.put(88, "readyToPaymentShipmentViewHolder");
      propertyNames.put(89, "receipt");
      propertyNames.put(90, "receiptViewHolder");
      propertyNames.put(91, "refundInfoActivity");
      propertyNames.put(92, "refundInfoViewModel");
      propertyNames.put(93, "reservationButton");
      propertyNames.put(94, "reservationViewModel");
      propertyNames.put(95, "reservations");
      propertyNames.put(96, "review");
      propertyNames.put(97, "reviewCount");
      propertyNames.put(98, "reviewGrade");
      propertyNames.put(99, "reviewPhotoDetailActivity");
      propertyNames.put(100, "reviewPhotoListActivity");
      propertyNames.put(101, "reviewPhotos");
      propertyNames.put(102, "selectTicketModel");
      propertyNames.put(103, "selectedRegionViewHolder");
      propertyNames.put(104, "serviceStar");
      propertyNames.put(105, "settingActivity");
      propertyNames.put(106, "settingViewModel");
      propertyNames.put(107, "star");
      propertyNames.put(108, "state");
      propertyNames.put(109, "stay");
      propertyNames.put(110, "stopShimmer");
      propertyNames.put(111, "supportedCategoriesEventViewHolder");
      propertyNames.put(112, "supportedCategoriesViewHolder");
      propertyNames.put(113, "supportedCategoryEventImageItemViewHolder");
      propertyNames.put(114, "title");
      propertyNames.put(115, "type");
      propertyNames.put(116, "url");
      propertyNames.put(117, "viewHolder");
      propertyNames.put(118, "viewModel");
      propertyNames.put(119, "vm");
      // Key 120 is the highest, so after this line size() returns 121 and the IDs have no gaps. A
      // get with any int from 0 to 120 therefore returns a name, never null.
      propertyNames.put(120, "writableReservationItemViewHolder");
    }
  }

}

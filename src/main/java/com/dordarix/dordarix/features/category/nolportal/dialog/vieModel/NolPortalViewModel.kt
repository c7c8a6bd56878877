/*
 * Holds the state and analytics for a category-list dialog and converts server response items into
 * the list's category model. The view model declares several single-shot events (items, error,
 * success, selection, open, dismiss, loading) that the dialog observes. Its one instance method,
 * trackCategoryClick, sends a category-click analytics event. The static toCategoryItem maps one
 * response item into a CategoryListItem.Category and fills every missing optional value with a
 * default.
 */
package com.dordarix.dordarix.features.category.nolportal.dialog.vieModel

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.BaseViewModel
import com.google.internal.CategoryListItem
import com.google.internal.DataRepository
import com.google.internal.DialogManager
import com.google.internal.SingleLiveEvent
import com.google.internal.Unit
import com.dordarix.model.rp.RpNolPortal

import java.util.ArrayList
import java.util.HashMap

/**
 * 놀포탈 Dialog view model
 */
class NolPortalViewModel(
    private val repository: DataRepository,
    private val popupManager: DialogManager,
    private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils
) : BaseViewModel() {

    val items: SingleLiveEvent<ArrayList<CategoryListItem>> = SingleLiveEvent<ArrayList<CategoryListItem>>()
    val errorEvent = SingleLiveEvent<Unit>()
    val successEvent = SingleLiveEvent<Unit>()
    val categorySelected = SingleLiveEvent<CategoryListItem.Category>()
    val categoryOpened = SingleLiveEvent<CategoryListItem.Category>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val loadingEvent = SingleLiveEvent<Unit>()

    /**
     * Logs the event under amp_click_category with four properties: CategoryPk, SubCategoryPk,
     * CategoryName and Position. The two pk arguments are typed Any, so a caller may pass either a
     * number or a string and it goes into the map as given.
     */
    fun trackCategoryClick(categoryName : String, position: String, categoryPk: Any, subCategoryPk: Any) {
        val map = HashMap<String,Any>()
        map["CategoryPk"] = categoryPk
        map["SubCategoryPk"] = subCategoryPk
        map["CategoryName"] = categoryName
        map["Position"] = position
        amplitudeAnalyticsUtils.logEvent("amp_click_category", map)
    }

    companion object {
        /**
         * rpNolPortal.data.itemData to CategoryItem
         */
        @JvmStatic
        fun toCategoryItem(data: RpNolPortal.Data.ItemData): CategoryListItem.Category {
            // The pk becomes a string, so a pk of 42 is stored as "42".
            val pk = data.pk.toString()
            val title = data.title
            val serviceTarget = data.target
            // A Target is built even when data.target is null. In that case all four of its fields
            // are null rather than the target itself being null.
            val target = CategoryListItem.Target(
                id = serviceTarget?.id,
                categoryId = serviceTarget?.categoryId,
                categoryName = serviceTarget?.categoryName,
                url = serviceTarget?.url
            )
            // A null flag is read as false. The Category therefore never holds null for
            // isRegionRelated or isExtraDataReady.
            val isRegionRelated = data.isRegionRelated ?: false
            val extraData = data.extraData
            val isExtraDataReady = extraData?.isReady ?: false
            val extraDataReadyMessage = extraData?.readyMessage
            // A missing extraData, or missing district fields, yields empty strings.
            // extraDataReadyMessage, by contrast, stays nullable.
            val districtId = extraData?.districtId ?: ""
            val districtName = extraData?.districtName ?: ""
            return CategoryListItem.Category(
                pk = pk,
                title = title,
                target = target,
                isRegionRelated = isRegionRelated,
                isExtraDataReady = isExtraDataReady,
                extraDataReadyMessage = extraDataReadyMessage,
                districtId = districtId,
                districtName = districtName
            )
        }
    }
}

package com.google.internal

import java.io.Serializable

/** A list of contents that the app shows: play (its typo kept as the code spells it) or stay. */
enum class ContentType { PlAY, STAY, CONTENT_STAY }

/** Which search the main screen's search tab shows. */
enum class SearchType { PLAY, STAY }

/** The main screen's tabs under the names the category and detail screens use. */
object MainPage {
    object MainPageTypeValues {
        val MainPageHomeTypeFragment = com.google.internal.MainPageType.MainPageTypeValues.MainPageHomeTypeFragment
        val SearchTypeFragment = com.google.internal.MainPageType.MainPageTypeValues.SearchTypeFragment
        val LabTypeFragment = com.google.internal.MainPageType.MainPageTypeValues.LabTypeFragment
        val MyPageTypeFragment = com.google.internal.MainPageType.MainPageTypeValues.MyPageTypeFragment
    }

    val MainPageType = MainPageTypeValues
}

/** The sub-main page a list was opened from: play or stay. */
enum class StayPlayTypeModel { SubMainPlayTypeFragment, SubMainStayTypeFragment }

/** A point as (latitude, longitude). */
typealias LatLngPair = kotlin.Pair<Double, Double>

/**
 * What a play category list shows: the category, the sub-district (code and name) or the point it
 * is near, and how the screen behaves (its tabs, its filter, whether it hands the area back).
 */
data class CategoryListRequest(
    val favorited: Int = 0,
    val subDistrictCode: Int = 0,
    val categoryId: String = "",
    val latlng: LatLngPair? = null,
    val subDistrictName: String = "",
    val withUrl: Boolean = false,
    val isByCurrent: Boolean = false,
    val isFavorited: Boolean = false,
    val showAllTabOnly: Boolean = false,
    val useFilter: Boolean = true,
    val returnsSubDistrict: Boolean = false,
    val subCategoryId: Int = 0,
    val filter: com.dordarix.model.dordarixModel.PlayFilterModel? = null,
) : Serializable

/** The play category list's request under the name its screens pass it by. */
typealias CategoryConfig = CategoryListRequest

/** A tab of a category list: a sub-category, or 0 for all of the category. */
data class CategoryTab(val id: Int, val name: String) : Serializable

/** The tabs a category list shows for its request. */
data class CategoryTabsModel(val request: CategoryListRequest, val tabs: ArrayList<CategoryTab>)

/** How a category list was reached (a home section, a curation …); it is passed on as an extra. */
enum class ListContentType { CATEGORY }

/** The dialog manager the portal's view model is handed: the app's one-dialog-at-a-time manager. */
typealias DialogManager = PaymentDialogManager

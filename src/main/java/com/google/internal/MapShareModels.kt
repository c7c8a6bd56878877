package com.google.internal

import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpCategory
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** What the map screen shows: nothing yet, play contents, or stays. */
open class MapOrbitState(val mode: Mode) : UiState {
    sealed class Mode {
        object None : Mode()

        class Play(
            val categoryConfig: CategoryConfig?,
            val firstLatLngPair: LatLngPair?,
            val filter: PlayFilterModel,
        ) : Mode()

        class Stay(val filterSet: StayFilterSet, val filter: StayFilterModel) : Mode()
    }
}

/** The map screen's state as its view model makes it; [Defaults] names the first one. */
class MapUiState(mode: Mode) : MapOrbitState(mode) {
    enum class Defaults(val value: Mode) { Initial(Mode.None) }
}

/** What the map screen is told to do once. */
sealed class MapSideEffect {
    class UpdateTitle(val text: String) : MapSideEffect()
    class UpdateFilterIcon(val hasFilter: Boolean) : MapSideEffect()
    class ShowStayCalendar(val stayMode: MapOrbitState.Mode.Stay) : MapSideEffect()
    class ShowPeopleCount(val stayMode: MapOrbitState.Mode.Stay) : MapSideEffect()
    class UpdateCategories(val categories: List<RpCategory.DataBean.CategoryBean.CategoriesBean>?) : MapSideEffect()
    class MyDistrictState(val isSelected: Boolean, val postDelayedReset: Boolean) : MapSideEffect()
    class CurrentLocationState(val isSelected: Boolean) : MapSideEffect()
    object ShowMapControls : MapSideEffect()
    object HideMapControls : MapSideEffect()
}

/** An event of the map screen's view model. */
interface MapEvent

/** The stay search the map shows: its dates and guests, and whether the map shows the content tabs. */
data class StayFilterSet(
    var inOutDateRange: CheckInOutModel = CheckInOutModel(),
    var showContentTab: Boolean = true,
) : Serializable

/** The stay filter's choices (type, price) that the map hands on to its stay list. */
data class StayFilterModel(var type: String? = null, var minPrice: Int? = null, var maxPrice: Int? = null) : Serializable

/** Dates as the map screen takes them. */
object DateUtil {
    /** Tomorrow and the day after, in Korea: a stay's default check-in and check-out. */
    fun getDefaultCheckInOut(): Pair<Calendar, Calendar> {
        val zone = TimeZone.getTimeZone("Asia/Seoul")
        val checkIn = Calendar.getInstance(zone, Locale.KOREA).apply { add(Calendar.DAY_OF_YEAR, 1) }
        val checkOut = (checkIn.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        return checkIn to checkOut
    }
}

/** A text view's colour from a colour resource. */
object TextViewUtil {
    fun setTextColorRes(view: android.widget.TextView, colorRes: Int) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, colorRes))
    }
}

/** A view's background or image from a drawable resource. */
object ViewDrawableUtil {
    fun setDrawableRes(drawableRes: Int, view: android.view.View) {
        if (view is android.widget.ImageView) view.setImageResource(drawableRes) else view.setBackgroundResource(drawableRes)
    }
}

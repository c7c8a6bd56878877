package com.google.internal

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.map.stay.screen.container.MapStayActivity
import com.dordarix.model.rp.RpAccommodations
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import java.util.Calendar

/** A screen that shows a map and is told when it is ready. */
interface MapScreen : OnMapReadyCallback

/** Binding of `activity_location_map_only_title_stay`: the stay map with its dates bar and the card of a stay. */
class ActivityLocationMapOnlyTitleStayBinding(root: View) : SimpleDataBinding(root) {
    val addressText: TextView = root.requireViewById(R.id.stayMapAddressText)
    val stayInfoText: TextView = root.requireViewById(R.id.stayMapInfoText)
    val checkInLayout: View = root.requireViewById(R.id.stayMapCheckInLayout)
    val currentPositionButton: View = root.requireViewById(R.id.stayMapCurrentPosition)
    val bottomSheetLayout: View = root.requireViewById(R.id.stayMapBottomSheet)
    val card: TextView = root.requireViewById(R.id.stayMapCard)
    val bottomSheetButton: View = root.requireViewById(R.id.stayMapCardClose)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityLocationMapOnlyTitleStayBinding(inflater.inflate(R.layout.activity_location_map_only_title_stay, null, false))
    }
}

/** A stay on the map: its [pk], and its [detail] (where it is, the label of its marker). */
class MapProduct(val pk: String, private val detail: Detail, val stay: RpAccommodations.Data.Accommodation) {
    fun detail() = detail

    class Detail(val location: DoublePair?, val label: Label?)
    class Label(val text: String?)

    companion object {
        fun of(stay: RpAccommodations.Data.Accommodation) = MapProduct(
            stay.id.orEmpty(),
            Detail(stay.location?.lat?.let { lat -> stay.location.lon?.let { DoublePair(lat, it) } },
                Label(stay.price?.discount?.let { TextFormatter.formatPrice(it.toString()) })),
            stay,
        )
    }
}

/** What a marker carries: its stay and whether it is the chosen one. */
class MarkerTag(val product: MapProduct, var isSelected: Boolean = false)

/** The stay map's markers (`GM1`): [Initial] none asked for yet, [Empty] none found, [Loaded] the stays found. */
sealed class MapMarkers {
    class Initial(val data: Any?) : MapMarkers()
    object Empty : MapMarkers()
    class Loaded(val markers: List<MapProduct>) : MapMarkers()

    companion object {
        /** The first state, before any search (`GM1.a(null)`). */
        fun a(data: Any?): MapMarkers = Initial(data)
    }
}

typealias GM1 = MapMarkers

/** The stay map's state (`uE0`): its markers. */
class MapState(val markerState: MapMarkers) : Uu1

typealias uE0 = MapState

/** What the stay map is told to do once. */
sealed class MapStaySideEffect {
    object ShowBottomSheet : MapStaySideEffect()
    object HideBottomSheet : MapStaySideEffect()
    class NavigateToDetail(val pk: String) : MapStaySideEffect()
    class ShowToast(val message: String) : MapStaySideEffect()
    object ShowCalendar : MapStaySideEffect()
    object RequestLocation : MapStaySideEffect()
}

/** A marker's colours. */
enum class ColorType { PRIMARY, WHITE }

/** A marker's look: its price label, white or in the primary colour when chosen. */
class MarkerView(context: Context) : AppCompatTextView(context) {
    var colorType = ColorType.WHITE
        private set

    init {
        setPadding(NB1.d(8), NB1.d(4), NB1.d(8), NB1.d(4))
    }

    fun setColorType(type: ColorType) {
        colorType = type
        setBackgroundColor(if (type == ColorType.PRIMARY) context.getColor(R.color.primary) else Color.WHITE)
        setTextColor(if (type == ColorType.PRIMARY) Color.WHITE else Color.BLACK)
    }
}

/** "성인 2명" for a [count] of [label]. */
object CountFormatter {
    fun format(count: Int, label: String) = "$label ${count}명"
}

/** A size in dp as pixels. */
val Int.intDp: Int get() = NB1.d(this)

/** The card of the chosen stay in the bottom sheet; its tap hands the stay's pk to [onClick]. */
class OverlayHelper(private val activity: MapStayActivity, private val onClick: (String) -> kotlin.Unit) {
    fun show(product: MapProduct) {
        val stay = product.stay
        val place = listOfNotNull(stay.type, stay.shortAddress?.sido, stay.shortAddress?.gugun).joinToString(" ")
        activity.binding.card.text = activity.getString(R.string.stay_map_card, stay.name.orEmpty(), place, stay.price?.discount ?: 0)
        activity.binding.card.setOnClickListener { onClick(product.pk) }
    }
}

/** The markers of [next] replace those on the map; a marker's tap chooses it and shows its card. */
class MarkerRefresher(
    private val next: List<MapProduct>,
    private val previous: ArrayList<Marker>,
    private val activity: MapStayActivity,
    private val toDelete: ArrayList<Marker>,
) : OnMapReadyCallback {
    override fun onMapReady(naverMap: NaverMap) {
        toDelete.addAll(previous)
        toDelete.forEach { it.j(null) }
        previous.clear()
        next.forEach { product ->
            val location = product.detail().location ?: return@forEach
            val marker = Marker().apply {
                position = LatLng(location.first, location.second)
                captionText = product.stay.name.orEmpty()
                tag = MarkerTag(product)
                onClickListener = Marker.OnClickListener { chosen ->
                    (chosen.tag as MarkerTag).isSelected = true
                    activity.updateMarkerIcon(chosen)
                    activity.deselectMarkers(chosen.position)
                    activity.overlayHelperLazy.value.show(product)
                    activity.viewModel.postSideEffect(MapStaySideEffect.ShowBottomSheet)
                    true
                }
            }
            activity.updateMarkerIcon(marker)
            marker.j(naverMap)
            previous += marker
        }
    }
}

/** The card slid up: the stay map's card is shown, so its tap opens the stay. */
class SlideUpAnimationListener(private val activity: MapStayActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.viewModel.initialized = true
    }

    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}

/** The map moves to the search's centre. */
class MapCameraHandler(private val activity: MapStayActivity) : OnMapReadyCallback {
    override fun onMapReady(naverMap: NaverMap) {
        val center = activity.viewModel.searchFilter.center
        MapStayActivity.moveCamera(LatLng(center.first, center.second), naverMap)
    }
}

/** The map is ready: the stays around the search's centre are looked for. */
class MapReadyHandler(private val activity: MapStayActivity) : OnMapReadyCallback {
    override fun onMapReady(naverMap: NaverMap) {
        val center = activity.viewModel.searchFilter.center
        activity.updateSearchArea(center.first, center.second)
    }
}

/** The dates bar: the calendar. */
class CheckInClickHandler(private val index: Int, private val activity: MapStayActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.viewModel.postSideEffect(MapStaySideEffect.ShowCalendar)
}

/** The card's close mark: the card goes down and no marker stays chosen. */
class BottomSheetClickHandler(private val index: Int, private val activity: MapStayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.deselectMarkers(null)
        activity.viewModel.postSideEffect(MapStaySideEffect.HideBottomSheet)
    }
}

/** The position button: the map goes back to [latLng] and asks for the device's location. */
class MarkerClickListener(private val index: Int, private val activity: MapStayActivity, private val latLng: LatLng) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mapFragment?.g { MapStayActivity.moveCamera(latLng, it) }
        activity.viewModel.postSideEffect(MapStaySideEffect.RequestLocation)
    }
}

/** The device's location: the stays around it are looked for. */
class LocationPermissionHandler(private val activity: MapStayActivity) : (Location) -> kotlin.Unit {
    override fun invoke(location: Location) {
        activity.mapFragment?.g { MapStayActivity.moveCamera(LatLng(location.latitude, location.longitude), it) }
        activity.updateSearchArea(location.latitude, location.longitude)
    }
}

/** New dates from the calendar: the bar shows them and the map looks again. */
class DateSelectedHandler(private val activity: MapStayActivity) : (Calendar, Calendar) -> kotlin.Unit {
    override fun invoke(checkIn: Calendar, checkOut: Calendar) {
        val filter = activity.viewModel.searchFilter
        filter.checkInOutModel = filter.checkInOutModel.copy(checkIn = checkIn.time, checkOut = checkOut.time)
        activity.binding.stayInfoText.text = "${filter.checkInOutModel.dateText()} | ${filter.checkInOutModel.visitorText()}"
        activity.viewModel.loadSearchArea()
    }
}

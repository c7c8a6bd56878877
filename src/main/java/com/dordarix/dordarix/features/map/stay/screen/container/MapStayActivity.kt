/*
 * Shows stays on a map around a search center, with a bottom sheet and a summary of the stay dates
 * and guest counts. onInitBinding copies filters from the intent into the view model, fills the
 * summary text and builds or reuses the map fragment. onMapReady then centers the camera and wires
 * the position and bottom-sheet buttons. View model state and side effects arrive through
 * viewModel.observe: render hands new and previous markers to a MarkerRefresher, and
 * handleSideEffect animates the sheet, opens details or shows dialogs. viewModel.initialized is
 * shared state: showing the sheet animates only while it is false, hiding only while it is true.
 */
package com.dordarix.dordarix.features.map.stay.screen.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import com.google.internal.ActivityLocationMapOnlyTitleStayBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.BottomSheetClickHandler
import com.google.internal.CalendarBottomSheet
import com.google.internal.CheckInClickHandler
import com.google.internal.ColorType
import com.google.internal.CountFormatter
import com.google.internal.DateSelectedHandler
import com.google.internal.DateUtils
import com.google.internal.DoublePair
import com.google.internal.LocationPermissionHandler
import com.google.internal.MainPageType
import com.google.internal.MapCameraHandler
import com.google.internal.MapFilter
import com.google.internal.MapMarkers
import com.google.internal.MapReadyHandler
import com.google.internal.MapScreen
import com.google.internal.MapState
import com.google.internal.MapStaySideEffect
import com.google.internal.MarkerClickListener
import com.google.internal.MarkerRefresher
import com.google.internal.MarkerTag
import com.google.internal.MarkerView
import com.google.internal.OverlayHelper
import com.google.internal.PaymentDialogType
import com.google.internal.SlideUpAnimationListener
import com.google.internal.StayFilterState as StayFilterSet
import com.google.internal.ToastHelper
import com.google.internal.intDp
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.map.stay.screen.viewModel.MapStayActivityViewModel
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.cos

class MapStayActivity : BaseBindingActivity<ActivityLocationMapOnlyTitleStayBinding>(), MapScreen {

    val viewModel: MapStayActivityViewModel by viewModels()
    /**
     * Read from the "stayFilterSet" extra on first use; null when the extra is missing or of
     * another type, and then the view model keeps its own searchFilter.
     */
    val stayFilterSetLazy = lazy {
        intent.getSerializableExtra("stayFilterSet") as? StayFilterSet
    }
    /**
     * When this is null, onInitBinding falls back to MapFilter(0).
     */
    val filterLazy = lazy {
        intent.getSerializableExtra("filter") as? MapFilter
    }
    /**
     * Stays null until onInitBinding assigns it, so render and onMapReady skip their fragment
     * calls before then.
     */
    var mapFragment: MapFragment? = null

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityLocationMapOnlyTitleStayBinding.inflate(layoutInflater)
    }

    /**
     * Product clicks from the overlays go through StayProductClickHandler, which posts
     * NavigateToDetail only once the view model is initialized.
     */
    val overlayHelperLazy = lazy { OverlayHelper(this, StayProductClickHandler(this)) }
    /**
     * The listener clears initialized when the animation starts, so a second call animates nothing
     * until ShowBottomSheet sets up the sheet again.
     */
    fun hideBottomSheet() {
        binding.bottomSheetLayout.visibility = View.VISIBLE
        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_bottom_sheet)
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                viewModel.initialized = false
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        if (viewModel.initialized) {
            binding.bottomSheetLayout.startAnimation(slideUpAnimation)
        }
        binding.executePendingBindings()
    }

    // Recomputes the search bounds around the given point from the filter radius (km)
    fun updateSearchArea(latitude: Double, longitude: Double) {
        val radius = viewModel.searchFilter.radius
        val radiusInMeters = radius * 1000

        val lat = Math.toRadians(latitude)
        val lon = Math.toRadians(longitude)

        val earthRadius = 6371000.0 // 지구 반지름 (미터)

        // Arc length over radius gives the angle in radians; for example, 1 km gives 1000 /
        // 6371000 ≈ 0.000157 rad, about 0.009 degrees of latitude.
        val latDelta = radiusInMeters / earthRadius
        // Divided by cos(lat) because a degree of longitude shrinks away from the equator: at
        // 37.5° cos ≈ 0.793, so 1 km is ≈ 0.0113°. Near the poles cos approaches zero and the east
        // and west bounds grow without limit.
        val lonDelta = radiusInMeters / (earthRadius * cos(lat))

        val northBound = Math.toDegrees(lat + latDelta)
        val southBound = Math.toDegrees(lat - latDelta)
        val eastBound = Math.toDegrees(lon + lonDelta)
        val westBound = Math.toDegrees(lon - lonDelta)

        // Center and both corners are stored before loadSearchArea so the load reads the new box
        // and not the previous one.
        viewModel.searchFilter.center = DoublePair(latitude, longitude)
        viewModel.searchFilter.northEast = DoublePair(northBound, eastBound)
        viewModel.searchFilter.southWest = DoublePair(southBound, westBound)
        viewModel.loadSearchArea()
    }

    override fun setObserver() {
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    private fun render(mapState: MapState) {
        when (val markersState = mapState.markerState) {
            is MapMarkers.Empty -> {
            }

            is MapMarkers.Loaded -> {
                // Previous markers come from the view model, so the refresher can compare them
                // with the new list. It also receives an empty list for markers to delete.
                val nextMarkers = markersState.markers
                val prevMarkers = viewModel.markers
                val markersToDelete = ArrayList<Marker>()
                mapFragment?.let {
                    it.g(MarkerRefresher(nextMarkers, prevMarkers, this, markersToDelete))
                }
            }

            else -> {}
        }
    }

    private fun handleSideEffect(sideEffect: MapStaySideEffect) {
        when (sideEffect) {
            is MapStaySideEffect.ShowBottomSheet -> {
                binding.bottomSheetLayout.visibility = View.VISIBLE
                val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom_sheet)
                slideUpAnimation.setAnimationListener(SlideUpAnimationListener(this))
                // Animates only while initialized is false; SlideUpAnimationListener receives this
                // activity as its callback target.
                if (!viewModel.initialized) {
                    binding.bottomSheetLayout.startAnimation(slideUpAnimation)
                }
                binding.executePendingBindings()
            }

            is MapStaySideEffect.HideBottomSheet -> {
                hideBottomSheet()
            }

            is MapStaySideEffect.NavigateToDetail -> {
                // The current checkInOutModel is passed on, so the detail screen opens with the
                // same dates and guests as the map search.
                val checkInOUtModel = viewModel.searchFilter.checkInOutModel
                val pk = sideEffect.pk
                val intent = Intent(this, StayProductDetailActivity::class.java)
                intent.putExtra("pk", pk)
                intent.putExtra("checkInOUtModel", checkInOUtModel)
                intent.putExtra("isFromSearch", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            is MapStaySideEffect.ShowToast -> {
                ToastHelper.show(this, sideEffect.message)
            }

            is MapStaySideEffect.ShowCalendar -> {
                CalendarBottomSheet.show(supportFragmentManager)
                    .setOnDateSelected(DateSelectedHandler(this))
            }

            is MapStaySideEffect.RequestLocation -> {
                permissionHelper.request(this, PaymentDialogType.LOCATION, LocationPermissionHandler(this))
            }
        }
    }


    override fun onInitBinding() {
        super.onInitBinding()
        // Intent filters replace the view model's only when present, so a missing extra keeps
        // whatever searchFilter the view model already holds.
        stayFilterSetLazy.value?.let {
            viewModel.searchFilter = it
        }
        viewModel.mapConfig = filterLazy.value ?: MapFilter(0)
        val address = viewModel.searchFilter.address
        binding.addressText.text = address
        // An empty address hides the text view, so no blank line is left in the layout.
        binding.addressText.visibility = if (address.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val stayInfoText = binding.stayInfoText
        val zone = TimeZone.getTimeZone("Asia/Seoul")
        val locale = Locale.KOREA
        Calendar.getInstance(zone, locale).add(Calendar.DATE, 1)
        val checkInOutModel = viewModel.searchFilter.checkInOutModel
        // Missing dates fall back to now in Asia/Seoul for check-in and now plus one day for
        // check-out, so the default summary reads one night.
        val checkInTime = checkInOutModel.checkIn?.time
            ?: Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), locale).time.time
        val checkOutTime = checkInOutModel.checkOut?.time
            ?: Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), locale).apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }.time.time
        val checkInText = SimpleDateFormat("M.d(E)").format(Date(checkInTime))
        val checkOutText = SimpleDateFormat("M.d(E)").format(Date(checkOutTime))
        // toDays truncates: 36 hours between the two times gives 1 night, and a check-out before
        // check-in gives a negative count.
        val day = TimeUnit.MILLISECONDS.toDays(checkOutTime - checkInTime)
        // Each count is omitted when zero; the comma appears only when both adult and child texts
        // are present.
        val adultString =
            checkInOutModel.peopleCountModel.adult.size.let {
                if (it != 0) CountFormatter.format(it, "성인") else ""
            }
        val childString =
            checkInOutModel.peopleCountModel.child.size.let {
                if (it != 0) CountFormatter.format(it, "아이") else ""
            }
        val separator = if (adultString.isNotEmpty() && childString.isNotEmpty()) "," else ""
        // For example, two adults and no children gives the check-in and check-out dates joined by
        // "~", then "·1박 | ", then the adult text with no separator.
        stayInfoText.text =
            "$checkInText~$checkOutText·${day}박 | $adultString$separator$childString"
        binding.executePendingBindings()
        // The saved search center becomes the initial camera position of a newly built map
        // fragment.
        val latitude = viewModel.searchFilter.center.first
        val longitude = viewModel.searchFilter.center.second
        val fragNaverMapOption = com.naver.maps.map.e()
        fragNaverMapOption.e = CameraPosition(LatLng(latitude, longitude))
        fragNaverMapOption.l = NaverMap.d.Basic
        fragNaverMapOption.N = 53
        fragNaverMapOption.H = false
        fragNaverMapOption.O = intArrayOf(0, 16.intDp, 16.intDp, 0)

        // After recreation the fragment manager may already hold a MapFragment in mapLayout. Only
        // a newly created fragment is added, so the container never receives a second map.
        val restored = supportFragmentManager.findFragmentById(R.id.mapLayout) as? MapFragment
        if (mapFragment == null) {
            mapFragment = restored ?: MapFragment.h(fragNaverMapOption)
        }
        mapFragment?.let { fragment ->
            if (restored == null) {
                supportFragmentManager.commit {
                    add(R.id.mapLayout, fragment)
                }
            }
            fragment.g(this)
        }

        mapFragment?.let {
            it.g(MapCameraHandler(this))
        }

        // The numeric argument is passed through to CheckInClickHandler together with the
        // activity; its meaning lives in that class.
        binding.checkInLayout.setOnClickListener(CheckInClickHandler(2, this))

        // Goes back to the home page only when the check-in date from the original intent, not the
        // view model's current filter, is judged past by DateUtils.isPastDate.
        backPressedAction = {
            val checkIn = stayFilterSetLazy.value?.checkInOutModel?.checkIn
            if (DateUtils.isPastDate(checkIn)) {
                MainActivity.HomeLauncher.startPage(
                    this,
                    MainPageType.MainPageTypeValues.MainPageHomeTypeFragment,
                )
            }
        }
    }

    override fun onMapReady(naverMap: NaverMap) {
        // The camera is moved to the search center on every map-ready call, not to the map's last
        // position.
        val latitude = viewModel.searchFilter.center.first
        val longitude = viewModel.searchFilter.center.second
        naverMap.i.setVisible(false)
        // 카메라 이동
        moveCamera(LatLng(latitude, longitude), naverMap)
        // The listener captures the center as it is at map-ready time; later changes to
        // searchFilter.center do not reach this button.
        val selectedLatLng = LatLng(latitude, longitude)
        binding.currentPositionButton.setOnClickListener(MarkerClickListener(1, this, selectedLatLng))
        binding.bottomSheetButton.setOnClickListener(BottomSheetClickHandler(0, this))

        mapFragment?.let {
            it.g(MapReadyHandler(
                this
            ))
        }
    }

    /**
     * Keeps the selected marker whose product location exactly equals the given coordinates. Every
     * other marker is set unselected and its icon redrawn, even if it was already unselected. With
     * a null argument, a selected marker is kept only when its location is null too.
     */
    fun deselectMarkers(locationLatLng: LatLng?) {
        val allMarkers = viewModel.markers
        val nonSelectedMarkers = allMarkers.filterNot { marker ->
            val tag = marker.tag as? MarkerTag
            tag?.isSelected == true &&
                (marker.tag as? MarkerTag)?.product?.detail()?.location?.first == locationLatLng?.latitude &&
                (marker.tag as? MarkerTag)?.product?.detail()?.location?.second == locationLatLng?.longitude
        }

        nonSelectedMarkers.forEach { marker ->
            val tag = marker.tag as? MarkerTag
            if (tag != null) {
                tag.isSelected = false
            }
            updateMarkerIcon(marker)
        }
    }
    /**
     * A fresh MarkerView is built on every call, PRIMARY for selected and WHITE otherwise. The
     * label is set only when the product has one, and a marker without a MarkerTag keeps its
     * current icon.
     */
    fun updateMarkerIcon(marker: Marker) {
        val tag = marker.tag as? MarkerTag
        if (tag != null) {
            val markerState = tag.isSelected
            val product = tag.product
            val markerImage = if (markerState) {
                OverlayImage.b(MarkerView(this).apply {
                    product.detail().label?.text?.let { setText(it) }
                    setColorType(ColorType.PRIMARY)
                })
            } else {
                OverlayImage.b(MarkerView(this).apply {
                    product.detail().label?.text?.let { setText(it) }
                    setColorType(ColorType.WHITE)
                })
            }
            marker.icon = markerImage
        }
    }

    companion object {
        @JvmStatic
        fun moveCamera(latLng: LatLng, naverMap: NaverMap) {
            val cameraParams = com.naver.maps.map.b()
            cameraParams.a = LatLng(latLng.latitude, latLng.longitude)
            cameraParams.b = null
            naverMap.l(com.naver.maps.map.a.c(cameraParams))
        }
    }
}

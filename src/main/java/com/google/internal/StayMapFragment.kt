/*
 * Shows stays as markers on a map for the dates, guests and stay type passed in the fragment's
 * arguments, and lets a tapped marker's card open that stay. The map loads asynchronously, and its
 * callback stores it in naverMap and runs the first search. searchHere and zoom do nothing until
 * then. Each search asks the repository for stays inside a square around the camera centre and
 * replaces the markers kept in stayViewModel. The view model's isMapReady and isSearching flags
 * follow the map's readiness and a search in flight.
 */
package com.google.internal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.map.share.screen.stay.screen.viewModel.StayMapViewModel
import com.dordarix.dordarix.features.map.share.viewModel.MapViewModel
import com.dordarix.model.rp.RpAccommodations
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The stay map: the stays of the shown area for the chosen dates and guests as markers; a marker's tap
 * shows the stay's card, which opens the stay. [viewModel] is the map screen's.
 */
class StayMapFragment : Fragment(), MapPage {
    var viewModel: MapViewModel? = null
    private val stayViewModel: StayMapViewModel by viewModels { AppGraph.viewModelFactory }
    private var naverMap: NaverMap? = null
    private lateinit var card: TextView
    /**
     * Reading it fails if the arguments or their "filterSet" entry are missing.
     */
    private val filterSet get() = requireArguments().getSerializable("filterSet") as StayFilterSet
    /**
     * A missing entry, or one of another type, falls back to a default filter.
     */
    private val filter get() = requireArguments().getSerializable("filter") as? StayFilterModel ?: StayFilterModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        card = view.requireViewById(R.id.contentCard)
        view.requireViewById<View>(R.id.moreButton).visibility = View.GONE
        val options = com.naver.maps.map.e().apply { e = CameraPosition(LatLng(DEFAULT_CENTER.first, DEFAULT_CENTER.second), 8.0) }
        // An existing child map fragment is reused. Otherwise a new one starts at DEFAULT_CENTER
        // at zoom 8 and is added at once with commitNow.
        val mapFragment = childFragmentManager.findFragmentById(R.id.playMapLayout) as? MapFragment
            ?: MapFragment.h(options).also { childFragmentManager.beginTransaction().add(R.id.playMapLayout, it).commitNow() }
        mapFragment.g { map ->
            naverMap = map
            stayViewModel.isMapReady = true
            searchHere()
        }
    }

    override fun searchHere() {
        val map = naverMap ?: return
        val center = map.cameraPosition.target
        // The half-width in degrees halves with each zoom level above BASE_ZOOM, and the shift is
        // clamped to 0..8. Zoom 10 gives 2.0 / 4 = 0.5, zoom 6 gives 2.0, and zoom 20 gives 2.0 /
        // 256.
        val span = AREA_SPAN / (1 shl (map.cameraPosition.zoom.toInt() - BASE_ZOOM).coerceIn(0, 8))
        val dates = filterSet.inOutDateRange
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        stayViewModel.isSearching = true
        // The viewLifecycleOwner scope cancels the request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val found = runCatching {
                // The area is sent as "lat,lon" corners: top-right is the centre plus span,
                // bottom-left the centre minus span.
                AppGraph.get(StayRepository::class.java).accommodationsIn(
                    dates.checkIn?.let(day::format), dates.checkOut?.let(day::format),
                    dates.peopleCountModel.adult.size, dates.peopleCountModel.child.size, filter.type,
                    "${center.latitude + span},${center.longitude + span}", "${center.latitude - span},${center.longitude - span}",
                )
            }
            // Cleared before either outcome is handled, so it resets on failure too.
            stayViewModel.isSearching = false
            found.onSuccess { showMarkers(it) }.onFailure {
                // Rethrown so that cancellation ends the coroutine instead of showing the failure
                // toast.
                if (it is CancellationException) throw it
                Toast.makeText(requireContext(), R.string.stay_list_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun zoom(step: Int) {
        val map = naverMap ?: return
        map.l(com.naver.maps.map.a.c(com.naver.maps.map.b().apply { b = map.cameraPosition.zoom + step }))
    }

    private fun showMarkers(stays: List<RpAccommodations.Data.Accommodation>) {
        // Old markers are detached from the map before the list is emptied; once cleared, they
        // could no longer be removed.
        stayViewModel.markers.forEach { it.j(null) }
        stayViewModel.markers.clear()
        // Hidden because the shown stay may not be among the new results.
        card.visibility = View.GONE
        stays.forEach { stay ->
            val lat = stay.location?.lat ?: return@forEach
            val lon = stay.location.lon ?: return@forEach
            stayViewModel.markers += Marker().apply {
                position = LatLng(lat, lon)
                captionText = stay.name.orEmpty()
                tag = stay
                // Returning true consumes the tap.
                onClickListener = Marker.OnClickListener { showCard(stay); true }
                j(naverMap)
            }
        }
    }

    private fun showCard(stay: RpAccommodations.Data.Accommodation) {
        card.visibility = View.VISIBLE
        // Missing parts are left out, so a stay without a discount price shows just its name.
        card.text = listOfNotNull(stay.name, stay.price?.discount?.let { TextFormatter.formatPrice(it.toString()) }).joinToString(" · ")
        card.setOnClickListener {
            startActivity(Intent().setClassName(requireContext(), DetailScreens.STAY).apply {
                putExtra("pk", stay.id)
                putExtra("checkInOUtModel", filterSet.inOutDateRange)
                putExtra("isFromSearch", false)
            })
        }
    }

    companion object {
        private const val BASE_ZOOM = 8
        private const val AREA_SPAN = 2.0
        private val DEFAULT_CENTER = LatLngPair(36.5, 127.8)
    }
}

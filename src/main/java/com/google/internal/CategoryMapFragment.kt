/*
 * Keeps markers in step with the map's camera. searchHere turns the camera's centre and zoom into
 * a square search area and asks PlayMapFragmentViewModel for its contents, and contentList then
 * redraws the markers. Marker taps set selectedContent, which drives the card. Camera events and a
 * returned filter each end in a new searchHere. The filter and category sit in the shared
 * MapRepository, set from the arguments and from a filter result.
 */
package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.map.share.screen.play.viewModel.PlayMapFragmentViewModel
import com.dordarix.dordarix.features.map.share.viewModel.MapViewModel
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpMapContent
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker

/**
 * The play map: the contents of the shown area as markers; a marker's tap shows its content's card,
 * the card opens the content, "more" lists the area's contents. [viewModel] is the map screen's.
 */
class CategoryMapFragment : Fragment(), MapPage {
    /**
     * Set by the host; when null, title and filter-icon side effects are dropped.
     */
    var viewModel: MapViewModel? = null
    private val mapViewModel: PlayMapFragmentViewModel by viewModels { AppGraph.viewModelFactory }
    private val repository get() = AppGraph.get(MapRepository::class.java)
    /**
     * Null until the map is ready; searchHere, zoom and camera events do nothing before then.
     */
    private var naverMap: NaverMap? = null
    private val markers = ArrayList<Marker>()
    private lateinit var card: TextView
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        card = view.requireViewById(R.id.contentCard)
        list = view.requireViewById(R.id.moreList)
        val args = requireArguments()
        // A missing filter argument gives a default PlayFilterModel, a missing category config an
        // empty category.
        repository.filter = PlayMapFilter(args.getSerializable("filterModel") as? PlayFilterModel ?: PlayFilterModel())
        repository.category = (args.getSerializable("categoryConfig") as? CategoryConfig)?.categoryId.orEmpty()
        @Suppress("UNCHECKED_CAST")
        val first = args.getSerializable("firstLatLngPair") as? LatLngPair ?: DEFAULT_CENTER
        val options = com.naver.maps.map.e().apply { e = CameraPosition(LatLng(first.first, first.second)) }
        // A MapFragment already in playMapLayout (as after re-creation) is reused; a new one is
        // added with commitNow so it exists at once.
        val mapFragment = childFragmentManager.findFragmentById(R.id.playMapLayout) as? MapFragment
            ?: MapFragment.h(options).also { childFragmentManager.beginTransaction().add(R.id.playMapLayout, it).commitNow() }
        // The first search runs only once the map is handed over.
        mapFragment.g { map ->
            naverMap = map
            searchHere()
        }
        view.requireViewById<View>(R.id.moreButton).setOnClickListener { showMore() }
        mapViewModel.contentList.observe(viewLifecycleOwner) { showMarkers(it) }
        mapViewModel.selectedContent.observe(viewLifecycleOwner) { showCard(it) }
        mapViewModel.cameraEvent.observe(viewLifecycleOwner) { (_, lat, lng) ->
            val map = naverMap ?: return@observe
            // Only an event with both coordinates acts, and a new search follows it.
            if (lat != null && lng != null) {
                map.l(com.naver.maps.map.a.c(com.naver.maps.map.b().apply { a = LatLng(lat, lng) }))
                searchHere()
            }
        }
        mapViewModel.title.observe(viewLifecycleOwner) { title -> title?.let { viewModel?.postSideEffect(MapSideEffect.UpdateTitle(it)) } }
    }

    override fun searchHere() {
        val map = naverMap ?: return
        val center = map.cameraPosition.target
        // Half the square's side, in degrees: 0.4 at zoom 10 or less, halved per level above, down
        // to 0.4/256 from zoom 18. Zoom 12.7 truncates to 12, giving 0.1, so a centre of (37.0,
        // 127.0) searches from (37.1, 127.1) to (36.9, 126.9).
        val span = AREA_SPAN / (1 shl (map.cameraPosition.zoom.toInt() - BASE_ZOOM).coerceIn(0, 8))
        mapViewModel.setSearchParams(
            map.cameraPosition.zoom.toInt(), AREA, "0",
            "${center.latitude + span},${center.longitude + span}",
            "${center.latitude - span},${center.longitude - span}",
            getString(R.string.map_title),
        )
        mapViewModel.getMapContent(0)
    }

    override fun zoom(step: Int) {
        val map = naverMap ?: return
        // The value set is the current zoom plus step, e.g. 14 with step -1 gives 13.
        map.l(com.naver.maps.map.a.c(com.naver.maps.map.b().apply { b = map.cameraPosition.zoom + step }))
    }

    private fun showMarkers(contents: ArrayList<RpMapContent.DataBean.ContentsBean>) {
        // Old markers are each given j(null) and dropped before the new set is built.
        markers.forEach { it.j(null) }
        markers.clear()
        contents.forEach { content ->
            val location = content.location ?: return@forEach
            markers += Marker().apply {
                position = LatLng(location.lat.toDouble(), location.lon.toDouble())
                captionText = content.name.orEmpty()
                tag = content
                onClickListener = Marker.OnClickListener { mapViewModel.selectedContent.postValue(content); true }
                j(naverMap)
            }
        }
        // A new set of markers closes the "more" list.
        list.removeAllViews()
        list.visibility = View.GONE
    }

    private fun showCard(content: RpMapContent.DataBean.ContentsBean?) {
        // A null selection hides the card.
        card.visibility = if (content == null) View.GONE else View.VISIBLE
        content ?: return
        card.text = listOfNotNull(content.name, content.short_address?.sido, content.short_address?.gugun).joinToString(" · ")
        card.setOnClickListener { DetailScreens.play(requireContext(), content.pk.toString()) }
    }

    private fun showMore() {
        list.removeAllViews()
        // The rows are rebuilt from the current contentList at each tap; with none loaded the list
        // is empty.
        PlayMapFragmentViewModel.toListItems(mapViewModel.contentList.value ?: ArrayList<Any>()).forEach { item ->
            list.addView(TextView(requireContext()).apply {
                text = listOfNotNull(item.data.title, item.data.desc, item.data.price.discount).joinToString(" · ")
                setPadding(24, 16, 24, 16)
                setOnClickListener { DetailScreens.play(requireContext(), item.data.id) }
            })
        }
        list.visibility = View.VISIBLE
    }

    override fun moveToMyDistrict() {
        // The lookup runs in the view's lifecycle scope, so it stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val home = AppGraph.get(PlayRepository::class.java).getCurrentDistrict()?.geometry?.location
            // Without a current district location the view model's default location is used.
            if (home == null) mapViewModel.moveToDefaultLocation() else mapViewModel.moveCamera(home.lat, home.lon)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 with RESULT_OK and a PlayFilterModel under "key_filter" changes
        // anything.
        if (requestCode != 1001 || resultCode != android.app.Activity.RESULT_OK) return
        val filter = data?.getSerializableExtra("key_filter") as? PlayFilterModel ?: return
        repository.filter = PlayMapFilter(filter)
        // The filter icon shows as set unless the filter is reset.
        viewModel?.postSideEffect(MapSideEffect.UpdateFilterIcon(!filter.isReset()))
        searchHere()
    }

    companion object {
        /** The map type of an area's search (the API's path): a content's own is "c". */
        const val AREA = "a"
        /**
         * At or below this zoom the area uses the full AREA_SPAN.
         */
        private const val BASE_ZOOM = 10
        private const val AREA_SPAN = 0.4
        /**
         * Centre used when the arguments carry no first point.
         */
        private val DEFAULT_CENTER = LatLngPair(37.5665, 126.9780)
    }
}

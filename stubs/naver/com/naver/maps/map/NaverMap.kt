/*
 * Stand-in for the Naver Map SDK (com.naver.maps:map-sdk, not served here): a map that holds its camera,
 * options and overlays and draws nothing. Member names are the SDK's compiled (renamed) ones the app
 * calls: NaverMap.i = the location overlay, NaverMap.l = moveCamera, NaverMapOptions = e,
 * CameraUpdateParams = b, CameraUpdate = a, MapFragment.h = newInstance, MapFragment.g = getMapAsync.
 */
package com.naver.maps.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker

data class CameraPosition @JvmOverloads constructor(val target: LatLng, val zoom: Double = 14.0)

fun interface OnMapReadyCallback {
    fun onMapReady(naverMap: NaverMap)
}

class NaverMap internal constructor(options: e) {
    enum class d { Basic, Navi, Satellite, Hybrid, Terrain, None }

    /** The location overlay. */
    class LocationOverlay {
        private var visible = true
        fun isVisible() = visible
        fun setVisible(visible: Boolean) { this.visible = visible }
    }

    var cameraPosition: CameraPosition = options.e ?: CameraPosition(LatLng(37.5666102, 126.9783881))
        private set
    val mapType: d = options.l
    @JvmField val i = LocationOverlay()
    val overlays = mutableListOf<Marker>()

    /** moveCamera: the target of the update becomes the camera's. */
    fun l(update: a) {
        cameraPosition = CameraPosition(update.params.a ?: cameraPosition.target, update.params.b ?: cameraPosition.zoom)
    }
}

/** NaverMapOptions: e = camera, l = map type, N = symbol scale, H = compass enabled, O = content padding. */
class e {
    @JvmField var e: CameraPosition? = null
    @JvmField var l: NaverMap.d = NaverMap.d.Basic
    @JvmField var N: Int = 0
    @JvmField var H: Boolean = true
    @JvmField var O: IntArray = IntArray(4)
}

/** CameraUpdateParams: a = target, b = zoom. */
class b {
    @JvmField var a: LatLng? = null
    @JvmField var b: Double? = null
}

/** CameraUpdate made from its params (a.c = CameraUpdate.withParams). */
class a private constructor(val params: b) {
    companion object {
        @JvmStatic fun c(params: b) = a(params)
    }
}

/** A fragment that holds one map and hands it to the callbacks once its view exists. */
class MapFragment : Fragment() {
    private var map: NaverMap? = null
    private val pending = mutableListOf<OnMapReadyCallback>()
    var options = e()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val created = NaverMap(options).also { map = it }
        pending.toList().also { pending.clear() }.forEach { it.onMapReady(created) }
    }

    /** getMapAsync */
    fun g(callback: OnMapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: pending.add(callback)
    }

    companion object {
        /** newInstance(options) */
        @JvmStatic fun h(options: e) = MapFragment().also { it.options = options }
    }
}

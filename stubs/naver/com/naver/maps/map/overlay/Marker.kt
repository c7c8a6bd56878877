/*
 * Stand-in for the Naver Map SDK (com.naver.maps:map-sdk, not served here): markers and their images;
 * a marker is added to the map's overlays and nothing is drawn. Marker.j = setMap,
 * OverlayImage.b = fromView / fromResource.
 */
package com.naver.maps.map.overlay

import android.view.View
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap

class OverlayImage private constructor(val resourceId: Int, val view: View?) {
    companion object {
        @JvmStatic fun b(resourceId: Int) = OverlayImage(resourceId, null)
        @JvmStatic fun b(view: View) = OverlayImage(0, view)
    }
}

class Marker {
    /** Overlay.OnClickListener: true when the tap is used. */
    fun interface OnClickListener {
        fun onClick(marker: Marker): Boolean
    }

    var position: LatLng? = null
    var captionText: String = ""
    var onClickListener: OnClickListener? = null
    var icon: OverlayImage? = null
    var tag: Any? = null
    var map: NaverMap? = null
        private set

    /** A tap on the marker as the map would deliver it. */
    fun performClick(): Boolean = onClickListener?.onClick(this) ?: false

    /** setMap: null takes the marker off its map. */
    fun j(naverMap: NaverMap?) {
        map?.overlays?.remove(this)
        map = naverMap
        naverMap?.overlays?.add(this)
    }
}

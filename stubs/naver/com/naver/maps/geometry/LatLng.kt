/* Stand-in for the Naver Map SDK (com.naver.maps:map-sdk, not served here): a map coordinate. */
package com.naver.maps.geometry

data class LatLng(val latitude: Double, val longitude: Double) : java.io.Serializable

/* The Naver Map SDK's renamed names (stand-in in stubs/naver): the map-ready callback and @KeepForNative. */
package com.google.internal

typealias MapReadyCallback = com.naver.maps.map.OnMapReadyCallback

/** Marks members the SDK's native code calls. */
annotation class KeepForNative

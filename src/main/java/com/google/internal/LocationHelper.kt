package com.google.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The device's location for a screen: a headless fragment that asks for the location permission
 * and hands the last known location to the request's callback (none when it is refused or unknown).
 */
class LocationHelper : Fragment() {
    private var pending: ((Location) -> Unit)? = null

    fun isPermissionGranted(): Boolean = isGranted(requireContext())

    fun request(callback: ((Location) -> Unit)?) {
        if (isGranted(requireContext())) {
            deliver(callback)
        } else {
            pending = callback
            @Suppress("DEPRECATION")
            requestPermissions(PERMISSIONS, REQUEST_CODE)
        }
    }

    /** [request] under the name the play filter calls. */
    fun i(callback: ((Location) -> Unit)?) = request(callback)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending
        pending = null
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) deliver(callback)
    }

    @SuppressLint("MissingPermission")
    private fun deliver(callback: ((Location) -> Unit)?) {
        callback ?: return
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        if (location != null) callback(location)
    }

    companion object {
        private const val TAG = "location_helper"
        private const val REQUEST_CODE = 7001
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        fun isGranted(context: Context) = PERMISSIONS.any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** The helper of [fragmentManager]'s screen, added the first time. */
        fun from(fragmentManager: FragmentManager): LocationHelper =
            fragmentManager.findFragmentByTag(TAG) as? LocationHelper
                ?: LocationHelper().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }
    }
}

/*
 * Shows a single branch on a map, with two links that open other apps. The coordinates, name and
 * address come lazily from the launching intent. onInitBinding sets up the toolbar, registers the
 * SDK client, and either creates the map fragment with camera options or reuses a restored one,
 * passing the activity to g either way. The override c then places a captioned pin, fills the
 * address text, and wires the address tap and the action button to VIEW intents.
 */
package com.dordarix.dordarix.features.map.screen.play.screen.container

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.commit
import com.google.internal.ActivityMapViewMoreBinding
import com.google.internal.BaseBindingActivity
import com.google.internal.dp
import com.google.internal.yh5
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapSdk
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.dordarix.dordarix.R

class PlayMapMoreActivity : BaseBindingActivity<ActivityMapViewMoreBinding>(), yh5 {
    companion object {
        const val DEFAULT_INT = 0
    }
    /**
     * A missing extra yields 0.0 from DEFAULT_INT, so the camera and pin fall back to coordinates
     * 0,0.
     */
    private val latitude by lazy {
        intent.getDoubleExtra("latitude", DEFAULT_INT.toDouble())
    }
    private val longitude by lazy {
        intent.getDoubleExtra("longitude", DEFAULT_INT.toDouble())
    }
    private val branchName by lazy {
        intent.getStringExtra("branch_name")
    }
    private val branchAddress by lazy {
        intent.getStringExtra("branch_address")
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityMapViewMoreBinding {
        return ActivityMapViewMoreBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.apply {
            m(true)
            o()
        }
        binding.toolbarLayout.toolbarTitle.setText(R.string.toolbar_map_more)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The client id comes from string resources and is set on the SDK singleton before the map
        // fragment is looked up or created below.
        NaverMapSdk.getInstance(this).setClient(NaverMapSdk.c(getString(R.string.naver_map_sdk_client_id)))
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores the earlier map fragment, so it is reused
        // here instead of a second one being added to the container.
        val mapFragment = fragmentManager.findFragmentById(R.id.map_fragment) as? com.naver.maps.map.c
        val naverMapOptions = com.naver.maps.map.f()
        naverMapOptions.d = CameraPosition(
            LatLng(
                latitude,
                longitude,
            ),
        )
        naverMapOptions.k = NaverMap.MapType.Basic
        naverMapOptions.M = 53
        naverMapOptions.G = false
        naverMapOptions.N = intArrayOf(0, 16.dp, 16.dp, 0)
        if (mapFragment == null) {
            val mapFragmentNaver = com.naver.maps.map.c().also {
                val bundle = Bundle()
                bundle.putParcelable("NaverMapOptions", naverMapOptions)
                it.arguments = bundle
                // commit(true) allows state loss, so the add still goes through if the activity
                // state was already saved.
                fragmentManager.commit(true) {
                    add(
                        R.id.map_fragment,
                        it,
                    )
                }
            }
            mapFragmentNaver.g(this)
        } else {
            mapFragment.g(this)
        }
    }

    /**
     * The pin and both links use the same latitude and longitude from the intent. If no installed
     * app handles a URI, startActivity's exception is caught and the tap does nothing.
     */
    override fun c(naverMap: NaverMap) {
        val marker = Marker()
        val position = LatLng(latitude, longitude)
        marker.position = position
        marker.captionText = branchName.toString()
        marker.icon = OverlayImage.fromResource(R.drawable.ic_map_pin)
        marker.map = naverMap
        binding.addressText.text = branchAddress.toString()
        binding.addressText.setOnClickListener {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setData("nmap://place?lat=${position.latitude}&lng=${position.longitude}&name=${Uri.encode(branchName)}&appname=com.dordarix.dordarix".toUri()),
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
        binding.actionButton.setOnClickListener {
            try {
                // This route URI puts longitude in rGoX and latitude in rGoY, so latitude 37.5 and
                // longitude 127.0 give rGoX=127.0 and rGoY=37.5. The place URI above uses lat and
                // lng instead.
                startActivity(Intent(Intent.ACTION_VIEW).setData("tmap://route?rGoName=${Uri.encode(branchName.toString())}&rGoX=${longitude}&rGoY=${latitude}".toUri()))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}

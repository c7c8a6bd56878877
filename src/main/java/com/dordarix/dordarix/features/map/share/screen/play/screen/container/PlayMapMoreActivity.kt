/*
 * Shows one place on a map from coordinates, a name and an address passed in as intent extras.
 * onInitBinding sets up the toolbar and puts a map fragment in mapLayout: an existing one is
 * reused, otherwise a new one is built with a camera centred on those coordinates. The activity is
 * then passed to the fragment through g. Marker placement, the address text and the close button
 * are all set up only in onMapReady, so those views do nothing until that callback runs.
 */
package com.dordarix.dordarix.features.map.share.screen.play.screen.container

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.net.toUri
import com.google.internal.ActivityMapViewMoreBinding
import com.google.internal.BaseActivity
import com.google.internal.MapReadyCallback
import com.google.internal.NumberFormatter
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.dordarix.dordarix.R

class PlayMapMoreActivity : BaseActivity<ActivityMapViewMoreBinding>(), MapReadyCallback {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Read lazily from the intent on first use. A missing extra gives 0.0, so missing coordinates
     * put the camera and marker at (0, 0).
     */
    private val latitude by lazy {
        intent.getDoubleExtra(
            "latitude", INITIAL_VALUE.toDouble()
        )
    }
    private val longitude by lazy {
        intent.getDoubleExtra(
            "longitude", INITIAL_VALUE.toDouble()
        )
    }
    /**
     * Can be null. The marker caption then uses null.toString(), which shows the text "null".
     */
    private val branchName by lazy { intent.getStringExtra("branch_name") }
    private val branchAddress by lazy {
        intent.getStringExtra(
            "branch_address"
        )
    }

    override fun onMapReady(naverMap: NaverMap) {
        // The same LatLng is used for the marker and for the geo link, so both always show the
        // same point.
        val position = LatLng(latitude, longitude)

        Marker().apply {
            this.position = position
            captionText = branchName.toString()
        }.apply {
            icon = OverlayImage.b(R.drawable.im_map_green)
            j(naverMap)
        }

        binding.addressText.text = branchAddress.toString()
        binding.addressText.setOnClickListener {
            // The geo URI puts the coordinates in the query. If no installed app can handle it,
            // the exception is caught and the tap has no effect.
            val intent = Intent(Intent.ACTION_VIEW, "geo:0,0?q=${position.latitude}, ${position.longitude}(place)".toUri())
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        binding.closeButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityMapViewMoreBinding =
        ActivityMapViewMoreBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
        binding.toolbarLayout.toolbarTitle.setText(R.string.toolbar_map_more)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // naver map
        val options = com.naver.maps.map.e()
        // The camera starts at the same extras that onMapReady later uses for the marker.
        options.e = CameraPosition(LatLng(latitude, longitude))
        options.l = NaverMap.d.Basic
        options.N = 53
        options.H = false
        options.O = intArrayOf(
            0,
            NumberFormatter.dpToPx(16),
            NumberFormatter.dpToPx(16),
            0
        )
        // After the activity is recreated, the fragment restored in mapLayout is reused so a
        // second map is not added. The options above only reach a newly created fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.mapLayout) as? MapFragment
            ?: MapFragment.h(options).also {
                supportFragmentManager.beginTransaction().run {
                    add(R.id.mapLayout, it)
                    commit()
                }
            }
        fragment.g(this)

    }

    /**
     * Up navigation goes through the back dispatcher, the same way the toolbar and close button
     * do.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }

}

/*
 * Hosts a DistrictFragment for picking a district and returns the choice to the caller as an
 * activity result. The type read from the DISTRICT_TYPE intent extra is passed on as the
 * fragment's districtType argument and decides whether a selection callback is wired. On
 * selection, finishWithDistrict puts the district under DISTRICT with RESULT_OK and finishes. Back
 * presses go through DistrictFinishAction.
 */
package com.dordarix.dordarix.features.district.screen.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.google.internal.ActivityDistrictBinding
import com.google.internal.BaseActivity
import com.google.internal.KeyboardUtils
import com.dordarix.model.rp.RpDistrict
import com.dordarix.dordarix.R

class DistrictActivity : BaseActivity<ActivityDistrictBinding>() {

    /**
     * Read lazily, after the intent exists; a missing extra or one of another type makes the cast
     * throw.
     */
    val districtType by lazy { intent.getSerializableExtra("DISTRICT_TYPE") as DistrictFragment.DistrictType }
    lateinit var districtFragment: DistrictFragment

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this

        val restored = supportFragmentManager.findFragmentById(R.id.district_root_layout) as? DistrictFragment
        districtFragment = (restored ?: DistrictFragment().apply {
            arguments = Bundle().apply {
                putSerializable("districtType", this@DistrictActivity.districtType)
            }
        }).apply {
            when (this@DistrictActivity.districtType) {
                DistrictFragment.DistrictType.NORMAL_LOCAL -> {
                    onDistrictSelected = {
                        finishWithDistrict(it, false)
                    }
                }
                DistrictFragment.DistrictType.LOCATION_SEARCH -> {
                    onDistrictSelected = {
                        finishWithDistrict(it, false)

                    }
                }
                DistrictFragment.DistrictType.NORMAL_MY -> {
                    onDistrictSelected = {
                        finishWithDistrict(it, false)
                    }
                }

                // SPLASH leaves onDistrictSelected unset, so confirming in the fragment sets no
                // result here.
                DistrictFragment.DistrictType.SPLASH -> {}
            }
        }
        if (restored == null) {
            supportFragmentManager.commit {
                add(R.id.district_root_layout, districtFragment)
            }
        }

        onBackAction = DistrictFinishAction(this)


    }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityDistrictBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_district, null, false)
    /**
     * setResult runs before finish, so the caller receives RESULT_OK with the DISTRICT extra; the
     * keyboard is hidden only when isKeyb is true.
     */
    fun finishWithDistrict(district: RpDistrict.DistrictBean, isKeyb: Boolean) {
        Intent().apply {
            putExtra("DISTRICT", district)
            setResult(RESULT_OK, this)
            finish()
        }
        if(isKeyb){
            KeyboardUtils.hideKeyboard(this)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

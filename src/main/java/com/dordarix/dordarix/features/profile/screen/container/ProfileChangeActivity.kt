/*
 * Shows one edit form chosen by the ProfileChangeType passed in the launching intent. The header
 * text is the type's hint string plus a suffix, and a matching m61 fragment is placed in the
 * binding's c container. A click on the close view goes through the back dispatcher.
 */
package com.dordarix.dordarix.features.profile.screen.container

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import com.google.internal.W3
import com.google.internal.ea0
import com.google.internal.h61
import com.google.internal.m61
import com.google.internal.q1
import com.google.internal.r61
import com.google.internal.y61
import com.dordarix.dordarix.R

class ProfileChangeActivity : ea0<W3>() {

    enum class ProfileChangeType(val titleNameRes: Int) {
        NAME(R.string.profileChangeNameHint),
        EMAIL(R.string.profileChangeEmailHint),
        PHONE_AUTHORIZATION(R.string.profileChangePhoneHint)
    }

    companion object {
        const val PROFILE_CHANGE_TYPE_KEY = "PROFILE_CHANGE_TYPE"
    }

    private val changeType: ProfileChangeType by lazy {
        // Lazy, so the intent is read only on first use in onInitBinding; a missing extra, or one
        // that is not a ProfileChangeType, throws here.
        intent.getSerializableExtra(PROFILE_CHANGE_TYPE_KEY) as ProfileChangeType
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return DataBindingUtil.inflate<W3>(
            layoutInflater,
            R.layout.activity_profile_change,
            null,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.closeIv -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this
        binding.b(this)
        d = q1(4, this)
        val changeName = getString(changeType.titleNameRes)
        binding.d.text = "$changeName 수정"

        val fragment: m61 = when (changeType) {
            ProfileChangeType.NAME -> r61()
            ProfileChangeType.EMAIL -> h61()
            ProfileChangeType.PHONE_AUTHORIZATION -> y61()
        }

        // The fragment is added only when the container is empty, because after recreation the
        // FragmentManager restores the earlier one and a second add would stack a duplicate; in
        // that case the new instance built above is simply discarded.
        if (supportFragmentManager.findFragmentById(binding.c.id) == null) {
            supportFragmentManager.commit {
                add(binding.c.id, fragment)
            }
        }
    }
}

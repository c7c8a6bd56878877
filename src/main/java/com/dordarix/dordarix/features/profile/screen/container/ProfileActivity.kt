/*
 * Hosts a Compose profile screen inside the binding's b view and routes each menu tab it reports
 * to another activity. Name, Phone and Email all open ProfileChangeActivity through
 * startProfileChange with a matching ProfileChangeType. Child, Location and ShippingAddress start
 * their own activities and then call O2.g on this activity, and Dormancy opens WithdrawalActivity
 * via lC.f with a slide transition. Back finishes this activity, logout is forwarded to whichever
 * activity NBApplication currently holds, error messages go to lC.e, and any other G61 value is
 * ignored.
 */
package com.dordarix.dordarix.features.profile.screen.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.K1
import com.google.internal.c71
import com.google.internal.ca0
import com.google.internal.qH1
import com.google.internal.G61
import com.google.internal.O2
import com.google.internal.lC
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.child.list.screen.container.ChildActivity
import com.dordarix.dordarix.features.district.screen.container.DistrictActivity
import com.dordarix.dordarix.features.district.screen.container.DistrictNavigation
import com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressManagementActivity
import com.dordarix.dordarix.features.withdrawal.screen.container.WithdrawalActivity

class ProfileActivity : ca0<K1>() {

    /**
     * The enum goes in as a Serializable extra under PROFILE_CHANGE_TYPE_KEY, which
     * ProfileChangeActivity reads back in its lazy changeType, so starting that activity without
     * this extra makes the cast there fail.
     */
    fun startProfileChange(profileChangeType: ProfileChangeActivity.ProfileChangeType) {
        startActivity(Intent(this, ProfileChangeActivity::class.java).apply {
            putExtra(ProfileChangeActivity.PROFILE_CHANGE_TYPE_KEY, profileChangeType)
        })
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return K1.b(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding.b) {
            setContent {
                qH1.a {
                    c71.c(
                        this@ProfileActivity,
                        null,
                        null,
                        onBackAction = { finish() },
                        onMenuTabAction = { menuType ->
                            when (menuType) {
                                G61.Name -> {
                                    startProfileChange(ProfileChangeActivity.ProfileChangeType.NAME)
                                }

                                G61.Phone -> {
                                    // The Phone tab maps to PHONE_AUTHORIZATION, which
                                    // ProfileChangeActivity shows with the y61 fragment.
                                    startProfileChange(ProfileChangeActivity.ProfileChangeType.PHONE_AUTHORIZATION)
                                }

                                G61.Email -> {
                                    startProfileChange(ProfileChangeActivity.ProfileChangeType.EMAIL)
                                }

                                G61.Child -> {
                                    // Inside with(binding.b) a bare this is the bound view, so
                                    // this nested with re-binds this to the activity for the
                                    // Intent context and for O2.g.
                                    with(this@ProfileActivity) {
                                        startActivity(
                                            Intent(
                                                this,
                                                ChildActivity::class.java
                                            )
                                        )
                                        O2.g(this)
                                    }
                                }

                                G61.Location -> {
                                    val type = DistrictNavigation.DistrictType.NORMAL_MY
                                    with(this@ProfileActivity) {
                                        startActivity(Intent(this, DistrictActivity::class.java).apply {
                                            // The type goes in under the literal key
                                            // DISTRICT_TYPE, so DistrictActivity has to read it
                                            // back with that same string.
                                            putExtra("DISTRICT_TYPE", type)
                                        })
                                        if (type != DistrictNavigation.DistrictType.SPLASH) {
                                            O2.g(this)
                                        }
                                    }
                                }

                                G61.ShippingAddress -> {
                                    with(this@ProfileActivity) {
                                        startActivity(
                                            Intent(
                                                this,
                                                ShippingAddressManagementActivity::class.java
                                            ).apply {
                                                putExtra(
                                                    "extra_is_my_page",
                                                    true
                                                )
                                                // FLAG_ACTIVITY_SINGLE_TOP reuses
                                                // ShippingAddressManagementActivity when it is
                                                // already on top of the task, delivering the intent
                                                // to its onNewIntent instead of stacking a second
                                                // copy.
                                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            })
                                        O2.g(this)
                                    }
                                }

                                G61.Dormancy -> {
                                    // Unlike the other tabs, this one sets its slide animations
                                    // itself with overridePendingTransition right after the start
                                    // instead of calling O2.g.
                                    lC.f(this@ProfileActivity, WithdrawalActivity::class.java, null)
                                    this@ProfileActivity.overridePendingTransition(
                                        R.anim.anim_slide_in_right,
                                        R.anim.anim_slide_out_left
                                    )
                                }

                                else -> {}
                            }
                        },
                        onLogoutAction = {
                            NBApplication.instance.currentActivity?.x()
                        },
                        errorMessage = { message ->
                            lC.e(this@ProfileActivity, message)
                        }
                    )
                }
            }
        }
    }
}

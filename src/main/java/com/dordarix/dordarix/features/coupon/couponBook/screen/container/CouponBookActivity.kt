/*
 * Hosts Compose content backed by CouponBookViewModel. On creation, and again when request 1002
 * returns RESULT_OK, it launches jE in the view model's scope through wm1.h. The Compose tree
 * reads e_3 as state for EE.a and collects the view model's i flow. An FE.b event opens
 * CouponRegistrationActivity for a result. An FE.a event either calls x on the current activity or
 * passes the cause's text to lC.e. The EE.a callbacks close the screen, send FE.b.a to the view
 * model, or launch kE with the chosen bE.
 */
package com.dordarix.dordarix.features.coupon.couponBook.screen.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.google.internal.DR
import com.google.internal.EE
import com.google.internal.F80
import com.google.internal.FE
import com.google.internal.In
import com.google.internal.K1
import com.google.internal.O2
import com.google.internal.bE
import com.google.internal.e72
import com.google.internal.jE
import com.google.internal.kE
import com.google.internal.lC
import com.google.internal.qH1
import com.google.internal.wm1
import com.google.internal.yM1
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.coupon.couponBook.viewmodel.CouponBookViewModel
import com.dordarix.dordarix.features.coupon.register.screen.container.CouponRegistrationActivity

class CouponBookActivity : F80() {
    private val viewModel: CouponBookViewModel by viewModels()

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return K1.b(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 is the request code used when FE.b starts CouponRegistrationActivity. Only a
        // RESULT_OK from that screen repeats the jE launch made in onCreate, and any other result
        // leaves the state unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            val model = viewModel
            wm1.h(model.viewModelScope, null, null, jE(model, null), 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.d_3 = In(2, this)

        val model = viewModel
        wm1.h(model.viewModelScope, null, null, jE(model, null), 3)
        setContentInCompose()

    }

    private fun setContentInCompose() {
        val composeView = (binding as K1).b
        composeView.setContent {
            qH1.a {
                // Reading e_3 through e72.f here means EE.a below receives uiState.a again
                // whenever that value changes.
                val uiState = e72.f(viewModel.e_3).value
                val onEvents = viewModel.i
                DR.c(onEvents) {
                    onEvents.collect { event ->
                        when (event) {
                            is FE.a -> {
                                // yM1.a causes are handled apart from all others. For any other
                                // cause, its a value is passed to lC.e with this activity.
                                when (val cause = event.a) {
                                    is yM1.a -> {
                                        NBApplication.instance.currentActivity?.x()
                                    }
                                    else -> {
                                        lC.e(this@CouponBookActivity, cause.a)
                                    }
                                }
                            }
                            is FE.b -> {
                                // Uses the same request code that onActivityResult checks, so a
                                // successful return from registration triggers the reload.
                                startActivityForResult(
                                    Intent(this@CouponBookActivity, CouponRegistrationActivity::class.java),
                                    1002
                                )
                                // Applied immediately after the launch so the registration screen
                                // slides in from the right.
                                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                            }
                        }
                    }
                }

                EE.a(
                    uiState.a,
                    {
                        O2.f(this@CouponBookActivity)
                        finish()
                    },
                    {
                        // The add action does not start the activity here. It sends FE.b.a to the
                        // view model through e.
                        viewModel.e(FE.b.a)
                    },
                    { coupon: bE ->
                        val model = viewModel
                        // A selected coupon is handed to kE, which is launched in the view model's
                        // scope in the same way as the jE reload.
                        wm1.h(model.viewModelScope, null, null, kE(model, coupon, null), 3)
                    }
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }

    /**
     * Starts this activity from any Context. O2.g is called only when that context is an Activity.
     */
    object CouponBookLauncher {

        fun start(
            context: Context,
        ) {
            context.startActivity(
                Intent(context, CouponBookActivity::class.java)
            )

            if (context is Activity) {
                O2.g(context)
            }
        }
    }

}

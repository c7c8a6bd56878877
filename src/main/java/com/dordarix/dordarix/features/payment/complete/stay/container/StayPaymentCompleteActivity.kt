/*
 * Shows the payment-complete screen for a stay booking. Setup hands the transactionNumber extra to
 * the view model through ax1, wires two click listeners and a back callback, and registers render
 * and handleSideEffect with the view model. render fills in the booking details or an error
 * message according to the Yw1 state. handleSideEffect finishes the screen, restarts the task at
 * MainActivity, or opens the reservation list with clear-top and then finishes.
 */
package com.dordarix.dordarix.features.payment.complete.stay.container

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.google.internal.F6
import com.google.internal.Kh
import com.google.internal.NB1
import com.google.internal.Yw1
import com.google.internal.Z4
import com.google.internal.Za0
import com.google.internal.ax1
import com.google.internal.bx1
import com.google.internal.pE
import com.google.internal.wm1
import com.google.internal.xE0
import com.google.internal.Zw1
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.complete.stay.viewmodel.StayPaymentCompleteViewModel
import com.dordarix.dordarix.features.reservation.screen.container.ReservationListActivity
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class StayPaymentCompleteActivity : Za0<Z4>() {
    private val viewModel by ViewModelLazy(
        StayPaymentCompleteViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Falls back to an empty string when the extra is absent, so ax1 never receives null.
     */
    private val transactionNumber by lazy {
        intent.getStringExtra("transactionNumber") ?: ""
    }

    override fun initBinding(layoutInflater: LayoutInflater): Z4 {
        return Z4.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        y()
        wm1.h(viewModel.viewModelScope, null, null, ax1(viewModel, transactionNumber, null), 3)

        binding.b.setOnClickListener(pE(2, this))
        binding.i.setOnClickListener(xE0(4, this))

        onBackPressedCallback = F6(3, this)
    }

    override fun setObserver() {
        super.setObserver()
        // render takes a Yw1 and handleSideEffect takes a Zw1, which matches the two function
        // parameters given to d.
        viewModel.d(this, ::render, ::handleSideEffect)
    }

    private fun render(yw: Yw1) {
        when (val state = yw.b) {
            // bx1.a leaves the screen unchanged.
            bx1.a -> {
            }
            is bx1.b -> {
                // The error branch and the success branch differ only in the flag passed to b and
                // in the text they set. Both make j visible and call Kh.q with this activity.
                binding.b(false)
                binding.j.visibility = View.VISIBLE
                binding.g.text = state.a
                Kh.q(this)
            }
            is bx1.c -> {
                var startDateString: String
                var endDateString: String
                // When state.a or its data is null, every label keeps its earlier text.
                state.a?.data?.let { info ->
                    binding.k.text = info.accommodationName
                    // Check-in is parsed as yyyy-MM-dd and reformatted as M.d(E) in the Korean
                    // locale. A null checkIn becomes an empty string, which fails to parse and
                    // leaves an empty start date.
                    startDateString = try { SimpleDateFormat("M.d(E)", Locale.KOREA).format(
                        try {
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.KOREA
                            ).parse(info.checkIn ?: "")
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    ) } catch (e: ParseException) { "" }
                    endDateString = try { SimpleDateFormat("M.d(E)", Locale.KOREA).format(
                        try {
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.KOREA
                            ).parse(info.checkOut ?: "")
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    ) } catch (e: ParseException) { "" }
                    // For example, 3 days gives the text start~end·3박.
                    binding.p.text = "$startDateString~$endDateString·${info.days}박"
                    binding.f.text = info.roomName

                    // Children are shown only when their count is above zero, and a null count is
                    // treated as zero. For example, 2 adults and no children gives just 성인2.
                    val visitors = if ((info.children ?: 0) > 0) {
                        "성인${info.adults}/아동${info.children}"
                    } else {
                        "성인${info.adults}"
                    }
                    binding.q.text = visitors

                    // 테마 설정
                    if (!info.theme.isNullOrBlank()) {
                        binding.l.text = info.theme
                    } else {
                        // When there is no theme, m is hidden and l keeps whatever text it had
                        // before.
                        binding.m.visibility = View.GONE
                    }

                    // A null payAmount leaves only 원.
                    binding.o.text =
                        "${info.payAmount?.let { NB1.c(it) } ?: ""}원"
                }
                binding.b(true)
                binding.j.visibility = View.VISIBLE
                Kh.q(this)
            }
        }
    }

    private fun handleSideEffect(zw: Zw1) {
        when (zw) {
            Zw1.c -> finish()
            Zw1.a -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("index", null as Serializable?)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(this)
                }
                finish()
            }
            Zw1.b -> {
                // After the reservation list is started with true, this activity finishes.
                ReservationListActivity.ReservationListNavigator.startClearTop(
                    this,
                    true
                )
                finish()
            }
        }
    }
}

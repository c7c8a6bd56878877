/*
 * Shows the play payment-complete screen. Setup inflates the binding, hands the view model to it,
 * and subscribes this activity to the view model's navigation, finish, error, transaction and
 * toast fields. It then passes two blocks to wm1.h on the view model's scope, and the second block
 * carries the merchant_uid extra. navigateToMainAndClearTask makes MainActivity the root of a
 * fresh task and closes this screen.
 */
package com.dordarix.dordarix.features.payment.complete.play.screen.container

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.google.internal.G3
import com.google.internal.I90
import com.google.internal.JB
import com.google.internal.Tv
import com.google.internal.eD0
import com.google.internal.eX0
import com.google.internal.fD0
import com.google.internal.fX0
import com.google.internal.gD0
import com.google.internal.hX0
import com.google.internal.iX0
import com.google.internal.wm1
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.complete.play.viewModel.PaymentCompleteViewModel
import java.io.Serializable

class PaymentCompleteActivity : I90<G3>() {
    override fun initBinding(layoutInflater: LayoutInflater): G3 {
        return G3.inflate(layoutInflater)
    }

    private val viewModel by ViewModelLazy(
        PaymentCompleteViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Read once, on first use. It is null when the starting intent has no merchant_uid extra, and
     * it is passed on unchanged to hX0.
     */
    private val merchantUid by lazy { intent.getStringExtra("merchant_uid") }

    override fun onInitBinding() {
        super.onInitBinding()
        // The lifecycle owner lets observed values in the binding follow this activity's
        // lifecycle. executePendingBindings then applies the view model at once instead of on the
        // next frame.
        binding.lifecycleOwner = this
        binding.b(viewModel)
        binding.executePendingBindings()

        viewModel.mainNavigationEvent.observe(this, eX0(0, this))

        viewModel.reservationNavigationEvent.observe(this, fX0(0, this))

        viewModel.finishEvent.observe(this, eD0(1, this))

        viewModel.errorEvent.observe(this, fD0(this, 1))
        viewModel.transactionState.observe(this, gD0(1, this))
        viewModel.toastEvent.observe(this, JB(2, this))

        onBackPressedCallback = Tv(3, this)

        // Both calls are given the view model's scope, not the activity's.
        wm1.h(viewModel.viewModelScope, null, null, iX0(viewModel, null), 3)
        wm1.h(viewModel.viewModelScope, null, null, hX0(viewModel, merchantUid, null), 3)
    }

    fun navigateToMainAndClearTask() {
        Intent(this, MainActivity::class.java).apply {
            // The null is cast to Serializable so that the Serializable overload of putExtra is
            // chosen.
            putExtra("index", null as Serializable?)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task before
            // MainActivity starts, so it becomes the only screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        finish()
    }
}

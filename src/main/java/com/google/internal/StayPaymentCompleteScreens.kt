package com.google.internal

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.complete.stay.viewmodel.StayPaymentCompleteViewModel
import com.dordarix.model.rp.RpStayPaymentComplete
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Base of the stay payment's completion screen (`Za0<B>`): a spinner until the booking is read ([y]), its own back handling. */
abstract class Za0<B : ViewDataBinding> : BaseActivity<B>() {
    var onBackPressedCallback: OnBackPressedCallback? by ::backCallback

    fun y() = showLoading()
}

/** The spinner of a screen closes. */
object Kh {
    fun q(activity: Activity) = NavigationUtils.hideLoading(activity)
}

/**
 * Binding of `activity_stay_payment_complete` (`Z4`): [j] the page, shown once the booking is read, [g]
 * the failure's text, [k] the stay, [p] the dates and nights, [f] the room, [q] the guests, [m]/[l] the
 * theme, [o] the amount paid, [b] the home button, [i] the reservations button; [b] (Boolean) marks success.
 */
class Z4(root: View) : SimpleDataBinding(root) {
    @JvmField val j: View = root.requireViewById(R.id.stay_complete_page)
    @JvmField val g: TextView = root.requireViewById(R.id.stay_complete_error)
    @JvmField val k: TextView = root.requireViewById(R.id.stay_complete_name)
    @JvmField val p: TextView = root.requireViewById(R.id.stay_complete_dates)
    @JvmField val f: TextView = root.requireViewById(R.id.stay_complete_room)
    @JvmField val q: TextView = root.requireViewById(R.id.stay_complete_guests)
    @JvmField val m: View = root.requireViewById(R.id.stay_complete_theme_layout)
    @JvmField val l: TextView = root.requireViewById(R.id.stay_complete_theme)
    @JvmField val o: TextView = root.requireViewById(R.id.stay_complete_amount)
    @JvmField val b: View = root.requireViewById(R.id.stay_complete_home)
    @JvmField val i: View = root.requireViewById(R.id.stay_complete_reservation)
    private val title: TextView = root.requireViewById(R.id.stay_complete_title)
    private val details: View = root.requireViewById(R.id.stay_complete_details)

    /** Whether the booking was read: its details, or the failure's text. */
    fun b(success: Boolean) {
        title.setText(if (success) R.string.complete_title else R.string.complete_not_found)
        details.visibility = if (success) View.VISIBLE else View.GONE
        g.visibility = if (success) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = Z4(inflater.inflate(R.layout.activity_stay_payment_complete, null, false))
    }
}

/** Events of the stay completion's view model. */
interface Xw1

/** The stay completion's state: [b] the booking as read. */
class Yw1(val b: bx1) : Uu1 {
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this(bx1.a)
}

/** The booking: [a] being read, [b] not read (its message), [c] read. */
sealed class bx1 {
    object a : bx1()
    class b(val a: String) : bx1()
    class c(val a: RpStayPaymentComplete?) : bx1()
}

/** Effects of the stay completion: [a] home, [b] the stay reservations, [c] close. */
sealed class Zw1 {
    object a : Zw1()
    object b : Zw1()
    object c : Zw1()
}

/** A flag held by its owner, false until set (`by qP(index)`); the view models' shared instance is [INSTANCE]. */
class qP(@Suppress("UNUSED_PARAMETER") index: Int) : ReadWriteProperty<Any?, Boolean> {
    private var value = false

    override fun getValue(thisRef: Any?, property: KProperty<*>) = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        this.value = value
    }

    companion object {
        @JvmField val INSTANCE = qP(0)
    }
}

/** The stay booking paid under [transactionNumber], read from the stay API. */
class ax1(private val viewModel: StayPaymentCompleteViewModel, private val transactionNumber: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { AppGraph.get(UO0::class.java).c.a().getStayPaymentComplete(2, transactionNumber) }
            .onSuccess { booking -> viewModel.g { Yw1(bx1.c(booking)) } }
            .onFailure { error -> viewModel.g { Yw1(bx1.b(BM1.c(error).a ?: "")) } }
    }
}

/** The stay completion's buttons and back: [index] 2 home, 4 the reservations, 3 (back) home. */
private fun stayCompleteEffect(activity: ComponentActivity, effect: Zw1) =
    ViewModelProvider(activity)[StayPaymentCompleteViewModel::class.java].e(effect)

class pE(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(v: View?) = stayCompleteEffect(activity, Zw1.a)
}

class xE0(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: ComponentActivity) : View.OnClickListener {
    override fun onClick(v: View?) = stayCompleteEffect(activity, Zw1.b)
}

class F6(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: ComponentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = stayCompleteEffect(activity, Zw1.a)
}

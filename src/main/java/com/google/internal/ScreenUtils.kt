package com.google.internal

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.text.DecimalFormat

/** Short and long messages on the screen. */
object ToastHelper {
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    fun showLong(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_LONG).show()
    }

    fun showToast(context: Context, message: String?) = show(context, message)

    fun showLongToast(context: Context, message: String?) = showLong(context, message)
}

/** The soft keyboard and the screen moves that close it. */
object KeyboardUtils {
    fun hideKeyboard(context: Context, clearFocus: Boolean = false) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        if (clearFocus) activity.currentFocus?.clearFocus()
    }

    /** Calls [onShown] when the keyboard opens over [activity] and [onHidden] when it closes, while [lifecycle] lasts. */
    fun observeKeyboard(activity: Activity, owner: LifecycleOwner, lifecycle: Lifecycle, onShown: () -> Unit, onHidden: () -> Unit) {
        val root = activity.window.decorView
        var shown = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val now = root.height - frame.bottom > root.height * 0.15
            if (now != shown) {
                shown = now
                if (now) onShown() else onHidden()
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }

    /** Closes the keyboard and the screen. */
    fun finishActivity(activity: Activity) {
        hideKeyboard(activity)
        NavigationUtils.closeActivity(activity)
    }

    /** The opening slide of a screen just started. */
    fun afterStart(activity: Activity) = O2.g(activity)

    /** The closing slide of a screen left by back. */
    fun afterBack(activity: Activity) = O2.f(activity)
}

/** Prices and sizes. */
object NumberFormatter {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun format(amount: Number?): String = DecimalFormat("#,###").format(amount ?: 0)

    fun formatPrice(amount: Number?): String = format(amount)
}

/** Small view helpers. */
object ViewUtils {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Enables [view] (and lets it take taps); a disabled one is drawn half transparent where [dim] is set. */
    fun setEnabledWithAlpha(view: View, enabled: Boolean, dim: Boolean) {
        view.isEnabled = enabled
        view.isClickable = enabled
        if (dim) view.alpha = if (enabled) 1f else 0.5f
    }

    fun setOnClickAction(view: View, listener: View.OnClickListener) = view.setOnSingleClickListener(listener)

    fun animateClick(view: View, action: () -> Unit) = view.animatedClick(action)
}

fun getScreenWidth(context: Context): Int = ViewUtils.getScreenWidth(context)

/** Int dp to px, and prices (the short names other callers use). */
object NB1 {
    fun d(dp: Int): Int = NumberFormatter.dpToPx(dp)

    fun n(price: Number?): String = NumberFormatter.format(price)

    fun c(price: Number?): String = NumberFormatter.format(price)

    /** The headers a web page of the app is loaded with: the user's token and the device. */
    fun q(url: String?, token: String?, device: Any?): Map<String, String> = buildMap {
        if (!token.isNullOrEmpty()) put("Authorization", "JWT $token")
        device?.toString()?.takeIf { it.isNotEmpty() }?.let { put("Device-Id", it) }
    }
}

/** Click helpers under their short names: [a] a single click, [c] a click with the press animation. */
object wP1 {
    fun a(view: View, listener: View.OnClickListener) = view.setOnSingleClickListener(listener)

    fun c(view: View, action: () -> Unit) = view.animatedClick(action)
}

private const val SINGLE_CLICK_INTERVAL = 600L

/** A click listener that ignores the taps that follow a tap within a short interval. */
fun View.setOnSingleClickListener(listener: View.OnClickListener) {
    var last = -SINGLE_CLICK_INTERVAL
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= SINGLE_CLICK_INTERVAL) {
            last = now
            listener.onClick(v)
        }
    }
}

fun View.setOnSingleClickListener(listener: (View) -> Unit) = setOnSingleClickListener(View.OnClickListener { listener(it) })

/** A short press animation, then [action]. */
fun View.animatedClick(action: () -> Unit) {
    animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
    action()
}

fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

fun setBackgroundRes(drawableRes: Int, view: View) = view.setBackgroundResource(drawableRes)

fun Int.toPx(): Int = NumberFormatter.dpToPx(this)

fun Int.dp(): Int = NumberFormatter.dpToPx(this)

val Int.dp: Int get() = NumberFormatter.dpToPx(this)

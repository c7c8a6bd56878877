package com.google.internal

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.content.ContextWrapper

/** The app's Compose theme around a screen's content. */
@Composable
fun AppTheme(content: @Composable () -> kotlin.Unit) = MaterialTheme(content = content)

/** [AppTheme] under its short name (`qH1.a { ... }`). */
object qH1 {
    @Composable
    fun a(content: @Composable () -> kotlin.Unit) = AppTheme(content)
}

/** The app's text styles by their type names (see [eH1]). */
enum class Typography(val type: String) { BODY6("body6"), LABEL3("label3"), LABEL5("label5") }

object TypographyUtils {
    /** Gives [view] the style [typography] and [colorView] the colour [colorRes]. */
    fun setTypography(typography: Typography, view: TextView, colorView: TextView, colorRes: Int) {
        eH1.b(view, typography.type)
        colorView.setTextColorRes(colorRes)
    }
}

object DimenUtils {
    fun dpToPx(dp: Int): Int = NumberFormatter.dpToPx(dp)
}

/** Space around a list's items (top, bottom, left, right, more above the first, more below the last). */
class SpacingDecoration(top: Int, bottom: Int, left: Int, right: Int, first: Int, last: Int) :
    SpacingItemDecoration(top, bottom, left, right, first, last)

/**
 * A back or close button ([index] tells the caller's place: the license toolbar 0, withdrawal 2,
 * the welcome page's second button 4): each leaves the screen as its back key does.
 */
class ActivityClickListener(private val index: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
    }
}

/** The app's colour themes, in the order of the settings' tabs; [title] is what is shown and stored. */
enum class ThemeMode(val title: String, val nightMode: Int) {
    LIGHT("라이트", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("다크", AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM("시스템 설정", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
}

/** The view model [T] of the screen a composable is drawn in, made by the screen's factory. */
@Composable
inline fun <reified T : ViewModel> screenViewModel(): T {
    var context = LocalContext.current
    while (context !is ViewModelStoreOwner && context is ContextWrapper) context = context.baseContext
    val owner = context as ViewModelStoreOwner
    return remember(owner) { ViewModelProvider(owner)[T::class.java] }
}

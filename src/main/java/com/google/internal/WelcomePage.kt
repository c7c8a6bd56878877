package com.google.internal

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import kotlinx.coroutines.Dispatchers

/** Base of the welcome page after sign-up: its own back handling ([backPressedCallback]) and the new member's state. */
abstract class BaseWelcomePageActivity : NavigationUtils<ActivityWelcomePageBinding>() {
    var backPressedCallback: OnBackPressedCallback? = null
        set(value) {
            field?.remove()
            field = value
            value?.let { onBackPressedDispatcher.addCallback(this, it) }
        }

    fun userState() = UserState(AppGraph.get(SharedPreferenceManager::class.java))
}

/** The signed-up member: first when the server said the sign-up is no rejoin of a withdrawn member. */
class UserState(private val settings: SharedPreferenceManager) {
    val isFirstUser: Boolean get() = !settings.preferences.getBoolean(REJOIN, false)

    companion object {
        const val REJOIN = "is_rejoin"
    }
}

/** Binding of `activity_welcome_page`: the welcome image, start and close. */
class ActivityWelcomePageBinding(root: View) : SimpleDataBinding(root) {
    val welcomeImage: ImageView = root.requireViewById(R.id.welcome_image)
    val primaryButton: TextView = root.requireViewById(R.id.welcome_primary)
    val secondaryButton: TextView = root.requireViewById(R.id.welcome_secondary)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityWelcomePageBinding(inflater.inflate(R.layout.activity_welcome_page, null, false))
    }
}

/** The welcome page's back key (index 2): the page closes, back to where the login was opened. */
class ActivityCallback(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = NavigationUtils.closeActivity(activity)
}

/** The welcome page's main button (index 2): the main screen's home, in a fresh task. */
class ClickAction(@Suppress("UNUSED_PARAMETER") index: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainActivity.HomeLauncher.startPage(activity, MainPageType.MainPageTypeValues.MainPageHomeTypeFragment)
        activity.finish()
    }
}

/** A first member's tap on the welcome (coupon) image (index 2): the coupon book, where the welcome coupon is registered. */
class ScreenClickListener(private val activity: Activity, @Suppress("UNUSED_PARAMETER") index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent().setClassName(activity, "com.dordarix.dordarix.features.coupon.couponBook.screen.container.CouponBookActivity"))
    }
}

/** Sign-in kinds; the welcome page keeps an unused e-mail sign-in helper. */
enum class LoginType { EMAIL_LOGIN }

/** A sign-in helper of the given [LoginType] ordinal for a screen; the welcome page creates it lazily and calls nothing on it. */
class LoginHelper(val type: Int, val activity: Activity, val owner: LifecycleOwner)

/** The coroutine dispatcher handed to view models: kotlinx.coroutines' default one. */
object DispatcherProvider {
    val default get() = Dispatchers.Default
}

/** Shows the picture at [url]. */
fun ImageView.loadImage(url: String?) = Fd0.e(this, url)

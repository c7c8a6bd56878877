package com.dordarix.dordarix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): boots the app in its host, Robolectric, as a device would:
 * NBApplication, then SplashActivity and the screens its navigation opens; prints each screen
 * and the text on it, and saves a screenshot. `-Dstart.activity=Name` (with `-Dstart.extras=
 * key=value,key:int=1,key:bool=true`) then starts that screen directly, behind the splash's checks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val shown = show(SplashActivity::class.java, Intent())
        follow(shown)
        val name = System.getProperty("start.activity")?.takeIf { it.isNotBlank() } ?: return
        val intent = Intent().apply { putExtras(System.getProperty("start.extras").orEmpty()) }
        follow(show(activityClass(name), intent))
    }

    companion object {
        /** Starts [cls] with [intent] and prints what it shows. */
        fun show(cls: Class<out Activity>, intent: Intent): Activity {
            val controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            println("== ${cls.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            ScreenReader.texts(activity.window.decorView).forEach { println("   $it") }
            ScreenReader.dialog()?.let { println("   [dialog] " + it.joinToString(" | ")) }
            ScreenReader.screenshot(activity, File("target/screens/${cls.simpleName}.png"))?.let { println("   screenshot: $it") }
            return activity
        }

        /** Opens the screens that [from] starts, one after the other, as the app's navigation does. */
        fun follow(from: Activity) {
            var current = from
            repeat(5) {
                val next = shadowOf(current).nextStartedActivity ?: return
                current = show(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            }
        }

        fun activityClass(name: String): Class<out Activity> {
            val context = RuntimeEnvironment.getApplication()
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            val found = activities.firstOrNull { it.name == name || it.name.endsWith(".$name") }
                ?: error("no activity $name in the manifest")
            return Class.forName(found.name).asSubclass(Activity::class.java)
        }

        private fun Intent.putExtras(spec: String) {
            for (pair in spec.split(',').filter { it.contains('=') }) {
                val (key, value) = pair.split('=', limit = 2)
                when {
                    key.endsWith(":int") -> putExtra(key.removeSuffix(":int"), value.toInt())
                    key.endsWith(":long") -> putExtra(key.removeSuffix(":long"), value.toLong())
                    key.endsWith(":bool") -> putExtra(key.removeSuffix(":bool"), value.toBoolean())
                    else -> putExtra(key, value)
                }
            }
        }
    }
}

package com.dordarix.dordarix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dordarix.dordarix.features.productDetail.DetailTestSupport
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity
import com.dordarix.standin.ApiStandIn
import com.google.internal.NetworkManager
import com.dordarix.stubs.adservers.AdServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The program's start (README): boots the app in its host, Robolectric, as a device would:
 * NBApplication, then SplashActivity and the screens its navigation opens; prints each screen
 * and the text on it, and saves a screenshot. `-Dstart.activity=Name` (with `-Dstart.extras=
 * key=value,key:int=1,key:bool=true`) then starts that screen directly, behind the splash's checks
 * (signed in first with `-Dstart.login=01012345678`, the phone of a seeded user; a taller screen
 * for long lists with `-Dstart.qualifiers=+h1600dp`);
 * `-Dstart.click="Text;>typed;Other text"` then taps what shows those texts (`#name`: the view of that
 * id, for icons without text), types the text after `>` into the focused field, or presses enter for
 * `[enter]`, one after the other (`Text@2`: the second view showing that text); `key:enum=pkg.Class${'$'}Inner.NAME` passes an enum. The app's
 * API stand-in and the ad services' stand-in run in the same process. A screen that closes goes back to the one that opened it, with
 * its answer where it was started for one, as a device does; a toast is printed after the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        ApiStandIn.start()
        AdServer.start()
        toasts = 0
        var shown = follow(show(SplashActivity::class.java, Intent()))
        System.getProperty("start.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
        System.getProperty("start.login")?.takeIf { it.isNotBlank() }?.let { println("-- signed in by phone $it"); DetailTestSupport.login(it) }
        System.getProperty("start.activity")?.takeIf { it.isNotBlank() }?.let { name ->
            val intent = Intent().apply { putExtras(System.getProperty("start.extras").orEmpty()) }
            opened.clear() // the named screen opens as the first, not from the splash
            shown = follow(show(activityClass(name), intent))
        }
        for (text in System.getProperty("start.click").orEmpty().split(';').filter { it.isNotBlank() }) {
            if (text == "[enter]") { println("-- press enter"); enter(shown); shown = follow(shown); continue }
            if (text.startsWith(">")) { println("-- type \"${text.drop(1)}\""); type(shown, text.drop(1)); continue }
            println("-- tap \"$text\"")
            shown = follow(tap(shown, text))
        }
        ApiStandIn.log.takeLast(5).forEach { println("   [stand-in] $it") }
    }

    /** A screen the start opened: the intent and request that opened it (-1: not for an answer). */
    private class Opened(val controller: ActivityController<out Activity>, val intent: Intent, val request: Int)

    companion object {
        /** The screens open, the one shown last; a finished one (or an earlier test's) leaves when another opens, as on a device. */
        private val opened = ArrayDeque<Opened>()

        /** Toasts printed so far. */
        private var toasts = 0

        /** Starts [cls] with [intent] ([request] as the opener asked) and prints what it shows. */
        fun show(cls: Class<out Activity>, intent: Intent, request: Int = -1): Activity {
            opened.removeAll { it.controller.get().let { a -> a.isFinishing || a.application !== RuntimeEnvironment.getApplication() } }
            opened.lastOrNull()?.controller?.pause()?.stop()
            val controller = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
            opened.addLast(Opened(controller, intent, request))
            settle()
            return controller.get().also { print(it) }
        }

        private fun print(activity: Activity) {
            println("== ${activity.javaClass.simpleName}" + if (activity.isFinishing) " (finished)" else "")
            ScreenReader.texts(activity.window.decorView).forEach { println("   $it") }
            ScreenReader.dialog(activity)?.let { println("   [dialog] " + it.joinToString(" | ")) }
            printToasts()
            ScreenReader.screenshot(activity, File("target/screens/${activity.javaClass.simpleName}.png"))?.let { println("   screenshot: $it") }
        }

        /** What [activity] shows after a step, and the toasts the step showed. */
        private fun printScreen(activity: Activity) {
            ScreenReader.screen(activity).forEach { println("   $it") }
            printToasts()
        }

        /** The toasts shown since the last ones printed. */
        private fun printToasts() {
            val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            shown.drop(toasts).forEach { println("   [toast] " + ReflectionHelpers.getField<String>(Shadow.extract(it), "text")) }
            toasts = shown.size
        }

        /**
         * Where [closed] has finished and opened no other, the screen that opened it comes back, as on a device
         * (restarted, with [closed]'s answer where it was started for one); null if [closed] is open or the start opened none before it.
         */
        private fun back(closed: Activity): Activity? {
            val top = opened.lastOrNull()?.takeIf { closed.isFinishing && it.controller.get() === closed && opened.size > 1 } ?: return null
            opened.removeLast()
            val opener = opened.last().controller
            val code = shadowOf(closed).resultCode
            println("-- ${closed.javaClass.simpleName} closes" + if (top.request >= 0) " (answer ${if (code == Activity.RESULT_OK) "OK" else code})" else "")
            opener.restart().start()
            if (top.request >= 0) shadowOf(opener.get()).receiveResult(top.intent, code, shadowOf(closed).resultIntent)
            opener.resume()
            settle()
            return opener.get().also { print(it) }
        }

        /** Opens the screens that [from] starts, one after the other, as the app's navigation does; the last one shown. */
        fun follow(from: Activity): Activity {
            var current = from
            repeat(5) {
                loadPage(current)
                val started = shadowOf(current).nextStartedActivityForResult
                    ?: return back(current)?.let { follow(it) } ?: current
                val next = started.intent
                val component = next.component ?: return current.also { println("-- opens ${next.action} ${next.dataString.orEmpty()}") }
                current = show(Class.forName(component.className).asSubclass(Activity::class.java), next, started.requestCode)
            }
            return current
        }

        /**
         * The stand-in's page in [activity]'s web view, as a device would load it (Robolectric's WebView
         * loads nothing): a redirect it answers goes to the view's client, as the payment gateway's does.
         */
        private fun loadPage(activity: Activity) {
            fun find(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val web = find(activity.window.decorView) ?: return
            val page = shadowOf(web)
            val url = page.lastLoadedUrl?.takeIf { it.startsWith(System.getProperty(NetworkManager.API_URL) ?: return) } ?: return
            val answer = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(okhttp3.Request.Builder().url(url)
                .apply { page.lastAdditionalHttpHeaders.orEmpty().forEach { (k, v) -> header(k, v) } }.build()).execute()
            val location = answer.use { it.header("Location") } ?: return
            println("-- the page answers $location")
            page.webViewClient.shouldOverrideUrlLoading(web, location)
            settle()
        }

        /** Taps the view (or dialog button) showing [text] on [activity]'s screen and prints the screen after it. */
        fun tap(activity: Activity, text: String): Activity {
            val roots = listOfNotNull(ScreenReader.dialogView(activity), activity.window.decorView)
            val nth = Regex("(.+)@(\\d+)").matchEntire(text)?.groupValues
            val view = if (nth != null) ScreenReader.findNth(activity.window.decorView, nth[1], nth[2].toInt())
            else roots.firstNotNullOfOrNull { ScreenReader.find(it, text) }
            if (view != null) view.performClick()
            else check(roots.any { ScreenReader.tapCompose(it, text) }) { "nothing shows \"$text\"" }
            settle()
            printScreen(activity)
            return activity
        }

        /** Types [text] into the focused text field (or the first one) on [activity]'s screen and prints the screen after it. */
        fun type(activity: Activity, text: String) {
            val focused = activity.currentFocus as? android.widget.EditText
            if (focused != null) focused.setText(text) else check(ScreenReader.typeInto(activity.window.decorView, text)) { "no text field to type in" }
            settle()
            printScreen(activity)
        }

        /** Presses the keyboard's enter key in the focused field (or the first one). */
        fun enter(activity: Activity) {
            val field = checkNotNull(activity.currentFocus as? android.widget.EditText ?: ScreenReader.field(activity.window.decorView)) { "no text field" }
            for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP))
                field.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_ENTER))
            settle()
            printScreen(activity)
        }

        /** Lets the main thread take the answers that the app's background calls post to it. */
        private fun settle() = repeat(8) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }.also { shadowOf(Looper.getMainLooper()).idle() }

        fun activityClass(name: String): Class<out Activity> {
            val context = RuntimeEnvironment.getApplication()
            val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            val found = activities.firstOrNull { it.name == name || it.name.endsWith(".$name") }
                ?: error("no activity $name in the manifest")
            return Class.forName(found.name).asSubclass(Activity::class.java)
        }

        /** The constant named by `a.b.Class${'$'}Inner.NAME`. */
        private fun enumValue(spec: String): java.io.Serializable =
            Class.forName(spec.substringBeforeLast('.')).enumConstants.first { (it as Enum<*>).name == spec.substringAfterLast('.') } as java.io.Serializable

        private fun Intent.putExtras(spec: String) {
            for (pair in spec.split(',').filter { it.contains('=') }) {
                val (key, value) = pair.split('=', limit = 2)
                when {
                    key.endsWith(":int") -> putExtra(key.removeSuffix(":int"), value.toInt())
                    key.endsWith(":long") -> putExtra(key.removeSuffix(":long"), value.toLong())
                    key.endsWith(":bool") -> putExtra(key.removeSuffix(":bool"), value.toBoolean())
                    key.endsWith(":enum") -> putExtra(key.removeSuffix(":enum"), enumValue(value))
                    else -> putExtra(key, value)
                }
            }
        }
    }
}

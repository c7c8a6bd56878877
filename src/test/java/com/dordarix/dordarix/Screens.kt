package com.dordarix.dordarix

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.util.reflector.Reflector.reflector

/** The screens a test opened. */
object Screens {
    /**
     * Closes each screen the test left open, as its controller's close() does (paused, stopped, destroyed and
     * taken off the window), then runs what that posts: no frame, listener or answer of theirs reaches the next test.
     */
    fun close() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        fun inStage(vararg stages: Stage) = stages.flatMap { monitor.getActivitiesInStage(it) }
        shadowOf(Looper.getMainLooper()).runPaused {
            inStage(Stage.RESUMED).forEach { instrumentation.callActivityOnPause(it) }
            inStage(Stage.STARTED, Stage.RESTARTED, Stage.PAUSED).forEach { reflector(ActivityReflector::class.java, it).performStop(true, "stop()") }
            inStage(Stage.CREATED, Stage.STOPPED).forEach {
                instrumentation.callActivityOnDestroy(it)
                if (reflector(ActivityReflector::class.java, it).windowAdded) it.windowManager.removeViewImmediate(it.window.decorView)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

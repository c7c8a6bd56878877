package com.google.internal

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * A list's scroll listener made by a screen ([host], with its [binding] where it passes one); what
 * the scrolling does is the host screen's own, registered for its class with [register].
 */
class ScrollListener(private val host: Any, private val binding: Any? = null) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        actions[host.javaClass]?.invoke(host, binding)
    }

    companion object {
        private val actions = HashMap<Class<*>, (Any, Any?) -> kotlin.Unit>()

        fun register(host: Class<*>, action: (host: Any, binding: Any?) -> kotlin.Unit) {
            actions[host] = action
        }
    }
}

/** The back key of a screen: it closes the screen ([index] or [force] as its caller passes them). */
class BackPressCallback(private val activity: Activity) : OnBackPressedCallback(true), () -> kotlin.Unit {
    constructor(@Suppress("UNUSED_PARAMETER") index: Int, activity: Activity) : this(activity)
    constructor(@Suppress("UNUSED_PARAMETER") force: Boolean, activity: Activity) : this(activity)

    override fun invoke() = activity.finish()

    override fun handleOnBackPressed() = invoke()
}

/** A screen's back key handling. */
object ActivityBackHandler {
    /** Back on a screen whose option panel may be open: an open panel stays, otherwise [onBack] runs. */
    fun handleBack(activity: Activity, isExpanded: Boolean, onBack: () -> kotlin.Unit) {
        if (!isExpanded) onBack()
    }

    /** Back on [activity] runs [action] while [enabled] (a flag, or a LiveData of one) allows it. */
    fun register(activity: ComponentActivity, enabled: Any?, action: () -> kotlin.Unit) {
        val callback = object : OnBackPressedCallback(enabled as? Boolean ?: true) {
            override fun handleOnBackPressed() = action()
        }
        (enabled as? LiveData<*>)?.observe(activity) { callback.isEnabled = it as? Boolean ?: true }
        activity.onBackPressedDispatcher.addCallback(activity, callback)
    }
}

/** A screen's close button: it closes the screen ([index] names the button). */
class CloseClickListener(private val activity: Activity) : android.view.View.OnClickListener {
    constructor(@Suppress("UNUSED_PARAMETER") index: Int, activity: Activity) : this(activity)
    constructor(activity: Activity, @Suppress("UNUSED_PARAMETER") index: Int) : this(activity)

    override fun onClick(v: android.view.View?) = activity.finish()
}

/** The kinds of product, as the analytics events name them. */
enum class ProductType(val value: String) { Content("레저"), Stay("숙박") }

/** Amplitude's `track` with its defaults ([mask]): the event [name] with its [properties]. */
object d6 {
    fun n(client: AmplitudeClient, name: String, properties: Map<String, Any?>?, @Suppress("UNUSED_PARAMETER") mask: Int) {
        client.track(name, properties?.filterValues { it != null }?.mapValues { it.value!! })
    }
}

/** What is shared: a play content, a stay or an event. */
enum class HouseType { Content, Stay, Event }

/** A product to share: its title, description, image, kind and link. */
data class ShareModel(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val houseType: HouseType,
    val url: String,
) : Serializable

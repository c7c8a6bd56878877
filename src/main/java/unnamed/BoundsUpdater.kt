/*
 * Runs one of two actions, chosen by mode, when invoked with no arguments. Mode 0 calls source as
 * a one-argument function with target cast to FN0; ComposedModifierFactory builds it this way from
 * a click listener and a card. Any other mode treats source as an Ak1 scroll record and target as
 * androidx.compose.ui.platform.c. It pushes fresh screen bounds and an invalidate to the view when
 * either axis value moved since the last call, then records the axis values for the next call.
 * Both paths return OM1.a.
 */
package unnamed

import android.graphics.Rect

import com.google.internal.Ak1
import com.google.internal.FN0
import com.google.internal.H40
import com.google.internal.J40
import com.google.internal.OM1
import com.google.internal.Pl0
import com.google.internal.wn1

class BoundsUpdater(
    val mode: Int,
    val source: Any?,
    val target: Any?
) : Pl0(0), H40<Any?> {
    override fun invoke(): Any? {
        val target = this.target
        val source = this.source
        when (this.mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (source as J40<Any?, Any?>).invoke(target as FN0)
                return OM1.a
            }
            else -> {
                val scrollState = source as Ak1
                val xAxis = scrollState.f
                val yAxis = scrollState.g
                val lastX = scrollState.d
                val lastY = scrollState.e
                // A delta needs both the axis and its last recorded value. On the first call lastX
                // is null, so deltaX is 0 and nothing is pushed. Example: axis now 30f, lastX 10f
                // gives deltaX 20f.
                val deltaX =
                    if (xAxis != null && lastX != null) (xAxis.a.invoke() as Number).toFloat() - lastX else 0.0f
                val deltaY =
                    if (yAxis != null && lastY != null) (yAxis.a.invoke() as Number).toFloat() - lastY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = scrollState.b
                    val view = target as androidx.compose.ui.platform.c
                    val semanticsNodeId = view.q(nodeId)
                    val raw = view.j().b(view.n) as wn1?
                    if (raw != null) {
                        // An IllegalStateException from b or setBoundsInScreen is swallowed, so
                        // the second bounds update, the invalidate and the per-node work below
                        // still run.
                        try {
                            val provider = view.p
                            if (provider != null) {
                                val rect: Rect = view.b(raw)
                                provider.a.setBoundsInScreen(rect)
                            }
                        } catch (ise: IllegalStateException) {
                        }
                    }
                    val raw2 = view.j().b(view.o) as wn1?
                    if (raw2 != null) {
                        try {
                            val provider2 = view.q
                            if (provider2 != null) {
                                val rect: Rect = view.b(raw2)
                                provider2.a.setBoundsInScreen(rect)
                            }
                        } catch (ise: IllegalStateException) {
                        }
                    }
                    view.d.invalidate()
                    // This is reached only when a node exists at semanticsNodeId with a non-null a
                    // that has a non-null c. In that case s.h and t.h get only the axes that are
                    // present.
                    val nodeInfo = view.j().b(semanticsNodeId) as wn1?
                    if (nodeInfo != null) {
                        val semanticsNode = nodeInfo.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                if (xAxis != null) {
                                    view.s.h(semanticsNodeId, xAxis)
                                }
                                if (yAxis != null) {
                                    view.t.h(semanticsNodeId, yAxis)
                                }
                                view.m(layoutNode)
                            }
                        }
                    }
                }
                // The axis values are recorded even when nothing moved, so the next call measures
                // its delta from these values.
                if (xAxis != null) {
                    scrollState.d = xAxis.a.invoke() as Float?
                }
                if (yAxis != null) {
                    scrollState.e = yAxis.a.invoke() as Float?
                }
                return OM1.a
            }
        }
    }
}

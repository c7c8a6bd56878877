/*
 * Serves two roles selected by mode. Mode 0 wraps the receiver modifier with
 * androidx.compose.foundation.b.b, passing a remembered interaction source and BoundsUpdater(0,
 * action, value), so that callback calls action with value. Any other mode reuses one xC, clears
 * its a list, lets action fill it, and then passes value cast to rC into it with the composer.
 */
package unnamed

import com.google.internal.CP
import com.google.internal.DK0
import com.google.internal.FN0
import com.google.internal.Iy
import com.google.internal.J40
import com.google.internal.OM1
import com.google.internal.Pl0
import com.google.internal.Sw
import com.google.internal.Y40
import com.google.internal.cJ0
import com.google.internal.rC
import com.google.internal.xC

class ComposedModifierFactory(pl: Pl0, value: Any?, mode: Int) : Pl0(3), Y40<Any?, Any?, Any?, Any?> {
    val action: J40<Any?, Any?>
    val value: Any?
    val mode: Int

    init {
        @Suppress("UNCHECKED_CAST")
        this.action = pl as J40<Any?, Any?>
        this.value = value
        this.mode = mode
    }

    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = p1 as cJ0
                val composer = p2 as Iy
                ComposedChecker.applyConfig(
                    p3 as Number,
                    receiver,
                    "\$this\$composed",
                    composer,
                    -2129831132
                )
                composer.I(601821420)
                val remembered = composer.g()
                // The interaction source is created through InteractionSourceFactory only when g()
                // returns the empty sentinel; otherwise the earlier one is reused.
                val interactionSource =
                    (if (remembered == Iy.a.a) InteractionSourceFactory.createEkFrom(composer) else remembered) as DK0
                composer.C()
                val card = this.value as FN0
                val clickListener = this.action as CP
                val returnResult = receiver.l(
                    androidx.compose.foundation.b.b(
                        receiver,
                        interactionSource,
                        null,
                        false,
                        null,
                        BoundsUpdater(0, clickListener, card),
                        28
                    )
                )
                composer.C()
                return returnResult
            }

            else -> {
                p1 as Sw
                val composer = p2 as Iy
                val changed = (p3 as Number).toInt()
                // Example: changed 16 gives B(0, false), and changed 17 gives B(1, true). When B
                // returns false the body is skipped through x().
                if (composer.B(changed and 1, (changed and 0x11) != 16)) {
                    var obj = composer.g()
                    if (obj == Iy.a.a) {
                        obj = xC()
                        composer.D(obj)
                    }
                    val movableContent = obj as xC
                    // Clearing a before action runs means each pass rebuilds the list from scratch
                    // instead of appending to the previous contents.
                    movableContent.a.clear()
                    this.action.invoke(movableContent)
                    movableContent.a(this.value as rC, composer, 0)
                } else {
                    composer.x()
                }
                return OM1.a
            }
        }
    }
}

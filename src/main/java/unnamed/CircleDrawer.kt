/*
 * Draws a horizontal line in color across the middle of the draw area. renderCard uses it over the
 * original price to strike it through.
 */
package unnamed

import com.google.internal.J40
import com.google.internal.OM1
import com.google.internal.Pl0
import com.google.internal.rP

class CircleDrawer(color: Long) : Pl0(1), J40<Any?, Any?> {
    val color: Long

    override fun invoke(o: Any?): Any? {
        val scope = o as rP
        val strokeWidth = scope.R0(1f)
        // Horizontal line through the vertical center, from the left to the right edge
        val centerY = java.lang.Float.intBitsToFloat((scope.j() and 0xFFFFFFFFL).toInt()) / 2
        val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
        // Offsets pack x into the high 32 bits and y into the low 32 bits as raw float bits.
        // scope.j() is read the same way. Example: high 80f and low 20f give start (0, 10) and end
        // (80, 10).
        val start = (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL) or (zeroBits shl 32)
        val end = (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.j() shr 32).toInt()))
            .toLong() shl 32) or (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(centerY).toLong())
        rP.i0(
            scope,
            color,
            start,
            end,
            strokeWidth,
            0,
            496
        )
        return OM1.a
    }

    init {
        this.color = color
    }
}

/*
 * Holds the arguments of one renderCard call. When invoked with a composer and a change value, it
 * calls renderCard again with them. renderCard installs it at the end of its own body.
 */
package unnamed

import com.google.internal.CP
import com.google.internal.FN0
import com.google.internal.Iy
import com.google.internal.J40
import com.google.internal.Kq
import com.google.internal.OM1
import com.google.internal.OT
import com.google.internal.Pl0
import com.google.internal.X40
import com.google.internal.cJ0

class CardRenderWrapper(card: FN0, cardType: Kq, modifier: cJ0, onClick: CP, flags: Int) : Pl0(2), X40<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composer1 = composer as Iy
        (changed as Number).toInt()
        // The passed change value is cast but not used; flags or 1 goes through OT.q instead.
        // Example: flags 0 gives OT.q(1).
        val updatedChanged = OT.q(flags or 1)
        val cardType = this.cardType
        val onClick = this.onClick as CP
        renderCard(
            card,
            cardType,
            modifier,
            onClick,
            composer1,
            updatedChanged
        )
        return OM1.a
    }

    init {
        this.card = card
        this.cardType = cardType
        this.modifier = modifier
        this.onClick = onClick
        this.flags = flags
    }

    val flags: Int
    val modifier: cJ0
    val cardType: Kq
    val card: FN0
    val onClick: J40<FN0, OM1>
}

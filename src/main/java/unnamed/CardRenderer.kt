/*
 * Builds the Compose UI for a card and for its badge list. renderCard lays out a clickable row
 * holding an image sized from the card type. Next to it is a column with an optional title and
 * description, a price row (optional label, current price, struck-through original price) and
 * finally the badges through renderBadges. Each function gets group from composer.p with a fixed
 * key and, at the end, hands whatever group.V() returns a callback that calls itself again with
 * the same arguments. renderCard can also skip its whole body when its change bits and group.r()
 * allow it.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.layout.VerticalAlignElement

import com.google.internal.CB
import com.google.internal.CP
import com.google.internal.Ey
import com.google.internal.FN0
import com.google.internal.Gw
import com.google.internal.Hy
import com.google.internal.Iy
import com.google.internal.J40
import com.google.internal.KX
import com.google.internal.Kg0
import com.google.internal.Kq
import com.google.internal.N5
import com.google.internal.Ny
import com.google.internal.OM1
import com.google.internal.OT
import com.google.internal.PG1
import com.google.internal.Pl0
import com.google.internal.Pw
import com.google.internal.SL1
import com.google.internal.X40
import com.google.internal.ZE1
import com.google.internal.cJ0
import com.google.internal.ch
import com.google.internal.cy
import com.google.internal.de
import com.google.internal.fN1
import com.google.internal.gd0
import com.google.internal.gx0
import com.google.internal.kC
import com.google.internal.lk
import com.google.internal.ne
import com.google.internal.ni1
import com.google.internal.qH1
import com.google.internal.qi1
import com.google.internal.rP
import com.google.internal.tG1
import com.google.internal.tb1
import com.google.internal.vu0
import com.google.internal.yf0

/**
 * Lays badgeList out through vu0.d with 6f in the second slot of f.h. The content lambda hands
 * gx0.b the list size and a BadgeItemContent over the same list, so the count follows the list.
 * changed is used only by the restart callback, which ORs it with 1 before OT.q.
 */
fun renderBadges(
    badgeList: ArrayList<ch>,
    composer: Iy,
    changed: Int,
) {
    val group: Ny = composer.p(158963739)
    vu0.d(
        androidx.compose.foundation.layout.f.h(cJ0.a.b, 0.0f, 6f, 0.0f, 0.0f, 13),
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        null,
        object : Pl0(1), J40<Any?, Any?> {
            override fun invoke(o: Any?): Any? {
                val scope = o as gx0
                val list = badgeList
                val size = list.size
                val content = BadgeItemContent(list)
                gx0.b(scope, size, null, cy(true, -156173329, content), 6)
                return OM1.a
            }
        },
        group,
        6,
        510
    )
    val endRestartGroup = group.V()
    if (endRestartGroup != null) {
        // Re-runs this composable when its group is invalidated
        endRestartGroup.d = object : Pl0(2), X40<Any?, Any?, Any?> {
            override fun invoke(o: Any?, o1: Any?): Any? {
                val composer1 = o as Iy
                (o1 as Number).toInt()
                val updatedChanged = OT.q(changed or 1)
                renderBadges(badgeList, composer1, updatedChanged)
                return OM1.a
            }
        }
    }
}

/**
 * Renders one card at the size given by cardType, placing the caller's modifier before its own
 * size and padding. onClick and card are passed into ComposedModifierFactory mode 0, so the click
 * path ends in BoundsUpdater calling onClick with this card.
 */
fun renderCard(
    card: FN0,
    cardType: Kq,
    modifier: cJ0,
    onClick: CP,
    composer: Iy,
    changed: Int,
) {
    val group: Ny = composer.p(-2045660307)
    // Each parameter owns a 3-bit slot of changed: 0xe card, 0x70 cardType, 0x380 modifier, 0x1c00
    // onClick. A slot that is still 0 is filled by comparing the argument through group.H (group.l
    // for onClick). True sets the slot's 4 value and false its 2 value. Example: changed 0 with
    // all four comparisons false gives 2|16|128|1024 = 1170.
    val dirty = if ((changed and 0xe) == 0) (if (group.H(card)) 4 else 2) or changed else changed
    val dirty2 = (if ((changed and 0x70) == 0) dirty or (if (group.H(cardType)) 32 else 16) else dirty) or (if ((changed and 0x380) == 0) (if (group.H(modifier)) 256 else 128) else 0)
    val dirty3 = if ((changed and 0x1c00) == 0) dirty2 or (if (group.l(onClick)) 2048 else 1024) else dirty2
    val resultModifier: cJ0
    // Mask 0x16db keeps each slot's 1 and 2 bits and drops its 4 bit. So a card that compared true
    // yields 1168 and the body runs. Bit 0 is kept too, so any value with bit 0 set can never
    // equal 1170. The body is skipped through group.x() only when the pattern matches and
    // group.r() returns true.
    if ((dirty3 and 0x16db) == 1170 && group.r()) {
        group.x()
        resultModifier = modifier
    } else {
        val companion = cJ0.a.b
        group.I(-1689724632)
        // Width is read back from group.g(). Only when that returns the empty sentinel Iy.a.a is
        // cardType.width used and passed to group.D. Height follows the same rule below, so once
        // g() returns a value, that value is used even if cardType differs.
        var width = group.g()
        val empty = Iy.a.a
        if (width == empty) {
            width = cardType.width
            group.D(width)
        }
        val widthPx = (width as Number).toInt()
        group.R(false)
        group.I(-1689723063)
        var height = group.g()
        if (height == empty) {
            height = cardType.height
            group.D(height)
        }
        val heightPx = (height as Number).toInt()
        group.R(false)
        // The row height is heightPx + 12. Example: 100 becomes 112f, matching the 12f
        // bottomPadding added just after.
        val cardHeight = androidx.compose.foundation.layout.g.b(
            modifier.l(androidx.compose.foundation.layout.g.a),
            (heightPx + 12).toFloat()
        )
        val horizontalPadding = 20f
        val bottomPadding = 12f
        val paddedModifier = androidx.compose.foundation.layout.f.g(
            cardHeight,
            horizontalPadding,
            0f,
            horizontalPadding,
            bottomPadding
        )
        // Mode 0 of ComposedModifierFactory turns onClick and card into the modifier passed to
        // Hy.a, so a tap calls onClick with this card.
        val clickFactory = ComposedModifierFactory(onClick, card, 0)
        val clickableModifier = Hy.a(paddedModifier, yf0.a, clickFactory)
        val rowArrangement = ne.a
        val verticalAlignment = N5.a.j
        val rowPolicy = qi1.a(rowArrangement, verticalAlignment, group, 0)
        val rowHash = group.P
        val rowLocals = group.N()
        val rowModifier = Hy.c(group, clickableModifier)
        val constructor = Ey.a.b
        val applier = group.a
        // Emission continues only when the applier is a de; otherwise PG1.c() runs and a
        // NullPointerException is thrown. The column and the price row repeat this check.
        if (applier !is de) {
            PG1.c()
            throw NullPointerException()
        }
        group.q()
        if (group.O) {
            group.t(constructor)
        } else {
            group.A()
        }
        val setMeasurePolicy = Ey.a.f
        fN1.e(group, setMeasurePolicy, rowPolicy)
        val setLocals = Ey.a.e
        fN1.e(group, setLocals, rowLocals)
        val setCompositeKeyHash = Ey.a.g
        if (group.O || !Kg0.b(group.g(), rowHash)) {
            ComposeSupport.applyCompositeKeyHash(rowHash, group, rowHash, setCompositeKeyHash)
        }
        val setModifier = Ey.a.d
        fN1.e(group, setModifier, rowModifier)
        val contentScale = CB.a.a
        // widthPx and heightPx size this box and are also passed to kC.a below, so the image
        // request and the box use the same dimensions.
        val imageSize = androidx.compose.foundation.layout.g.b(
            androidx.compose.foundation.layout.g.i(companion, widthPx.toFloat()),
            heightPx.toFloat()
        )
        val colorSchemeLocal = qH1.a
        val imageModifier = lk.f(
            androidx.compose.foundation.a.a(imageSize, (group.s(colorSchemeLocal) as Gw).k, tb1.a),
            ni1.a(cardType.radius)
        )
        val context = group.s(androidx.compose.ui.platform.d.b) as Context
        // A null image URL is replaced by an empty string instead of skipping the image, so the
        // gd0.a call runs for every card.
        val imageUrl = card.a().c
        gd0.a(
            KX.f(kC.a(context, widthPx, heightPx, imageUrl ?: ""), group),
            null,
            imageModifier,
            null,
            contentScale,
            0.0f,
            null,
            group,
            24624,
            104
        )
        val columnModifier = androidx.compose.foundation.layout.f.h(companion, bottomPadding, 0.0f, 0.0f, 0.0f, 14)
        val columnPolicy = Pw.a(ne.c, N5.a.l, group, 0)
        val columnHash = group.P
        val columnLocals = group.N()
        val columnContentModifier = Hy.c(group, columnModifier)
        if (applier !is de) {
            PG1.c()
            throw NullPointerException()
        }
        group.q()
        if (group.O) {
            group.t(constructor)
        } else {
            group.A()
        }
        fN1.e(group, setMeasurePolicy, columnPolicy)
        fN1.e(group, setLocals, columnLocals)
        if (group.O || !Kg0.b(group.g(), columnHash)) {
            ComposeSupport.applyCompositeKeyHash(columnHash, group, columnHash, setCompositeKeyHash)
        }
        fN1.e(group, setModifier, columnContentModifier)
        // A null title becomes an empty string, and a blank title emits no text. The I/R pair
        // around the check still runs whether or not text is shown.
        var title = card.a().f
        if (title == null) {
            title = ""
        }
        group.I(-1911711883)
        if (!title.isNullOrBlank()) {
            val titleColor = (group.s(colorSchemeLocal) as Gw).e
            val titleStyle = (group.s(qH1.b) as SL1).M
            tG1.a(
                title,
                companion,
                titleColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ZE1(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                group,
                48,
                0,
                65016
            )
        }
        group.R(false)
        // The description uses the same null-and-blank rule as the title, with its own modifier
        // putting 8f in the second slot of f.h.
        var description = card.a().e
        if (description == null) {
            description = ""
        }
        group.I(-1911699084)
        if (!description.isNullOrBlank()) {
            val descriptionModifier = androidx.compose.foundation.layout.f.h(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
            val descriptionColor = (group.s(colorSchemeLocal) as Gw).c
            val descriptionStyle = (group.s(qH1.b) as SL1).M
            tG1.a(
                description,
                descriptionModifier,
                descriptionColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ZE1(5),
                0L,
                2,
                false,
                2,
                0,
                null,
                descriptionStyle,
                group,
                48,
                3120,
                54776
            )
        }
        group.R(false)
        val priceRowModifier = androidx.compose.foundation.layout.f.h(companion, 0.0f, 5f, 0.0f, 0.0f, 13)
        val priceRowPolicy = qi1.a(rowArrangement, verticalAlignment, group, 0)
        val priceRowHash = group.P
        val priceRowLocals = group.N()
        val priceRowContentModifier = Hy.c(group, priceRowModifier)
        if (applier !is de) {
            PG1.c()
            throw NullPointerException()
        }
        group.q()
        if (group.O) {
            group.t(constructor)
        } else {
            group.A()
        }
        fN1.e(group, setMeasurePolicy, priceRowPolicy)
        fN1.e(group, setLocals, priceRowLocals)
        if (group.O || !Kg0.b(group.g(), priceRowHash)) {
            ComposeSupport.applyCompositeKeyHash(priceRowHash, group, priceRowHash, setCompositeKeyHash)
        }
        fN1.e(group, setModifier, priceRowContentModifier)
        // A missing h on the card data, or a null b, yields an empty label, which the blank check
        // then skips.
        val priceLabel = card.a().h?.b ?: ""
        group.I(509921961)
        if (!priceLabel.isNullOrBlank()) {
            val labelModifier = androidx.compose.foundation.layout.f.h(companion, 0.0f, 0.0f, 2f, 0.0f, 11)
                .l(VerticalAlignElement())
            val labelColor = (group.s(colorSchemeLocal) as Gw).n
            val labelStyle = (group.s(qH1.b) as SL1).N
            tG1.a(
                priceLabel,
                labelModifier,
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ZE1(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                labelStyle,
                group,
                0,
                0,
                65016
            )
        }
        group.R(false)
        // price and originalPrice use the same empty fallback. price is always drawn below, even
        // when empty, while originalPrice has its own check.
        val originalPrice = card.a().h?.d ?: ""
        val price = card.a().h?.c ?: ""
        val priceAlignment = VerticalAlignElement()
        val priceColor = (group.s(colorSchemeLocal) as Gw).c
        val typographyLocal = qH1.b
        val priceStyle = (group.s(typographyLocal) as SL1).U
        tG1.a(
            price,
            priceAlignment,
            priceColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            ZE1(5),
            0L,
            0,
            false,
            0,
            0,
            null,
            priceStyle,
            group,
            0,
            0,
            65016
        )
        val strikeColor = (group.s(colorSchemeLocal) as Gw).e
        // The original price is only shown, struck through, when it differs from the current price
        if (!originalPrice.isNullOrBlank() && originalPrice != price) {
            val originalPriceModifier = androidx.compose.foundation.layout.f.h(companion, 4f, 0.0f, 0.0f, 0.0f, 14)
                .l(VerticalAlignElement())
            group.I(509968377)
            // The CircleDrawer is rebuilt only when group.j(strikeColor) returns true or group.g()
            // returns the empty sentinel; otherwise the earlier instance is reused. It draws a
            // horizontal line through the text, which gives the strike-through.
            val colorChanged = group.j(strikeColor)
            var drawer = group.g()
            if (colorChanged || drawer == empty) {
                drawer = CircleDrawer(strikeColor)
                group.D(drawer)
            }
            @Suppress("UNCHECKED_CAST")
            val drawLambda = drawer as J40<rP, OM1>
            group.R(false)
            val struckModifier = androidx.compose.ui.draw.a.a(originalPriceModifier, drawLambda)
            val originalPriceColor = (group.s(colorSchemeLocal) as Gw).e
            val originalPriceStyle = (group.s(typographyLocal) as SL1).Q
            tG1.a(
                originalPrice,
                struckModifier,
                originalPriceColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                ZE1(5),
                0L,
                2,
                false,
                1,
                0,
                null,
                originalPriceStyle,
                group,
                0,
                3120,
                54776
            )
        }
        // The three R(true) calls pair with the three node openings: the price row here, then the
        // column and the outer row after the badges.
        group.R(true)
        val badges = card.a().l
        if (badges != null) {
            // Badges render only when l is non-null, and 8 is passed as their change value. An
            // empty list still reaches renderBadges.
            renderBadges(badges, group, 8)
        }
        group.R(true)
        group.R(true)
        resultModifier = modifier
    }
    // Both branches leave resultModifier equal to modifier. The callback keeps the original
    // changed, not dirty3.
    val endRestartGroup = group.V()
    if (endRestartGroup != null) {
        endRestartGroup.d = CardRenderWrapper(
            card,
            cardType,
            resultModifier,
            onClick,
            changed
        )
    }
}

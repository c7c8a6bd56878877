/*
 * Holds the arguments for a styled surface so the composer can call them back later as a
 * two-argument function. Each call forwards them to StyledSurface.render.
 */
package com.google.internal

import kotlin.jvm.internal.Lambda

class ContentWrapper(
    private val modifier: UiModifier,
    private val textStyle: TextStyleSpec,
    private val borderWidth: Float,
    private val elevation: Float,
    private val color: Long,
    content: ComposableBlock,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    private val content: Function2<UiComposer, Int, Unit> = content

    /**
     * The second argument is cast but not used. The stored changedFlags, with bit 1 set and passed
     * through ChangedFlags.update, is sent in its place.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val p1: UiComposer = p1 as UiComposer
        (p2 as Number).toInt()

        return StyledSurface.render(
            modifier,
            textStyle,
            borderWidth,
            elevation,
            color,
            content as ComposableBlock,
            p1,
            ChangedFlags.update(changedFlags or 1),
        )
    }
}

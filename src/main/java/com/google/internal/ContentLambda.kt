/*
 * Wraps a content block as a two-argument function whose behavior depends on the constructor that
 * built it. Mode 0 composes the content into a slot under the given constraints and measures it
 * with the policy. Mode 1 runs the content in a ContentScope or skips its group.
 */
package com.google.internal

import kotlin.jvm.internal.Lambda

class ContentLambda private constructor(
    private val mode: Int,
    private val content: ContentFunction,
    private val target: Any,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    constructor(content: ComposableBlock, target: ContentScope) : this(1, content, target)

    /**
     * The measure policy is stored as target, so the argument order differs from the field order.
     */
    constructor(measurePolicy: SlotMeasurePolicy, content: ComposableBlock) : this(0, content, measurePolicy)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                val p1 = p1 as SlotComposeScope
                val constraints = (p2 as PackedConstraints).packed
                val myH = ConstrainedSlotScope(constraints, p1)
                SlotContent(content as ComposableBlock, myH).let { v ->
                    val slots = p1.composeSlot(Unit, ComposableBlock(true, -1945019079, v))
                    (target as SlotMeasurePolicy).measureSlots(p1, slots, constraints)
                }
            }

            else -> {
                val p1 = p1 as UiComposer
                val p2 = (p2 as Number).toInt()

                // Composition depends on the low bit of p2 and on whether its lowest two bits
                // differ from 2. For example, p2 = 2 gives 0 and false, so the group is skipped.
                if (p1.shouldCompose(p2 and 1, (p2 and 3) != 2)) {
                    content.invokeContent(target as ContentScope, p1, 0)
                } else {
                    p1.skipGroup()
                }
                Unit
            }
        }
    }
}

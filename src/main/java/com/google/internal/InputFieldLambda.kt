/*
 * Holds an input field's arguments and calls InputFields.inputField with them whenever the
 * composer invokes it. On each call it marks the stored changedFlags with bit 1 through
 * ChangedFlags.update.
 */
package com.google.internal

import kotlin.jvm.internal.Lambda

class InputFieldLambda(
    private val modifier: UiModifier,
    private val state: ItemCollection<InputItem>,
    private val value: String,
    onValueChange: TextChangeCallback,
    onDone: TextDoneCallback,
    onAction: ItemActionCallback,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * The callbacks are stored as plain function types and cast back to their callback types at
     * the call.
     */
    private val onValueChange: Function1<String, Unit> = onValueChange
    private val onDone: Function1<String, Unit> = onDone
    private val onAction: Function1<InputItem, Unit> = onAction

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val p1 = p1 as UiComposer
        (p2 as Number).toInt()

        return InputFields.inputField(
            modifier,
            state,
            value,
            onValueChange as TextChangeCallback,
            onDone as TextDoneCallback,
            onAction as ItemActionCallback,
            p1,
            ChangedFlags.update(changedFlags or 1),
        )
    }
}

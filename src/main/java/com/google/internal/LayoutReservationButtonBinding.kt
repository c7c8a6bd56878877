/*
 * Looks up the reservation button layouts' views by id and sends the taps of five of them to the
 * ReservationButton set last. Setting reservationButton replaces all five listeners in one pass,
 * and null clears them.
 */
package com.google.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.core.utils.widgets.view.ReservationButton

/** Binding of `layout_reservation_button`: each button's tap goes to [reservationButton]'s `onClick`. */
class LayoutReservationButtonBinding(root: View) : SimpleDataBinding(root) {
    val singleButtonLayout: View = root.requireViewById(R.id.singleButtonLayout)
    val twoButtonLayout: View = root.requireViewById(R.id.twoButtonLayout)
    val multipleButtonLayout: View = root.requireViewById(R.id.multipleButtonLayout)
    val twoButtonTicketEnter: TextView = root.requireViewById(R.id.twoButtonTicketEnter)
    val multiButtonReview: TextView = root.requireViewById(R.id.multiButtonReview)
    val lastReviewWriteTV: TextView = root.requireViewById(R.id.lastReviewWriteTV)
    /**
     * Three payment-history views looked up by id, plus the ticket-enter and review views.
     * lastReviewWriteTV is not among them, so it gets no listener here.
     */
    private val buttons = listOf(R.id.singleButtonPaymentHistory, R.id.twoButtonPaymentHistory, R.id.multiButtonPaymentHistory)
        .map { root.requireViewById<TextView>(it) } + listOf(twoButtonTicketEnter, multiButtonReview)

    var reservationButton: ReservationButton? = null
        set(value) {
            field = value
            buttons.forEach { b -> b.setOnClickListener(value?.let { r -> View.OnClickListener { v -> r.onClick(v) } }) }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutReservationButtonBinding(inflater.inflate(R.layout.layout_reservation_button, parent, false).also { if (attach) parent?.addView(it) })
    }
}

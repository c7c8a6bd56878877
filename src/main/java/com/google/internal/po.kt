package com.google.internal

import java.util.Calendar

/** A calendar day: year [b], zero-based month [c], day of month [d], and the [Calendar] it stands on. */
class po(val b: Int, val c: Int, val d: Int) {
    private val calendar: Calendar = Calendar.getInstance().apply { clear(); set(b, c, d) }

    fun b(): Calendar = calendar

    companion object {
        /** Today. */
        fun f(): po = Calendar.getInstance().let { po(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) }
    }
}

package com.google.internal

/** dp to px, as an extension and as a plain function. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = NumberFormatter.dpToPx(this)

fun dpToPx(dp: Int): Int = NumberFormatter.dpToPx(dp)

package com.google.internal

/** A count changed by its layout's down or up button: [click] gets the new count. */
fun interface CountClickInterface {
    fun click(count: Int)
}

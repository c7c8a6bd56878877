package com.google.internal

/** A pair (the obfuscated kotlin.Pair): [b] first, [c] second, as its callers read them. */
data class dW0<out A, out B>(val b: A, val c: B) {
    val first: A get() = b
    val second: B get() = c
}

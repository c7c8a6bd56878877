/*
 * The compiler's shared pieces of data-class toString/hashCode that the Airbridge model classes call
 * (StringBuilder tails and the running 31-hash step), under their renamed names.
 */
@file:Suppress("ClassName")

package com.google.internal

object Sa {
    @JvmStatic fun b(builder: StringBuilder, value: String?, suffix: String): String = builder.append(value).append(suffix).toString()
}

object Rd {
    @JvmStatic fun b(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}

object c8 {
    @JvmStatic fun b(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()
}

object Nc {
    @JvmStatic fun b(builder: StringBuilder, suffix: String, value: Boolean): String = builder.append(value).append(suffix).toString()
}

object c9 {
    @JvmStatic fun b(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}

object t0 {
    @JvmStatic fun a(value: Int, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}

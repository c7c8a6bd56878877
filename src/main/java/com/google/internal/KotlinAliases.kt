/*
 * The renamed Kotlin standard library names that the code uses: each hands on to kotlin.* / kotlin.jvm.*.
 * Java files see the type-only ones through build/relocations.txt.
 */
@file:Suppress("ClassName", "FunctionName")

package com.google.internal

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

typealias Unit = kotlin.Unit
typealias OM1 = kotlin.Unit
typealias TC<T> = kotlin.coroutines.Continuation<T>

typealias Function0<R> = () -> R
typealias Function2<P1, P2, R> = (P1, P2) -> R
typealias H40<R> = () -> R
typealias CP = () -> kotlin.Unit
typealias J40<P1, R> = (P1) -> R
typealias X40<P1, P2, R> = (P1, P2) -> R
typealias Y40<P1, P2, P3, R> = (P1, P2, P3) -> R
typealias ContentFunction = (Any?, Any?, Any?) -> Any?
typealias QuadFunction = (Any?, Any?, Any?, Any?) -> Any?
typealias LambdaSupplier<R> = () -> R
typealias FunctionAdapter<P1, R> = (P1) -> R
typealias BiFunctionAdapter<P1, P2, R> = (P1, P2) -> R
typealias Pl0 = Lambda<Any?>
typealias j50 = FunctionReferenceImpl
typealias nk0<V> = KProperty<V>

typealias DoublePair = kotlin.Pair<Double, Double>

/** kotlin.Unit under its renamed name, with its instance field. */
object up8 {
    @JvmField val a = this
}

/** kotlin.Pair and kotlin.Triple under their renamed names (fields first/second/third renamed a/b/c). */
/** dW0's callers read its first as b and its second as c. */
data class dW0<out A, out B>(@JvmField val b: A, @JvmField val c: B) : java.io.Serializable {
    val first: A get() = b
    val second: B get() = c
}
data class ez5<out A, out B>(@JvmField val a: A, @JvmField val b: B) : java.io.Serializable
data class jo5<out A, out B>(@JvmField val a: A, @JvmField val b: B) : java.io.Serializable
data class xm8<out A, out B, out C>(@JvmField val a: A, @JvmField val b: B, @JvmField val c: C) : java.io.Serializable

val EmptyItems: List<Nothing> get() = emptyList()

object Intrinsics {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun checkNotNullParameter(value: Any?, name: String) { if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name") }
    @JvmStatic fun h(value: Any?, name: String) = checkNotNullParameter(value, name)
    @JvmStatic fun checkNotNullExpressionValue(value: Any?, expression: String) { if (value == null) throw NullPointerException("$expression must not be null") }
    @JvmStatic fun throwUninitializedPropertyAccessException(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

object Kg0 {
    @JvmStatic fun b(a: Any?, b: Any?) = a == b
    @JvmStatic fun g(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

object l71 {
    @JvmStatic fun <T> a(initializer: () -> T): Lazy<T> = lazy(initializer)
}

object Nv {
    @JvmStatic fun <T> w(elements: Array<out T>): List<T> = elements.toList()
}

object si8 {
    @JvmStatic fun m(text: CharSequence?) = !text.isNullOrBlank()
}

object cj8 {
    @JvmStatic fun O(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}

object vt {
    @JvmField val b: java.nio.charset.Charset = Charsets.UTF_8
}

typealias TextCharsets = kotlin.text.Charsets

/**
 * The base of compiled lambda classes (kotlin.jvm.internal.Lambda) without its type parameter, as the
 * renamed code extends it alongside a FunctionN of its own arguments.
 */
abstract class LambdaBase(private val arity: Int) : java.io.Serializable {
    fun getArity() = arity
}

/**
 * The base of a compiled bound function reference (kotlin.jvm.internal.FunctionReferenceImpl's
 * constructor) as the renamed code extends it beside a FunctionN of its own return type: the bound
 * [receiver], without FunctionReferenceImpl's own `Function<Any?>` type.
 */
abstract class FunctionReferenceBase(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @JvmField val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>?,
    @Suppress("UNUSED_PARAMETER") name: String?,
    @Suppress("UNUSED_PARAMETER") signature: String?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
)

/*
 * Gson adapter factory that writes NaN and infinite Float or Double values as JSON null. create
 * picks a case by raw type, asks Gson for the next adapter for the primitive type as the delegate,
 * and wraps it in NonFiniteNumberAdapter. That wrapper is made null-safe, so null values pass
 * straight through. Finite numbers go to the delegate unchanged.
 */
package co.ab180.airbridge.internal.coroutine

import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.com.google.gson.TypeAdapter
import co.ab180.dependencies.com.google.gson.TypeAdapterFactory
import co.ab180.dependencies.com.google.gson.reflect.TypeToken
import co.ab180.dependencies.com.google.gson.stream.JsonReader
import co.ab180.dependencies.com.google.gson.stream.JsonWriter
import java.io.IOException

/** [TypeAdapterFactory] which wraps the [Float] and [Double] adapters */
internal class NonFiniteNumberAdapterFactory private constructor() : TypeAdapterFactory {

    override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to its other factories.
        if (gson == null || type == null) return null
        return type.rawType.let {
            when (it) {
                // Both the primitive class and the boxed class match, so primitive and nullable
                // fields both get the wrapper.
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> {
                    // getDelegateAdapter skips this factory, so the delegate is the next matching
                    // adapter rather than this wrapper again.
                    createNullSafe<Float>(
                        gson.getDelegateAdapter(this, FLOAT_TYPE) as TypeAdapter<Float>,
                        { isNaN() },
                        { isInfinite() }
                    ) as? TypeAdapter<T>
                }
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> {
                    createNullSafe<Double>(
                        gson.getDelegateAdapter(this, DOUBLE_TYPE) as TypeAdapter<Double>,
                        { isNaN() },
                        { isInfinite() }
                    ) as? TypeAdapter<T>
                }
                else -> null
            }
        }
    }

    class NonFiniteNumberAdapter<T : Number>(
        private val delegate: TypeAdapter<in T>,
        private val isNaN: (T) -> Boolean,
        private val isInfinite: (T) -> Boolean
    ) : TypeAdapter<T>() {
        override fun read(`in`: JsonReader?): T {
            throw UnsupportedOperationException("TODO")
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, number: T) {
            when {
                // Example: Double.NaN or Float.POSITIVE_INFINITY is written as null, while 1.5 is
                // passed to the delegate.
                isNaN(number) || isInfinite(number) -> out.nullValue()
                else -> delegate.write(out, number)
            }
        }
    }

    companion object {
        internal val INSTANCE = NonFiniteNumberAdapterFactory()

        /**
         * The delegate lookup uses the primitive class for both primitive and boxed requests.
         */
        private val FLOAT_TYPE: TypeToken<Float> = TypeToken.get(Float::class.javaPrimitiveType)
        private val DOUBLE_TYPE: TypeToken<Double> = TypeToken.get(Double::class.javaPrimitiveType)

        fun <T : Number> createNullSafe(adapter: TypeAdapter<in T>, isNaN: T.() -> Boolean, isInfinite: T.() -> Boolean): TypeAdapter<T> {
            // nullSafe writes null itself, so the isNaN and isInfinite checks are never called
            // with null.
            return NonFiniteNumberAdapter(adapter, isNaN, isInfinite).nullSafe()
        }
    }
}

/*
 * Lets Retrofit serialize a request body declared as one base class by choosing a converter for
 * each value's runtime class. The nested factory accepts only parameters whose raw type is exactly
 * that base class. It builds a routing converter that keeps the factory itself as the point to
 * skip past. On each conversion the routing converter looks up the value's class in a synchronized
 * map. On a miss, it asks Retrofit for the next request body converter after that factory, stores
 * it and delegates to it.
 */
package api.client

import java.lang.reflect.Type

import okhttp3.RequestBody

import retrofit2.Converter
import retrofit2.Retrofit

class ClassRoutingBodyConverter<T : Any>(
    val skipPast: Converter.Factory,
    val parameterAnnotations: Array<Annotation>?,
    val methodsAnnotations: Array<Annotation>?,
    private val retrofit: Retrofit?,
    private val cache: MutableMap<Class<*>, Converter<T, RequestBody>> = mutableMapOf()
) : Converter<T, RequestBody> {

    companion object Factory {
        fun <T> forType(baseType: Class<T>): Converter.Factory {
            return TypeMatchingFactory(baseType)
        }

        private class TypeMatchingFactory<T>(private val baseType: Class<T>) : Converter.Factory() {
            override fun requestBodyConverter(
                type: Type?,
                parameterAnnotations: Array<Annotation>?,
                methodAnnotations: Array<Annotation>?,
                retrofit: Retrofit?
            ): Converter<*, RequestBody>? {
                // Only types whose raw class is exactly the base type are handled here
                if (type?.let { getRawType(it) } != baseType) {
                    // Returning null tells Retrofit this factory does not handle the type, so
                    // later factories are tried.
                    return null
                }
                return ClassRoutingBodyConverter<Any>(
                    this,
                    parameterAnnotations,
                    methodAnnotations,
                    retrofit
                )
            }
        }
    }

    override fun convert(value: T): RequestBody {
        val type = value.javaClass
        // Converters are keyed by runtime class, so a subclass value gets its own converter, built
        // once and reused.
        val converter = getCachedConverter(type) ?: createConverter(type)
        return converter?.convert(value)
            ?: throw IllegalArgumentException("No converter for class ${value::class}")
    }

    private fun createConverter(cls: Class<out T>): Converter<T, RequestBody>? {
        // Without a Retrofit instance no converter is built, so convert throws
        // IllegalArgumentException.
        val retrofit = retrofit ?: return null
        val converter: Converter<T, RequestBody> = retrofit.nextRequestBodyConverter(
            skipPast, cls,
            parameterAnnotations ?: arrayOf(), methodsAnnotations ?: arrayOf())
        synchronized(cache) {
            this.cache[cls] = converter
        }
        return converter
    }

    private fun getCachedConverter(type: Class<out T>): Converter<T, RequestBody>? {
        return synchronized(cache) {
            cache[type]
        }
    }
}

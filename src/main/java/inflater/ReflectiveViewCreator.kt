/*
 * Creates a View subclass from its fully qualified class name by reflection, preferring the
 * (Context, AttributeSet) constructor and falling back to (Context). Reflection failures are
 * printed and produce a null result.
 */
package inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dj.a_2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ReflectiveViewCreator : a_2 {
    companion object ViewCreatorDefaults {
        private val contextConstructorSignature = arrayOf(Context::class.java)
        private val contextAttrsConstructorSignature = arrayOf(Context::class.java, AttributeSet::class.java)
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        try {
            // A class that is not a View makes asSubclass throw ClassCastException, which is not
            // in the handled list below and so is rethrown.
            val clazz = Class.forName(name).asSubclass(View::class.java)
            var constructor: Constructor<out View>
            var params: Array<Any?>

            try {
                constructor = clazz.getConstructor(*contextAttrsConstructorSignature)
                params = arrayOf<Any?>(context, attrs)
            } catch (e: NoSuchMethodException) {
                // If this one-argument constructor is also missing, its NoSuchMethodException
                // reaches the outer handler and the method returns null.
                constructor = clazz.getConstructor(*contextConstructorSignature)
                params = arrayOf<Any?>(context)
            }

            constructor.isAccessible = true
            return constructor.newInstance(*params)
        } catch (e: Exception) {
            // Only these five reflection exceptions become null, InvocationTargetException
            // included, which wraps anything the constructor itself throws; every other exception
            // propagates to the caller.
            when (e) {
                is ClassNotFoundException -> {
                    e.printStackTrace()
                    return null
                }
                is NoSuchMethodException -> {
                    e.printStackTrace()
                    return null
                }
                is IllegalAccessException -> {
                    e.printStackTrace()
                    return null
                }
                is InstantiationException -> {
                    e.printStackTrace()
                    return null
                }
                is InvocationTargetException -> {
                    e.printStackTrace()
                    return null
                }
                else -> throw e
            }
        }
    }
}

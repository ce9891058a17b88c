/*
 * Declares two internal top-level values: a one-element array holding Bundle's class, and b.
 */
@file:JvmName("h_2")

package androidx.navigation

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass
import q.a_2

internal val a: Array<Class<Bundle>> =
    arrayOf(Bundle::class.java)

internal val b =
    a_2<KClass<out f_2>, Method>()

/*
 * Reads values from a Fragment's arguments Bundle and returns null when there are no arguments.
 * The require variants pass a getter reference to requireArgument, which turns a null result into
 * an IllegalArgumentException naming the key.
 */
package app.core

import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * Bundle.getBoolean gives false for an absent key, so this is null only when arguments itself is
 * null, and requireBooleanArgument throws only in that case.
 */
fun Fragment.getBooleanArgument(name: String): Boolean? = arguments?.getBoolean(name)

/**
 * In the same way, an absent int key reads as 0, not null.
 */
fun Fragment.getIntArgument(name: String): Int? = arguments?.getInt(name)

fun Fragment.getIntArrayArgument(name: String): IntArray? = arguments?.getIntArray(name)

fun <T : Parcelable> Fragment.getParcelableArgument(name: String): T? = arguments?.getParcelable(name)

fun <T : Serializable> Fragment.getSerializableArgument(name: String): T? = arguments?.getSerializable(name) as? T?

fun Fragment.getStringArgument(name: String) = arguments?.getString(name)

private fun <T> Fragment.requireArgument(name: String, getter: Fragment.(String) -> T?) =
    getter(name) ?: throw IllegalArgumentException("Missing '$name' argument")

fun Fragment.requireBooleanArgument(name: String): Boolean = requireArgument(name, Fragment::getBooleanArgument)

fun Fragment.requireIntArgument(name: String): Int = requireArgument(name, Fragment::getIntArgument)

fun Fragment.requireIntArrayArgument(name: String): IntArray = requireArgument(name, Fragment::getIntArrayArgument)

fun <T : Parcelable> Fragment.requireParcelableArgument(name: String): T =
    requireArgument(name, Fragment::getParcelableArgument)

fun <T : Serializable> Fragment.requireSerializableArgument(name: String): T =
    requireArgument(name, Fragment::getSerializableArgument)

fun Fragment.requireStringArgument(name: String): String = requireArgument(name, Fragment::getStringArgument)

/*
 * Reads extras from a nullable Intent, giving null when the intent, its extras or the key is
 * missing. The require variants throw IllegalArgumentException with the key's name instead of
 * returning null.
 */
package app.core

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Reading the raw value with get and casting it with as? keeps an absent key, or a value of
 * another type, as null rather than false.
 */
fun getBooleanExtra(intent: Intent?, name: String): Boolean? = intent?.extras?.get(name) as? Boolean?

fun getIntExtra(intent: Intent?, name: String): Int? = intent?.extras?.get(name) as? Int?

fun <T : Serializable> getSerializableExtra(intent: Intent?, name: String): T? =
    intent?.getSerializableExtra(name) as? T?

fun requireBooleanExtra(intent: Intent?, name: String): Boolean =
    getBooleanExtra(intent, name) ?: throw IllegalArgumentException("Missing '$name' extra")

fun requireIntArrayExtra(intent: Intent?, name: String): IntArray =
    intent?.extras?.getIntArray(name) ?: throw IllegalArgumentException("Missing '$name' extra")

/**
 * Both an absent key and a value that is not an Int throw here.
 */
fun requireIntExtra(intent: Intent?, name: String): Int =
    getIntExtra(intent, name) ?: throw IllegalArgumentException("Missing '$name' extra")

fun <T : Parcelable> requireParcelableExtra(intent: Intent?, name: String): T =
    intent?.getParcelableExtra(name) ?: throw IllegalArgumentException("Missing '$name' extra")

fun <T : Serializable> requireSerializableExtra(intent: Intent?, name: String): T =
    getSerializableExtra(intent, name) ?: throw IllegalArgumentException("Missing '$name' extra")

fun requireStringExtra(intent: Intent?, name: String): String =
    intent?.getStringExtra(name) ?: throw IllegalArgumentException("Missing '$name' extra")

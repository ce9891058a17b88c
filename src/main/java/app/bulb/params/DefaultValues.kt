/*
 * Sealed root for default-value types, so Kotlin keeps its subclasses inside this package and
 * module.
 */
package app.bulb.params

sealed class DefaultValues

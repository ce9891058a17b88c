/*
 * Pairs a ScreenName value with a params string, with value equality.
 */
package app.analytics

data class ScreenTagWithParams(val tag: ScreenName, val params: String)

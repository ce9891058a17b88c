/*
 * Sealed marker for catalog actions; every DorbevioItem is Toggleable.
 */
package app.automation.rules

sealed interface DorbevioItem : Toggleable

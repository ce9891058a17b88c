/*
 * Marker interface that adds nothing to Toggleable, like DefaultEnabledDescription.
 */
package app.automation.rules

interface TimedDescription : Toggleable

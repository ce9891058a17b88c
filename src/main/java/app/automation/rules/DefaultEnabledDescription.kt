/*
 * Marker interface that adds nothing to Toggleable; DevicePickerWithDefaults and the start-time
 * event description implement it.
 */
package app.automation.rules

interface DefaultEnabledDescription : Toggleable

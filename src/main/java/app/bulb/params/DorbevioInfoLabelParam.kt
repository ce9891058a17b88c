/*
 * Wraps one title string, optionally carried by the plug device picker description.
 */
package app.bulb.params

data class DorbevioInfoLabelParam(val title: String)

/*
 * Each check compares dorbevioType with one AutomationKind value, so at most one returns true.
 */
package app.automation.rules

fun DorbevioCatalogEntry.isDeviceAutomation(): Boolean = dorbevioType == AutomationKind.DEVICE_AUTOMATION
fun DorbevioCatalogEntry.isScenario(): Boolean = dorbevioType == AutomationKind.SCENARIO
fun DorbevioCatalogEntry.isRoutine(): Boolean = dorbevioType == AutomationKind.ROUTINE

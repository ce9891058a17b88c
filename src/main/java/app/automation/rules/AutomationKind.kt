/*
 * Enumerates three kinds of automation: scenario, routine and device automation.
 */
package app.automation.rules

enum class AutomationKind {
    SCENARIO,
    ROUTINE,
    DEVICE_AUTOMATION;
}

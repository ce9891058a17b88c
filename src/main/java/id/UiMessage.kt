/*
 * Closed set of UI message states, so when-expressions over it can be exhaustive without an else
 * branch.
 */
package id

sealed class UiMessage {
    object Dismissed : UiMessage()
    object Silent : UiMessage()
    data class Info(val message: String) : UiMessage()
    data class Error(val message: String? = null, val withHelp: Boolean = true) : UiMessage()
    data class ThirdParty(val thirdPartyName: String) : UiMessage()
}

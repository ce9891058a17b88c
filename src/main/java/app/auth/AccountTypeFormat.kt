/*
 * Formats this string with the configured account type as its argument.
 */
package app.auth

import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

fun String.formatWithType(): String =
    String.format(this, ClientAuthenticationApiImplTwoScreen.getConfiguration().accountType)

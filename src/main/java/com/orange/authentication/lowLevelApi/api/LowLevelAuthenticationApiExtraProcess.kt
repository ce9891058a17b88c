/*
 * Hook run when an account leaves the stored identities; both arguments are nullable.
 */
package com.orange.authentication.lowLevelApi.api

interface LowLevelAuthenticationApiExtraProcess {
    fun runExtraProcessOnAccountRemovedFromStoredIdentities(login: String?, cookie: String?)
}

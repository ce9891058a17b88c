/*
 * Configuration with one read-write flag, isFingerPrintMandatoryForSso.
 */
package com.orange.authentication.manager.highLevelApi.client.api

interface ClientAuthenticationApiFingerPrintConfiguration {
    var isFingerPrintMandatoryForSso: Boolean
}

/*
 * Stores one flag for whether a fingerprint is required for SSO; it starts false, and the client
 * configuration's constructor also sets it to false explicitly.
 */
package com.orange.authentication.manager.highLevelApi.client.impl;

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFingerPrintConfiguration;

@Deprecated
public class FingerPrintConfigImpl implements ClientAuthenticationApiFingerPrintConfiguration {
    private boolean fingerPrintMandatorySso;

    @Override
    public boolean isFingerPrintMandatoryForSso() {
        return fingerPrintMandatorySso;
    }

    @Override
    public void setFingerPrintMandatoryForSso(boolean flag) {
        fingerPrintMandatorySso = flag;
    }
}

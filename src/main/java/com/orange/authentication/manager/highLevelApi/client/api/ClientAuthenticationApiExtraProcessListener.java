/*
 * Told whether an extra process failed, with a message, or succeeded.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

public interface ClientAuthenticationApiExtraProcessListener {
    void onExtraProcessFail(String message);

    void onExtraProcessSuccess();
}

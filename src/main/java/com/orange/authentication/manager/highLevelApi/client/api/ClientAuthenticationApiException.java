/*
 * A checked exception thrown by the client API methods, carrying only a message.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

public class ClientAuthenticationApiException extends Exception {
    public ClientAuthenticationApiException(String message) {
        super(message);
    }
}

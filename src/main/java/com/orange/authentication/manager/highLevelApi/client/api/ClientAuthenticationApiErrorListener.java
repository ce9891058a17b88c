package com.orange.authentication.manager.highLevelApi.client.api;

/**
 * Set by the host application to be told of errors and user cancellations.
 */
public interface ClientAuthenticationApiErrorListener {
}

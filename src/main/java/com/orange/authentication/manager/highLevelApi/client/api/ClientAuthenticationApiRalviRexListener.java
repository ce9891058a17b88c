/*
 * Gives the result of a RalviRex availability check; both outcomes carry an id and a URL, and the
 * unavailable outcome also carries a message.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

public interface ClientAuthenticationApiRalviRexListener {
    void onRalviRexAvailable(String id, String url);

    void onRalviRexUnAvailable(String id, String url, String message);
}

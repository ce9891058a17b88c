/*
 * One callback receiving a Bundle of features tagged with its
 * ClientAuthenticationApiTFFeaturesType.
 */
package com.orange.authentication.manager.highLevelApi.client.api;

import android.os.Bundle;

public interface ClientAuthenticationApiTFFeaturesListener {
    void traceTFFeatures(Bundle features, ClientAuthenticationApiTFFeaturesType type);
}

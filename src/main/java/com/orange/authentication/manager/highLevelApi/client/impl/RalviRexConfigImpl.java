/*
 * Holds the RalviRex code-configuration URL, which starts at PROD_FR; setUrl rejects every other
 * value with IllegalArgumentException, so the stored URL stays PROD_FR.
 */
package com.orange.authentication.manager.highLevelApi.client.impl;

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiRalviRexConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.RalviRexApiCodeConfUrl;

import org.jetbrains.annotations.NotNull;

public class RalviRexConfigImpl implements ClientAuthenticationApiRalviRexConfiguration {
    private RalviRexApiCodeConfUrl url = RalviRexApiCodeConfUrl.PROD_FR;

    @NotNull
    @Override
    public RalviRexApiCodeConfUrl getUrl() {
        return url;
    }

    @Override
    public void setUrl(@NotNull RalviRexApiCodeConfUrl url) {
        // A null passed despite @NotNull is also unequal to PROD_FR and is rejected.
        if (url != RalviRexApiCodeConfUrl.PROD_FR) {
            throw new IllegalArgumentException("Setting alternate CodeConf URL platform is available only in debug mode");
        }
        this.url = url;
    }
}

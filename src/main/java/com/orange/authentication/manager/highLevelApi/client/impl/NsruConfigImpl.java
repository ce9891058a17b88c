/*
 * Holds the NSRU settings: an enabled flag that starts false, and a URL fixed at PROD_FR, because
 * setUrl accepts no other value.
 */
package com.orange.authentication.manager.highLevelApi.client.impl;

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruConfiguration;
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiNsruUrl;

public class NsruConfigImpl implements ClientAuthenticationApiNsruConfiguration {
    private boolean enabled = false;
    private ClientAuthenticationApiNsruUrl url = ClientAuthenticationApiNsruUrl.PROD_FR;

    @Override
    public ClientAuthenticationApiNsruUrl getUrl(){
        return url;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setUrl(ClientAuthenticationApiNsruUrl url){
        // Enum constants are singletons, so comparing references is enough here; a null url also
        // fails this test and throws.
        if (url != ClientAuthenticationApiNsruUrl.PROD_FR) {
            throw new IllegalArgumentException("Setting alternate NSRU platform is available only in debug mode");
        }
        this.url = url;
    }
}

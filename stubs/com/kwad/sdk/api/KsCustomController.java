// Stand-in for com.kwad.sdk.api.KsCustomController: what the app lets the ad SDK read. By default the
// SDK reads nothing and knows no OAID.
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadLocation() {
        return false;
    }

    public boolean canUseMacAddress() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public String getOaid() {
        return null;
    }

    public boolean canReadInstalledPackages() {
        return false;
    }
}

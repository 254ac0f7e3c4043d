// Stand-in for com.baidu.mobads.sdk.api.SplashInteractionListener: splash ad events, with the closing
// of the landing page.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener extends SplashAdListener {

    void onLpClosed();
}

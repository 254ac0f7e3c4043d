// Stands in for jsbridge's BridgeWebViewClient under its short name.
package com.github.lzyzsd.jsbridge;

public class a_2 extends BridgeWebViewClient {

    public a_2(BridgeWebView webView) {
        super(webView);
    }
}

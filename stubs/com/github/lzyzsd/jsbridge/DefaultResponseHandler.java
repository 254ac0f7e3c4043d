// Stands in for jsbridge's default handler (com.github.lzyzsd.jsbridge), under the name the app uses:
// takes the page's messages sent without a handler name, logs them and answers with an empty reply so
// the page's callback is not left waiting.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultResponseHandler implements ResponseHandler {

    @Override
    public void onResponse(String data, ResponseCallback callback) {
        Log.i("BridgeWebView", "message without handler: " + data);
        if (callback != null) {
            callback.onCallBack("");
        }
    }
}

// Stands in for jsbridge's handler of messages from the page (com.github.lzyzsd.jsbridge), under the
// name the app uses: gets the data the page sent and the callback that answers it.
package com.github.lzyzsd.jsbridge;

public interface ResponseHandler {

    void onResponse(String data, ResponseCallback callback);
}

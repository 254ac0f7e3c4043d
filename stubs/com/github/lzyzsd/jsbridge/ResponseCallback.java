// Stands in for jsbridge's answer callback (com.github.lzyzsd.jsbridge), under the name the app uses:
// carries an answer back to the side that sent the message.
package com.github.lzyzsd.jsbridge;

public interface ResponseCallback {

    void onCallBack(String data);
}

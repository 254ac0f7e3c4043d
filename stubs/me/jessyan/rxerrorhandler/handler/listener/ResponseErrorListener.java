// Stands in for RxErrorHandler's ResponseErrorListener
// (me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener): the app's handler of failed
// requests.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable throwable);
}

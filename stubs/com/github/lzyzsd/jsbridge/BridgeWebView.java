// Stands in for jsbridge's BridgeWebView (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView with
// named handlers both ways. The page gets window.WebViewJavascriptBridge (registerHandler,
// callHandler, init for its default handler, and the WebViewJavascriptBridgeReady event) once loaded;
// p registers a handler the page can call by name (nameless calls go to setDefaultHandler's); d
// calls a handler the page registered, its answer reaching the callback. Calls made before the page
// is ready wait for it.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0,defaultHandler=null;"
            + "function str(d){return typeof d==='string'?d:JSON.stringify(d);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + "__bridge.send(n||'',d==null?null:str(d),id);},"
            + "_fromNative:function(n,d,id){var h=n?handlers[n]:defaultHandler;"
            + "if(h){h(d,function(r){if(id){__bridge.answer(id,r==null?null:str(r));}});}},"
            + "_answer:function(id,d){var cb=callbacks[id];if(cb){delete callbacks[id];cb(d);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, ResponseHandler> handlers = new HashMap<>();
    private final Map<String, ResponseCallback> callbacks = new HashMap<>();
    private final List<String> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResponseHandler defaultHandler = new DefaultResponseHandler();
    private boolean pageReady;
    private int sequence;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "__bridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(ResponseHandler handler) {
        this.defaultHandler = handler;
    }

    /** Registers a handler the page calls by name. */
    public void p(String handlerName, ResponseHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** Calls the page's handler of that name with the data; its answer goes to the callback. */
    public void d(String handlerName, String data, ResponseCallback callback) {
        String id = "";
        if (callback != null) {
            id = "native_" + (++sequence);
            callbacks.put(id, callback);
        }
        String script = "WebViewJavascriptBridge._fromNative(" + JSONObject.quote(handlerName) + ","
                + (data == null ? "null" : JSONObject.quote(data)) + "," + JSONObject.quote(id) + ");";
        if (pageReady) {
            evaluateJavascript(script, null);
        } else {
            waiting.add(script);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) {
            pageReady = false;
        }
        super.loadUrl(url);
    }

    /** Called by BridgeWebViewClient when a page has loaded: gives it the bridge, then the waiting calls. */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        pageReady = true;
        for (String script : waiting) {
            evaluateJavascript(script, null);
        }
        waiting.clear();
    }

    /** What the page's bridge calls; each call is handled on the main thread. */
    private final class PageSide {

        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                ResponseHandler handler = handlerName.isEmpty() ? defaultHandler : handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.onResponse(data, callbackId.isEmpty() ? null : answer -> evaluateJavascript(
                        "WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ","
                                + (answer == null ? "null" : JSONObject.quote(answer)) + ");", null));
            });
        }

        @JavascriptInterface
        public void answer(String callbackId, String data) {
            mainHandler.post(() -> {
                ResponseCallback callback = callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}

/*
 * Shows a fullscreen dialog whose BridgeWebView loads an order page. initData styles the window
 * and sets up the web view with caching off. It then builds the URL from a stored prefix, the
 * Base64 of a JSON object of channel and device values, and a v value chosen by the stored
 * oc_type. After that it passes the caller's ResponseHandler with the name "callAndroid" to the
 * view's p call and loads the page. refresh reloads that URL with a timestamp, and back presses
 * are ignored once OrderStateManager reports a ready result.
 */
package com.galmevio.client.domain.mobile;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.widget.BaseDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.R;
import com.galmevio.client.domain.entity.MobileSdkParam;
import com.galmevio.client.domain.enums.EnumMobileOCType;

import app.mobileorder.AdGuideManager;
import app.mobileorder.OrderStateManager;
import app.mobileorder.OrderWebViewClient;

import com.github.lzyzsd.jsbridge.DefaultResponseHandler;
import com.github.lzyzsd.jsbridge.ResponseHandler;

import app.ring.util.RingUtils;

import app.util.Base64Utils;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

public class MobileOrderDialog extends BaseDialog {

    /**
     * Supplied by the creator and handed to the web view together with "callAndroid" in initData.
     */
    private ResponseHandler callback;

    @BindView(R.id.webview)
    BridgeWebView mBridgeWebView;

    /**
     * Stays null until initData builds it; refresh appends a timestamp to this value.
     */
    private String orderUrl;


    public MobileOrderDialog(@NonNull Activity context, ResponseHandler callback) {
        super(context, R.style.dialog_fullscreen);
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mobile_order;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Any Throwable during window or web view setup is printed and swallowed, so it never
        // reaches the code that shows the dialog.
        try {
            //Dialog居中
            getWindow().setGravity(Gravity.CENTER);
            getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.appColor));

            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getContext().getResources().getColor(android.R.color.transparent));  //更改状态栏的颜色,不占位置

            //设置尺寸
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;    //高度铺满屏幕

            //webview
            mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
            mBridgeWebView.setDefaultHandler(new DefaultResponseHandler());
            mBridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            WebSettings settings = mBridgeWebView.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Disabling the app cache and using LOAD_NO_CACHE makes every load fetch the order
            // page from the network instead of a stored copy.
            settings.setAppCacheEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(false);
            settings.setDomStorageEnabled(true);
            // JavaScript and DOM storage are on because the page talks to the app through the JS
            // bridge.
            settings.setJavaScriptEnabled(true);
            String slotId = DeviceInfo.getInstance().getChannelPosId();
            String appKey = DeviceInfo.getInstance().getChannelKey();
            String mobileNumber = PrefsStore.getInstance().getString("mobile");
            String version = DeviceInfo.getInstance().getVersionName();
            String uuid = DeviceInfo.getInstance().getUuid();
            // The channel slot id, channel key, saved mobile number, app version and device uuid
            // are serialized to JSON and encoded as UTF-8 Base64, so the whole set is appended to
            // the URL prefix as a single piece of text.
            MobileSdkParam params2 = new MobileSdkParam(slotId, appKey, mobileNumber, version, uuid);
            String base64Params = Base64Utils.encodeUtf8Base64(JSON.toJSONString(params2));
            String orderUrlTmp = PrefsStore.getInstance().getString("mobile_order_url");
            int mobileOcType = PrefsStore.getInstance().getInt("oc_type");
            // The stored oc_type picks the v parameter: HZ_CRBT gives 320, SW_CRBT 321, SW_TONE
            // 322, HZ_TONE 323 and HZ_VRBT 324, and any other value falls back to 322. For
            // example, the HZ_VRBT code yields prefix + base64 + "&v=324".
            if (mobileOcType == EnumMobileOCType.HZ_CRBT.getCode()) {
                orderUrl = orderUrlTmp + base64Params + "&v=320";
            } else if (mobileOcType == EnumMobileOCType.SW_CRBT.getCode()) {
                orderUrl = orderUrlTmp + base64Params + "&v=321";
            } else if (mobileOcType == EnumMobileOCType.SW_TONE.getCode()) {
                orderUrl = orderUrlTmp + base64Params + "&v=322";
            } else if (mobileOcType == EnumMobileOCType.HZ_TONE.getCode()) {
                orderUrl = orderUrlTmp + base64Params + "&v=323";
            } else if (mobileOcType == EnumMobileOCType.HZ_VRBT.getCode()) {
                orderUrl = orderUrlTmp + base64Params + "&v=324";
            } else {
                orderUrl = orderUrlTmp + base64Params + "&v=322";
            }
            // The client receives the web view and the value of AdGuideManager.guideFlag as it is
            // at this moment.
            mBridgeWebView.setWebViewClient(new OrderWebViewClient(mBridgeWebView, AdGuideManager.guideFlag));
            mBridgeWebView.p("callAndroid", callback);
            // Loading comes after the client and callback are set, so the first page already runs
            // with both.
            mBridgeWebView.loadUrl(orderUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected boolean hasTitleBar() {
        return false;
    }

    public BridgeWebView getBridgeWebView() {
        return mBridgeWebView;
    }

    /**
     * Appending the current time in milliseconds makes each reload URL distinct, e.g.
     * "...&v=322&time=<millis>". A null web view is skipped and errors are printed.
     */
    public void refresh() {
        try {
            if (mBridgeWebView != null) {
                mBridgeWebView.loadUrl(orderUrl + "&time=" + System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Once OrderStateManager reports the result ready, back does nothing, so the user cannot
        // dismiss the dialog at that stage. Otherwise the default dismissal runs.
        if (OrderStateManager.getInstance().isResultReady()) {
            return;
        }
        super.onBackPressed();
    }

}

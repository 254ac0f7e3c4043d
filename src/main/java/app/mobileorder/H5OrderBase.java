/*
 * Shared base for a mobile-order web page: it holds the hosting activity, the bridge web view, and
 * the current user, ring item and order number. setUserAndItem and clearOrderNo update those
 * shared fields. callH5 serializes an H5Param to JSON, Base64-encodes it and passes it on under
 * the name callH5. retryLoad asks UserConfigLoader to refresh the user information.
 */
package app.mobileorder;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.User;

import app.order.UserConfigLoader;

import app.util.Base64Utils;

import app.util2.Logger;

public class H5OrderBase {
    protected Activity activity;
    protected BridgeWebView webView;
    protected User user;
    protected RingItem ringItem;
    protected String orderNo;


    public H5OrderBase(Activity activity, BridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void handleMobileData(MobileData mobileData) {
        throw null;
    }

    public void handleCallback(String data) {
        throw null;
    }


    public void callH5(H5Param h5Param) {
        try {
            String json = JSON.toJSONString(h5Param);
            Logger.error("MOBILE_ORDER", "callH5: " + json);
            // Any line breaks the encoder inserts are removed, so the payload goes out as one
            // unbroken string.
            String base64 = Base64Utils.encodeUtf8Base64(json).replace("\n", "");
            webView.d("callH5", base64, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //刷新用户信息
    public void retryLoad() {
        try {
            UserConfigLoader userConfigLoader = new UserConfigLoader(GlobalApp.c());
            userConfigLoader.refreshUserInfo(true, false);
        } catch (Throwable e) {
            // A failed refresh is swallowed after printing, so callers cannot tell whether the
            // user information was updated.
            e.printStackTrace();
        }
    }


    public void onReset() {
        throw null;
    }

    public void clearOrderNo() {
        orderNo = null;
    }

    public void setUserAndItem(User user, RingItem ringItem) {
        this.user = user;
        this.ringItem = ringItem;
    }


}

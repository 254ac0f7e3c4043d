package app.mobileorder;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.RingItem;
import com.galmevio.client.domain.entity.H5Param;
import com.galmevio.client.domain.entity.MobileData;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.mobile.MobileOrderDialog;
import com.github.lzyzsd.jsbridge.ResponseCallback;
import com.github.lzyzsd.jsbridge.ResponseHandler;

import app.event.OpenVipEvent;
import app.logging.LogReporter;
import app.net.MessageFilter;
import app.order.RingSetManager;
import app.util.ToastUtils;
import app.util2.ActivityHelper;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import bus.EventBus2;

/**
 * Drives China Mobile's order page: a full-screen web page (MobileOrderDialog) that talks to the
 * app through the "callAndroid" bridge. The app calls the page with callH5(func_name); the page
 * answers with MobileData (init_success, show_frame, hide_frame, open_month, open_error).
 */
public class AdGuideManager extends H5OrderBase implements ResponseHandler {

    /**
     * Log tag of the order page's web client.
     */
    public static String guideFlag = "m";

    private static final AdGuideManager INSTANCE = new AdGuideManager();

    private MobileOrderDialog dialog;
    private int orderFrom;

    private AdGuideManager() {
        super(null, null);
    }

    public static AdGuideManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the order page for this user and item; the page stays hidden until it asks to be
     * shown.
     */
    public void show(Activity activity, User user, RingItem ringItem, int orderFrom) {
        if (ActivityHelper.isActivityInvalid(activity)) {
            return;
        }
        setUserAndItem(user, ringItem);
        this.orderFrom = orderFrom;
        if (dialog == null || this.activity != activity) {
            release();
            this.activity = activity;
            dialog = new MobileOrderDialog(activity, this);
            dialog.show();
            webView = dialog.getBridgeWebView();
            dialog.hide();
        }
        OrderStateManager.getInstance().startPolling();
    }

    /**
     * Shows the page again, e.g. after the user asked to retry.
     */
    public void show() {
        if (dialog != null && !ActivityHelper.isActivityInvalid(activity)) {
            dialog.show();
            OrderStateManager.getInstance().setShowing(true);
        }
    }

    /**
     * Brings the order page back after the app returns from the background.
     */
    public void showGuide() {
        if (PrefsStore.getInstance().getBoolean("sp_need_show_ad_guide")) {
            show();
        }
    }

    /**
     * The user confirmed the set guide: the page goes on with opening the product.
     */
    public void startGuide() {
        trigger("open_set");
    }

    /**
     * Calls the page's function of that name with the user's mobile and the order origin.
     */
    public void trigger(String funcName) {
        if (webView == null) {
            return;
        }
        String mobile = user != null ? user.getMobile() : PrefsStore.getInstance().getString("mobile");
        callH5(new H5Param(funcName, mobile, "", "", orderFrom));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        OrderStateManager.getInstance().setDismissed(true);
        OrderStateManager.getInstance().clearShowing();
    }

    public void reset() {
        OrderStateManager.getInstance().reset();
        clearOrderNo();
    }

    /**
     * Drops the page and everything held for it, e.g. when the app shuts down.
     */
    public void release() {
        dismiss();
        dialog = null;
        webView = null;
        activity = null;
    }

    /**
     * Drops the page when the activity it was opened on is destroyed; a page opened since on
     * another activity stays.
     */
    public void release(Activity activity) {
        if (this.activity == activity) {
            release();
        }
    }

    @Override
    public void onResponse(String data, ResponseCallback callback) {
        handleCallback(data);
    }

    @Override
    public void handleCallback(String data) {
        Logger.info("MOBILE_ORDER", guideFlag + " -> callAndroid data: " + data);
        try {
            handleMobileData(JSON.parseObject(data, MobileData.class));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMobileData(MobileData mobileData) {
        if (mobileData == null || mobileData.getFunc_name() == null) {
            return;
        }
        String func = mobileData.getFunc_name();
        if (func.equalsIgnoreCase("init_success")) {
            OrderStateManager.getInstance().setSdkReady(true);
            OrderStateManager.getInstance().setPageReady(true);
            OrderStateManager.getInstance().tryOpenConfirm();
        } else if (func.equalsIgnoreCase("show_frame")) {
            show();
        } else if (func.equalsIgnoreCase("hide_frame")) {
            dismiss();
        } else if (func.equalsIgnoreCase("open_error")) {
            dismiss();
            if (StringUtils.isNotBlank(mobileData.getMsg())) {
                ToastUtils.showToastText(MessageFilter.filter(mobileData.getMsg()));
            }
            LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
        } else if (func.equalsIgnoreCase("open_month")) {
            OrderStateManager.getInstance().setResultReady(true);
            if ("1".equals(mobileData.getFlag())) {
                PrefsStore.getInstance().putBoolean("is_vip", true);
                PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
                LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
                if (orderFrom == EnumOrderFrom.设铃声.getCode()) {
                    RingSetManager.getInstance().notifyCallback(1);
                } else {
                    EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
                }
                retryLoad();
            } else {
                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }
            OrderStateManager.getInstance().setCompleted(true);
            dismiss();
        }
    }

    @Override
    public void onReset() {
        reset();
    }
}

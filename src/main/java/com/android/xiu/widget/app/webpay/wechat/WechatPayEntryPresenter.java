package com.android.xiu.widget.app.webpay.wechat;

import android.app.Application;

import com.galmevio.client.access.model.req.UpdateOrderStatusReq;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import app.biz.impl.ApiFactory;
import app.order.UserConfigLoader;
import app.util2.AppExecutors;
import app.util2.PrefsStore;
import app.wechatpay.WechatPayModel;
import app.wechatpay.WechatPayView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Handles the answer WeChat gives after a payment: on success the user is reloaded (and with it
 * the membership); a failure is reported to the ring server against the order being paid, as the
 * Alipay flow does. A cancel is not reported.
 */
public class WechatPayEntryPresenter extends BasePresenter<WechatPayModel, WechatPayView> {
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;

    public WechatPayEntryPresenter(WechatPayModel model, WechatPayView view) {
        super(model, view);
    }

    public void onPayResult(int errCode, String errStr) {
        if (errCode == ERR_OK) {
            new UserConfigLoader(application).refreshUserInfo(true, false);
        } else if (errCode != ERR_USER_CANCEL) {
            int orderId = PrefsStore.getInstance().getInt("order_id");
            AppExecutors.executeInBackground(() -> ApiFactory.create(application)
                    .updateOrderStatus(new UpdateOrderStatusReq(orderId, String.valueOf(errCode), errStr)));
        }
    }
}

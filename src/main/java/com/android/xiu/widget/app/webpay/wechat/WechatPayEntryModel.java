package com.android.xiu.widget.app.webpay.wechat;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.wechatpay.WechatPayModel;

/**
 * Model of the WeChat pay result screen; the order status goes to the ring server through the
 * presenter.
 */
public class WechatPayEntryModel extends BaseModel implements WechatPayModel {
    Gson gson;
    Application application;

    public WechatPayEntryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}

package com.dranolin.widget.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.xiu.widget.app.webpay.wechat.WechatPayEntryPresenter;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.injection.WechatPayEntryComponent;
import app.wechatpay.WechatPayView;

/**
 * The screen WeChat returns to after a payment (WeChat looks it up by this name). It hands the
 * result to the presenter and closes.
 */
public class WXPayEntryActivity extends BaseBzShowActivity<WechatPayEntryPresenter> implements WechatPayView, IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WechatPayEntryComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mPresenter != null) {
            mPresenter.onPayResult(resp.errCode, resp.errStr);
        }
        finish();
    }
}

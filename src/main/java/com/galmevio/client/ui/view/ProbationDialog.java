/*
 * A dialog whose views are bound through ProbationDialog_ViewBinding. Its three clickable areas
 * may report to a ResultCallback2 before closing. The VIP row shows only when
 * DeviceInfo.shouldShowVip() and the stored configed_product flag are both true. The listener
 * receives 1 for that row and 0 for the use button. The close icon calls no listener and only
 * resets the guide skip flag.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.widget.BaseDialog;
import com.dranolin.widget.R;

import callback.ResultCallback2;

import app.session.GuideConfigStore;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * 试用结束提醒广告
 */

public class ProbationDialog extends BaseDialog {

    @BindView(R.id.fl_go_ad)
    RelativeLayout flGoAd;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(com.beizi.ad.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.rl_vip_free)
    RelativeLayout rl_vip_free;
    /**
     * May be null; every branch checks before calling it.
     */
    private ResultCallback2<Integer> listener;

    public ProbationDialog(@NonNull Activity context,
                           ResultCallback2<Integer> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_probation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        rl_vip_free.setVisibility(DeviceInfo.shouldShowVip()&& PrefsStore.getInstance().getBoolean("configed_product") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to the base dialog, so no result is sent and the guide flag is left
        // unchanged.
        super.onBackPressed();

    }

    @OnClick({R.id.iv_close, R.id.tv_use, R.id.rl_vip_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_vip_free:
                if (listener != null) {
                    listener.onResult(1);
                }
                // dismiss follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.tv_use:
                if (listener != null) {
                    listener.onResult(0);
                }
                dismiss();
                break;
            case R.id.iv_close:
                // The only branch that writes the guide config, and the only one that never calls
                // the listener.
                GuideConfigStore.getInstance().setGuideSkipped(false);
                dismiss();
                break;
        }

    }
}

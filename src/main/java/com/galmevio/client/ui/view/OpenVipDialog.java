package com.galmevio.client.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.widget.BaseDialog2;
import com.galmevio.client.R;

import app.order.OrderFlowController;

/**
 * Tells the user a feature is for members: open starts the app's order flow for where it was
 * asked, close only closes.
 */
public class OpenVipDialog extends BaseDialog2 {
    TextView mTvTitle;

    private final Activity activity;
    private final String title;
    private final int orderFrom;

    protected int getLayoutId(int type) {
        return R.layout.dialog_open_vip;
    }

    protected void initView() {
        mTvTitle.setText(title);
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public OpenVipDialog(Activity activity, String title, int orderFrom) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.orderFrom = orderFrom;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open_member) {
            new OrderFlowController(activity).startOrder(orderFrom);
        }
        dismiss();
    }
}

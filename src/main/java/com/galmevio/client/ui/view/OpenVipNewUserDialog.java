/*
 * Shows the dialog_open_vip_new_user layout with empty setup hooks. The matching binding sends
 * taps on the close and open-member views to onViewClicked, which starts the order flow with the
 * 其他 order source code only for the open view.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.view.View;

import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.android.xiu.widget.widget.BaseDialog;
import com.galmevio.client.R;

import app.order.OrderFlowController;

/**
 * Offers a new user the membership: open starts the app's order flow, close only closes.
 */
public class OpenVipNewUserDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_vip_new_user;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    public OpenVipNewUserDialog(Activity activity) {
        super(activity);
    }

    /**
     * dismiss runs after every tap, including right after the order flow has been started.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open_member) {
            new OrderFlowController(activity).startOrder(EnumOrderFrom.其他.getCode());
        }
        dismiss();
    }
}

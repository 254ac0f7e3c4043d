/*
 * Shows a rating prompt dialog bound to a Fragment's activity, with three choices: close it, open
 * the feedback screen, or call DeviceInfo.openAppWithFallback with the app's own package name.
 * Every button goes through onViewClicked, which ends with dismiss in each branch. The back key is
 * handled separately in onKeyUp. show and dismiss both do nothing once the host activity is null
 * or finishing, so the dialog is never shown on, or removed from, a dead window.
 */
package com.android.xiu.widget.widget;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import app.analytics.EventTracker;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import com.dranolin.widget.R;
import app.util2.DeviceInfo;

public class MarketPraiseDialog extends BaseDialog {
    Fragment fragment;
    /**
     * Guards the back-key path so the cancel event is logged and dismiss is requested at most once
     * per initListeners call, even if several back key-up events arrive.
     */
    private boolean cancelHandled;

    public MarketPraiseDialog(@NonNull Fragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_market_praise;
    }

    @Override
    protected void initListeners() {
        cancelHandled = false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!cancelHandled) {
                cancelHandled = true;
                dismiss();
                EventTracker.logEvent("action_market_dialog_cancel", "关闭市场好评弹框");
            }
        }
        // The key event still reaches the base class after the dialog has handled it.
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_feedback, R.id.tv_go_praise})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // cancel button
            EventTracker.logEvent("action_market_dialog_cancel", "关闭市场好评弹框");
        } else if (id == R.id.tv_feedback) {
            Intent mIntent = new Intent(fragment.getActivity(), FeedbackActivity.class);
            // Launched through the fragment, whose activity is also the Intent's context.
            fragment.startActivity(mIntent);
        } else if (id == R.id.tv_go_praise) {
            // go to the app market to rate
            if (GlobalApp.getContext() != null && GlobalApp.getContext().getPackageName() != null) {
                DeviceInfo.openAppWithFallback(GlobalApp.getContext(), GlobalApp.getContext().getPackageName(), null);
            }
            EventTracker.logEvent("action_market_dialog_sure", "去应用市场好评");
        }
        dismiss();
    }

    @Override
    public void show() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            super.dismiss();
        }
    }
}

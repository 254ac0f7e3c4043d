/*
 * A confirmation dialog whose confirm button runs the supplied callback and then dismisses, while
 * cancel and the back key only dismiss. Showing is skipped once the activity is finishing, so no
 * window is added for an activity that is going away.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import callback.DialogCallback;
import com.dranolin.widget.R;

public class LogoutConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    public LogoutConfirmDialog(@NonNull Activity mActivity, DialogCallback mCallback) {
        super(mActivity);
        // The callback may be null; onViewClicked checks it before calling.
        this.callback = mCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_confirm;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initData() {
    }

    private DialogCallback callback;

    @Override
    protected void initViews() {
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Dismisses on key release and still passes the event on to super.
            dismiss();
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.dialog_btn_cancel) {
            this.dismiss();
        } else if (id == R.id.dialog_btn_confirm) {

            if (this.callback != null) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                callback.callback();
            }
            this.dismiss();
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}

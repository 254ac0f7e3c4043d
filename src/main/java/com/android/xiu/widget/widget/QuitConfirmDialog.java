/*
 * Confirmation dialog that shows an optional message and runs a callback only when the user
 * confirms. The cancel button, the confirm button and the back key all close it. show does nothing
 * while the owning activity is missing or finishing.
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

import app.util2.StringUtils;
import com.dranolin.widget.R;

/**
 * 描述:退出确认框
 */
public class QuitConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogCallback callback;
    private String message;


    public QuitConfirmDialog(@NonNull Activity activity, String message, DialogCallback callback) {
        super(activity);
        this.message = message;
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quit_confirm;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // A blank or null message keeps whatever text the layout defines.
        if(StringUtils.isNotBlank(message)){
            mTvMessage.setText(message);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void show() {
        // Skips showing when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The callback runs before dismiss, while the dialog is still showing.
                if(callback != null){
                    callback.callback();
                }
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Dismisses when Back is released, then still lets the base class handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyUp(keyCode, event);
    }


}

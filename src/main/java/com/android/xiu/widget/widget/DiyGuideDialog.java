/*
 * Shows the dialog_diy_guide layout as a BaseDialog and reacts to two clicks: the close icon only
 * dismisses, while the confirm button dismisses and then passes an empty string to the optional
 * ResultCallback2.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import callback.ResultCallback2;

public class DiyGuideDialog extends BaseDialog implements View.OnClickListener {
    private ResultCallback2<String> listener;

    public DiyGuideDialog(@NonNull Activity activity, ResultCallback2<String> listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diy_guide;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Dismiss runs before the listener here, so the callback fires after the dialog has
            // been asked to close.
            case R.id.tv_confirm:
                dismiss();
                if (listener != null) {
                    listener.onResult("");
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}

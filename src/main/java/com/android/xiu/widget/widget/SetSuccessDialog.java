/*
 * Shows a success dialog whose title, message and button text can be replaced from the order_info
 * custom config entry. Its single button only closes it. show and dismiss skip the window call
 * when ActivityHelper reports the activity invalid, and dismiss still notifies the ActionCallback.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import callback.ActionCallback;
import app.session.AppState;
import app.util.StringUtils;
import app.util2.ActivityHelper;

public class SetSuccessDialog extends BaseDialog {

    private ActionCallback listener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_iknow)
    TextView mTvIKnow;

    public SetSuccessDialog(@NonNull Activity activity, ActionCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_success;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // A blank entry, or one with too few fields, leaves the layout's own text.
        String orderInfo = AppState.getInstance().getCustomConfig("order_info");
        if (StringUtils.isNotBlank(orderInfo)) {
            // fields 9 to 11 hold the title, message and button text
            String tmps[] = orderInfo.split("[|]");
            // At least 12 fields are needed so index 11 exists, plus a non-blank field 9. For
            // example, "a|b|c|d|e|f|g|h|i|T|M|OK" gives title T, message M and button OK, each
            // parsed as HTML. String.split drops trailing empty fields, so an empty last field
            // shortens the array and keeps the layout text.
            if (tmps.length > 11 && StringUtils.isNotBlank(tmps[9])) {
                mTvTitle.setText(Html.fromHtml(tmps[9]));
                mTvMessage.setText(Html.fromHtml(tmps[10]));
                mTvIKnow.setText(Html.fromHtml(tmps[11]));
            }
        }
    }

    @Override
    public void show() {
        // Any Throwable is printed rather than thrown, so a failed show leaves the caller running.
        try {
            if (!ActivityHelper.isActivityInvalid(activity)) {
                super.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            if (!ActivityHelper.isActivityInvalid(activity)) {
                super.dismiss();
            }
            // Reached even when the window call was skipped, so the callback hears about every
            // dismiss.
            if (listener != null) {
                listener.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @OnClick(R.id.tv_iknow)
    public void onViewClicked(View view) {
        // There is only one case: the button closes the dialog and reports nothing else.
        switch (view.getId()) {
            case R.id.tv_iknow:
                dismiss();
                break;
        }
    }
}

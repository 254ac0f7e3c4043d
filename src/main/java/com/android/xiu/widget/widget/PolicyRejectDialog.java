/*
 * Shows a non-cancelable dialog built from the reject_open_message string, putting a span on every
 * match of each PrivacyModel keyword and sending the user's choice to a DataLoadListener.
 * initData() finds the text view and creates the two models, which initViews() then uses to style
 * the message. The confirm button calls onAgree(), the secondary button calls onDisagreeAgain(),
 * and each click dismisses the dialog.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.android.xiu.widget.model.entity.PrivacyModel;

import listener.DataLoadListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.dranolin.widget.R;

public class PolicyRejectDialog extends BaseDialog {
    private TextView contentView;
    private DataLoadListener callback;
    PrivacyModel[] privacyModels;

    public PolicyRejectDialog(@NonNull Activity activity, DataLoadListener callback) {
        super(activity);
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_policy_reject;
    }

    @Override
    protected void initViews() {
        // privacyModels and contentView are set in initData(), which BaseDialog runs first.
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getResources().getString(R.string.reject_open_message));
        for (PrivacyModel pm :
                privacyModels) {
            // Compiled as a regular expression, so a keyword holding regex metacharacters would
            // match differently from its literal text.
            Pattern pattern = Pattern.compile(pm.keyword);
            Matcher matcher = pattern.matcher(builder);
            // Loops over all matches; adding spans does not change the text, so the matcher can
            // keep scanning the same builder.
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                builder.setSpan(new PolicyClickSpan(pm.title, pm.value, ContextCompat.getColor(activity, R.color.color_theme)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(builder);
        // Needed for the clickable spans to receive taps; a plain TextView ignores them.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        contentView = findViewById(R.id.tv_content);
        privacyModels = new PrivacyModel[]{
                new PrivacyModel("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyModel("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key="),
        };
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_secondary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (callback != null) {
                    callback.onAgree();
                }
                break;
            case R.id.btn_secondary:
                if (null != callback) {
                    // This dialog's secondary button reports onDisagreeAgain(), not onDisagree().
                    callback.onDisagreeAgain();
                }
                break;
        }
        // Runs after either branch, even when callback is null, so the dialog closes on any click
        // handled here.
        dismiss();
    }
}

/*
 * Shows a non-cancelable dialog whose message gets a span on every match of each PrivacyModel
 * keyword, and reports the user's choice through a DataLoadListener. initData() looks up the text
 * view and builds the two models, initViews() styles the message from them, and a click on either
 * bound button calls onAgree() or onDisagree(), then dismisses the dialog.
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

public class PolicyDialog extends BaseDialog {
    private TextView contentView;
    private DataLoadListener callback;
    /**
     * Package-visible and filled in initData(); initViews() walks it in array order, one keyword
     * per model.
     */
    PrivacyModel[] privacyModels;

    public PolicyDialog(@NonNull Activity activity, DataLoadListener callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_policy;
    }

    @Override
    protected void initViews() {
        // privacyModels and contentView are set in initData(), which BaseDialog runs first.
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getResources().getString(R.string.first_open_message));
        for (PrivacyModel pm :
                privacyModels) {
            // The keyword is compiled as a regular expression, so regex metacharacters in it would
            // change what matches; the two keywords set in initData() contain none.
            Pattern pattern = Pattern.compile(pm.keyword);
            Matcher matcher = pattern.matcher(builder);
            // Every occurrence gets its own span, not just the first; setSpan leaves the
            // characters unchanged, so the matcher's positions stay valid while spans are added.
            while (matcher.find()) {
                builder.setSpan(new PolicyClickSpan(pm.title, pm.value, ContextCompat.getColor(activity, R.color.color_theme)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(builder);
        // LinkMovementMethod is what routes taps in the text view to clickable spans in its text.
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
                if (null != callback) {
                    callback.onAgree();
                }
                break;
            case R.id.btn_secondary:
                if (null != callback) {
                    callback.onDisagree();
                }
                break;
        }
        // Runs for both buttons whether or not a callback was given, and also for any other view
        // id that reaches this method.
        dismiss();
    }
}

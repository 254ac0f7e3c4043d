/*
 * Builds a non-cancelable dialog from the reject_quit_message string, marking every match of each
 * PrivacyModel keyword with a span, and passes the user's choice to a DataLoadListener. initData()
 * looks up the views and creates the two models; initViews() compiles each keyword and spans its
 * matches in the message. The confirm button calls onAgree(), the force-quit button calls
 * onForceQuit(), and either click dismisses the dialog.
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

public class PolicyQuitDialog extends BaseDialog {
    private TextView contentView;
    private TextView confirmView;
    private TextView quitView;
    private DataLoadListener callback;
    PrivacyModel[] privacyModels;

    public PolicyQuitDialog(@NonNull Activity activity, DataLoadListener callback) {
        super(activity);
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_policy_quit;
    }

    @Override
    protected void initViews() {
        // privacyModels and contentView are set in initData(), which BaseDialog runs first.
        SpannableStringBuilder builder = new SpannableStringBuilder(activity.getResources().getString(R.string.reject_quit_message));
        for (PrivacyModel pm :
                privacyModels) {
            // Each keyword is treated as a regular expression, so characters with regex meaning in
            // a keyword would change the match.
            Pattern pattern = Pattern.compile(pm.keyword);
            Matcher matcher = pattern.matcher(builder);
            while (matcher.find()) {
                // Offsets come from the current match, so the span covers exactly the matched
                // characters; SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge
                // outside it.
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                builder.setSpan(new PolicyClickSpan(pm.title, pm.value, ContextCompat.getColor(activity, R.color.color_theme)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(builder);
        // Without LinkMovementMethod the text view does not pass taps on its text to clickable
        // spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.btn_confirm);
        quitView = findViewById(R.id.btn_force_quit);
        privacyModels = new PrivacyModel[]{
                new PrivacyModel("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyModel("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key="),
        };
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_force_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (callback != null) {
                    callback.onAgree();
                }
                break;
            // The second button of this dialog is btn_force_quit, and it reports onForceQuit()
            // rather than a disagree callback.
            case R.id.btn_force_quit:
                if (null != callback) {
                    callback.onForceQuit();
                }
                break;
        }
        // Reached for both ids, with or without a callback, so the dialog always closes once this
        // method runs.
        dismiss();
    }
}

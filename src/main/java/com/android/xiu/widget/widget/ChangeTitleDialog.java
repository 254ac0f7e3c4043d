/*
 * A dialog for editing a title. It opens pre-filled with the given title and the keyboard up, and
 * on save it reports the trimmed text through the callback. When closed with back, it reports the
 * fixed string "取消" instead. A TextWatcher shows a toast once the text reaches 70 characters, and
 * dismiss hides the keyboard first.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.AppExecutors;
import app.util2.ToastHelper;

import callback.ResultCallback2;
import com.dranolin.widget.R;

public class ChangeTitleDialog extends BaseDialog2 implements TextWatcher {


    private ResultCallback2<String> resultCallback;
    private String initialTitle;


    public ChangeTitleDialog(@NonNull Activity context,String initialTitle, ResultCallback2<String> resultCallback) {
        super(context);
        this.resultCallback = resultCallback;
        this.initialTitle=initialTitle;
    }

    /**
     * Package-private so the binding class in this package can assign and clear it; it is null
     * before binding and after unbind.
     */
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_change_title;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        try {
            // The cursor goes after the last character, so "Trip" gets selection 4.
            if (StringUtils.isNotBlank(initialTitle)) {
                mEtContent.setText(initialTitle);
                mEtContent.setSelection(initialTitle.length());
            }
            mEtContent.requestFocus();
            // Focus is requested on the field first, and the keyboard is requested 100 ms later on
            // the main thread instead of at once.
            AppExecutors.runOnMainDelayed(() -> showKeyboard(), 100L);
            // Added after setText, so filling in the initial title fires no onTextChanged and no
            // toast.
            mEtContent.addTextChangedListener(this);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(mEtContent);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard for the field before super.dismiss closes the dialog.
        KeyboardUtils.hideKeyboardForView(mEtContent);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // On back, the callback gets the fixed string "取消" rather than the field text.
        if (resultCallback != null)
            resultCallback.onResult("取消");
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (resultCallback != null) {
                    // Trimmed text is passed even when empty, so "  " arrives as "".
                    String trim = mEtContent.getText().toString().trim();
                    resultCallback.onResult(trim);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only warns: at 69 characters nothing happens, and each change at 70 or more shows the
        // toast while the text stays as typed.
        if (s.length() > 0 && s.length() >= 70) {
            ToastHelper.getInstance().showToastTextSafe("最多输入70个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void show() {
        super.show();
    }
}

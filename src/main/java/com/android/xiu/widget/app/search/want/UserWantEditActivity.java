/*
 * Screen where the user types a free-text wish and submits it. initData reads a stored
 * pipe-separated string to fill the label and the input hint, focuses the input with the keyboard
 * open, and keeps a live length counter. The save click hands the trimmed text to mPresenter and
 * closes the screen. Views are assigned by the generated binding class, and mPresenter comes from
 * setupActivityComponent.
 */
package com.android.xiu.widget.app.search.want;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.UserWantEditComponent;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.dranolin.widget.R;
import com.jess.arms.mvp.c_2;

import app.di.UserWantEditModule;

import prefs.SpHelper;

import app.userwant.UserWantEditView;

import app.util.KeyboardUtils;

import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

public class UserWantEditActivity extends BaseBzShowActivity<UserWantEditPresenter>
        implements UserWantEditView {

    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Expected form is "label|hint": for example "A|B" puts A in tvModel and B as the input
        // hint.
        String kewWords = SpHelper.getString("favorite_column_key_word");
        Logger.info("mila", TAG + " -> info : " + kewWords);
        // split takes a regex, so the brackets make the pipe literal; a bare "|" would split
        // between every character. Trailing empty parts are dropped, so "A|" yields one element
        // and nothing is applied, while "|B" yields two and only the hint is set.
        String[] words = kewWords.split("[|]");
        if (words.length > 1) {
            if (StringUtils.isNotBlank(words[0])) {
                tvModel.setText(words[0]);
            }
            if (StringUtils.isNotBlank(words[1])) {
                etDescription.setHint(words[1]);
            }
        }
        etDescription.requestFocus();
        KeyboardUtils.showKeyboard(etDescription);
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, so 53 characters reads "53/50". The toast
                // fires on every change while the length is above 50, and the text itself is left
                // as typed.
                int len = s.length();
                if (len > 50) {
                    ToastHelper.getInstance().showToastText("最多输入50个字");
                }
                tvCount.setText(len + "/50");
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_want_edit;
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == R.id.iv_back) {
            // 返回
            killMyself();
        } else if (vid == R.id.tv_save) {
            // Whitespace-only input trims to empty and leads to the prompt toast instead of the
            // presenter.
            String content = etDescription.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && mPresenter != null) {
                // 保存
                Logger.info("mila", TAG + " -> doSaveUserWant content : " + content);
                // saveUserWant only starts the upload; the screen closes and the success toast
                // shows without waiting for the response.
                mPresenter.saveUserWant(content);
                finish();
                ToastHelper.getInstance().showToastText("提交成功，火速为您处理哦~");
            } else {
                ToastHelper.getInstance().showToastText("请填写您想要的内容哦~");
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module wrapping this view, then
        // injects this activity, which is what sets mPresenter.
        UserWantEditComponent
                .builder()
                .initialize(appComponent)
                .userWantEditModule(new UserWantEditModule(this))
                .build()
                .inject(this);
    }

}

/*
 * Edits either the user's nickname or description, chosen by the edit_model extra, and hands the
 * trimmed text back to the caller instead of saving it. initData fills the chosen field from
 * UserSession, focuses it, opens the keyboard and attaches a watcher that keeps the length rule,
 * delete icon, counter and save-button background in step with the text. A tap on save returns
 * edit_model and edit_content with RESULT_OK when the text is not blank, otherwise it shows a
 * prompt.
 */
package com.android.xiu.widget.app.account.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.UserInfoEditModule;
import app.injection.UserInfoEditComponent;
import app.session.UserSession;
import app.util.KeyboardUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.model.enums.EnumUserEditType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.jess.arms.mvp.c_2;

import app.util2.ToastHelper;

import useredit.ResourceSource;

import com.jess.arms.di.component.AppComponent;

/**
 * 编辑昵称/简介页面
 */
public class UserInfoEditActivity extends BaseBzShowActivity<UserInfoEditPresenter> implements ResourceSource {
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Set from the intent in initData and compared with EnumUserEditType values there and on save.
     */
    int editModel;//编辑模式昵称/简介

    private void setCursorPosition(EditText editText, int position) {
        // setSelection throws when the position lies outside the text; the failure is only
        // printed.
        try {
            editText.setSelection(position);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter through a UserInfoEditModule built with this activity as its view.
        UserInfoEditComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new UserInfoEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra reads as 0; any value other than the nickname type selects description
        // mode.
        editModel = getIntent().getIntExtra("edit_model", 0);


        //昵称
        if (editModel == EnumUserEditType.昵称.getValue()) {

            rlDescription.setVisibility(View.GONE);

            String nickName = UserSession.getInstance().getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                // The text is set before the watcher is added, so prefilling does not run
                // afterTextChanged; the cursor then moves to the end of the name.
                etNickName.setText(nickName);
                setCursorPosition(etNickName, nickName.length());

                // With a prefilled name the save button starts on the 2196f3 background.
                tvSave.setBackgroundResource(R.drawable.bg_2196f3_corners30);

            }
            etNickName.requestFocus();
            // Focus is requested first so the keyboard opens for this field.
            KeyboardUtils.showKeyboard(etNickName);


            etNickName.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Selection is read after the change, so the cursor sits just past the newest
                    // character.
                    selectionStart = etNickName.getSelectionStart();
                    selectionEnd = etNickName.getSelectionEnd();
                    if (editable.length() > 20) {
                        //截取一个字符的位置
                        ToastHelper.getInstance().showToastText("最多输入20个字");
                        // Deletes the character before the cursor: typing a 21st character at the
                        // end gives delete(20, 21) and leaves 20. Changing the Editable here calls
                        // this method again, so a longer paste is cut one character per call, with
                        // a toast each time, until the length is 20.
                        editable.delete(selectionStart - 1, selectionEnd);
                    }
                    // The delete icon shows only while the field has text.
                    if (!TextUtils.isEmpty(etNickName.getText().toString())) {
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        ivDelete.setVisibility(View.GONE);
                    }

                    // The save background follows the length: 2196f3 when non-empty, dbdbdb when
                    // empty.
                    if (editable.length() > 0) {
                        tvSave.setBackgroundResource(R.drawable.bg_2196f3_corners30);
                    } else {
                        tvSave.setBackgroundResource(R.drawable.bg_dbdbdb_corners30);
                    }


                }
            });

        }
        //简介
        else {
            // Description mode hides the nickname row, shows the description area and relabels the
            // title and field.
            llNickName.setVisibility(View.GONE);
            rlDescription.setVisibility(View.VISIBLE);
            tvTitle.setText("修改简介");
            tvModel.setText("简介");

            String description = UserSession.getInstance().getDescription();
            if (!TextUtils.isEmpty(description)) {
                etDescription.setText(description);
                setCursorPosition(etDescription, description.length());
                // The counter shows current length over 100, for example 42/100 for a 42-character
                // description.
                tvCount.setText(description.length() + "/100");

                tvSave.setBackgroundResource(R.drawable.bg_2196f3_corners30);
            }

            etDescription.requestFocus();
            KeyboardUtils.showKeyboard(etDescription);

            etDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after each change: updates the counter and save background, and shows a
                    // toast when the length passes 100.
                    int enableSaveLength = editable.length();
                    if (editable.length() > 100) {
                        ToastHelper.getInstance().showToastText("最多输入100个字");
                    }

                    tvCount.setText(editable.length() + "/100");

                    if (enableSaveLength > 0) {
                        tvSave.setBackgroundResource(R.drawable.bg_2196f3_corners30);
                    } else {
                        tvSave.setBackgroundResource(R.drawable.bg_dbdbdb_corners30);
                    }
                }
            });

        }


    }

    @OnClick({R.id.iv_back, R.id.iv_delete,R.id.tv_save})
    public void onViewClicked(View view) {
        // iv_delete clears only the nickname field; iv_back finishes through killMyself.
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_delete:
                etNickName.setText("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_save:
                String content;
                // Text is trimmed, so input of only spaces counts as empty.
                if (editModel == EnumUserEditType.昵称.getValue()) {
                    content = etNickName.getText().toString().trim();
                } else {
                    content = etDescription.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(content)) {
                    // The keyboard is hidden before finish; the result carries the mode and the
                    // trimmed text for the caller to save.
                    KeyboardUtils.hideKeyboard(this, this);

                    Intent intent = new Intent();
                    intent.putExtra("edit_model", editModel);
                    intent.putExtra("edit_content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // If editModel matches neither enum value, an empty save shows no toast.
                    if (editModel == EnumUserEditType.昵称.getValue()) {
                        ToastHelper.getInstance().showToastText("请输入昵称");
                    } else if (editModel == EnumUserEditType.简介.getValue()) {
                        ToastHelper.getInstance().showToastText("请输入简介");
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are handed to c_2.d with this activity as the first argument.
        c_2.d(this, throwable);
    }

    public void killMyself() {
        finish();
    }
}

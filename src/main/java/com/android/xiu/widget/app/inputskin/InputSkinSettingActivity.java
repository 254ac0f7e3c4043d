package com.android.xiu.widget.app.inputskin;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import prefs.SpHelper;

/**
 * Settings of the keyboard skin: whether the skin shows, and shortcuts to turn on this app's
 * keyboard in the system and to switch to it.
 */
public class InputSkinSettingActivity extends BaseBzShowActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_skin_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        CompoundButton skinSwitch = findViewById(R.id.switch_input_skin);
        skinSwitch.setChecked(SpHelper.getBoolean("sp_enable_input_skin"));
        skinSwitch.setOnCheckedChangeListener((button, checked) -> SpHelper.putBoolean("sp_enable_input_skin", checked));
        findViewById(R.id.tv_enable_keyboard).setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        findViewById(R.id.tv_switch_keyboard).setOnClickListener(v ->
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }
}

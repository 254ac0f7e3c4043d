package com.android.xiu.widget.app.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import app.about.AboutUsDataSource;
import app.util2.DeviceInfo;

/**
 * The about page: the app's version under a title bar.
 */
public class AboutUsActivity extends BaseBzShowActivity implements AboutUsDataSource {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView version = findViewById(R.id.tv_version);
        version.setText("V" + DeviceInfo.getInstance().getVersionName());
    }
}

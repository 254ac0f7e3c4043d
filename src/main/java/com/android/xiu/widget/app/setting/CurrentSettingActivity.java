/*
 * Hosts a VideoListFragment built for the EnumTabType.我设置的来电秀 tab and closes when its back button
 * is pressed. initView supplies the layout and initData places the fragment into R.id.bzshow_wrap.
 * The back button click is wired by CurrentSettingActivity_ViewBinding.
 */
package com.android.xiu.widget.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.videolist.VideoListFragment;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

/**
 * 当前设置的来电秀列表
 */
public class CurrentSettingActivity extends BaseBzShowActivity {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain bzshow_wrap for the fragment and back_btn for the binding.
        return R.layout.activity_current_setting;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        VideoListFragment videoListFragment = VideoListFragment.newInstance(EnumTabType.我设置的来电秀.getValue());
        ft.replace(R.id.bzshow_wrap, videoListFragment);
        // commitAllowingStateLoss does not throw if the state was already saved, but the change
        // can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // The back button behaves like the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}

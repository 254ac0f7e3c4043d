/*
 * Hosts the local video picker by placing a new SelectVideoFragment into the fl_local_content
 * container once initData runs, and returns activity_local_video_select from initView as the
 * screen's layout. The back button goes through onViewClick to onBackPressed. Any SwitchEvent
 * received through the event bus closes the screen, unless the event is null or ActivityHelper
 * reports the activity invalid.
 */
package com.android.xiu.widget.app.localfile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.videoselect.SelectVideoFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import org.simple.eventbus.Subscriber;

import app.event.SwitchEvent;

import com.jess.arms.di.component.AppComponent;

import app.util2.ActivityHelper;

/**
 * 本地视频选择Activity
 */
public class LocalVideoSelectActivity extends BaseBzShowActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_local_video_select;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Using replace instead of add removes whatever fragment already sits in fl_local_content,
        // so running initData again does not stack two pickers.
        fragmentTransaction.replace(R.id.fl_local_content, SelectVideoFragment.newInstance());
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // transaction may then be missing after the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    @OnClick({R.id.btn_back})
    public void onViewClick(View view){
        // Only btn_back is handled here; any other id falls into the empty default and does
        // nothing.
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
                default:
        }

    }

    @Subscriber
    public void onEventMainThread(SwitchEvent event){
        // This guard means finish is only called on a live activity when a real event arrives.
        if (event==null || ActivityHelper.isActivityInvalid(this)) {
            return;
        }
        finish();
    }
}

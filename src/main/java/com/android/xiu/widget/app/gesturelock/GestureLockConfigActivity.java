/*
 * Settings screen for the text lock screen. An on/off icon mirrors the boolean preference
 * wallpaper_is_set_text_lockscreen, and tapping the toggle flips it. Other buttons open
 * GestureSetActivity to edit the gesture and launch two permission flows. Each permission button
 * fills an entity through PermissionUtils, starts that entity's intent for result with request
 * code 998, and then starts the entity's guide intent. All clicks arrive at onClick through the
 * matching view binding.
 */
package com.android.xiu.widget.app.gesturelock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import app.device.PermissionUtils;

import com.jess.arms.di.component.AppComponent;

import app.permission.AutoStartPermission;
import app.permission.OverlayPermissionEntity;

import prefs.SpHelper;

public class GestureLockConfigActivity extends BaseBzShowActivity {

    @BindView(R.id.iv_gesture_lock)
    ImageView mIvGestureLock;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gesture_lock_config;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            super.initData(savedInstanceState);
            // Syncs the icon with the stored flag when the screen opens. A preference that was
            // never written reads as false and shows the off icon.
            updateLockIcon(mIvGestureLock, SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.toggle_gesture_lock, R.id.set_gesture_lock, R.id.set_wallpaper_intent, R.id.start_lock_screen_intent, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggle_gesture_lock: {
                // Read-then-write toggle that always moves the preference and the icon together.
                // An unset key reads as false, so the first tap stores true and shows the on icon.
                if (SpHelper.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
                    SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                    updateLockIcon(mIvGestureLock, false);
                } else {
                    SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", true);
                    updateLockIcon(mIvGestureLock, true);
                }
            }
            break;
            case R.id.set_gesture_lock: {
                startActivity(new Intent(this, GestureSetActivity.class));
            }
            break;
            case R.id.set_wallpaper_intent: {
                try {
                    AutoStartPermission autoStartPermission = new AutoStartPermission();
                    PermissionUtils.fillBackgroundGuide(autoStartPermission);
                    // Both permission buttons use request code 998. The guide intent is started
                    // after the settings intent, so it is the one launched last.
                    startActivityForResult(autoStartPermission.createIntent(), 998);
                    startActivity(autoStartPermission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.start_lock_screen_intent: {
                try {
                    OverlayPermissionEntity overlayPermissionEntity = new OverlayPermissionEntity();
                    PermissionUtils.fillOverlayGuide(overlayPermissionEntity);
                    startActivityForResult(overlayPermissionEntity.createIntent(), 998);
                    startActivity(overlayPermissionEntity.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.btn_back: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the view is null. true selects the on drawable and false selects the off
     * drawable.
     */
    private void updateLockIcon(ImageView imageView, boolean isLockState) {
        if (null != imageView) {
            imageView.setImageResource(isLockState ? R.drawable.ic_gesture_lock_on : R.drawable.ic_gesture_lock_off);
        }
    }
}

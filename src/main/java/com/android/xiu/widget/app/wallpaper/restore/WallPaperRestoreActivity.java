package com.android.xiu.widget.app.wallpaper.restore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;

import butterknife.BindView;

/**
 * Checks whether the video wallpaper still runs and, when the system has dropped it, applies it
 * again through the live wallpaper picker. With "restore_now" the picker opens as soon as the
 * check finds the wallpaper gone.
 */
public class WallPaperRestoreActivity extends BaseBzShowActivity {
    private static final int REQUEST_SET_WALLPAPER = 260;
    private static final long CHECK_DURATION = 1500L;

    @BindView(R.id.img_check_progress)
    ImageView imgCheckProgress;
    @BindView(R.id.tv_check_title)
    TextView tvCheckTitle;
    @BindView(R.id.tv_check_desc)
    TextView tvCheckDesc;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.img_btn_icon)
    ImageView imgBtnIcon;
    @BindView(R.id.tv_btn_txt)
    TextView tvBtnTxt;

    private boolean needsRestore;
    private boolean restoreNow;

    public static void launch(Context context, boolean restoreNow) {
        Intent intent = new Intent(context, WallPaperRestoreActivity.class);
        intent.putExtra("restore_now", restoreNow);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallpaper_restore;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        restoreNow = getIntent().getBooleanExtra("restore_now", false);
        startCheck();
    }

    private void startCheck() {
        llBtn.setVisibility(View.INVISIBLE);
        tvCheckTitle.setText("正在检测壁纸…");
        tvCheckDesc.setText("");
        RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(800L);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        imgCheckProgress.startAnimation(spin);
        imgCheckProgress.postDelayed(this::showResult, CHECK_DURATION);
    }

    private void showResult() {
        if (isFinishing()) return;
        imgCheckProgress.clearAnimation();
        needsRestore = !VideoWallPaperService.isVideoWallpaperRunning(this);
        llBtn.setVisibility(View.VISIBLE);
        if (needsRestore) {
            tvCheckTitle.setText("壁纸已失效");
            tvCheckDesc.setText("系统关闭了视频壁纸，点击一键修复重新应用");
            tvBtnTxt.setText("一键修复");
            if (restoreNow) {
                restoreNow = false;
                WallpaperUtil.startLiveWallpaperChange(this);
            }
        } else {
            tvCheckTitle.setText("壁纸运行正常");
            tvCheckDesc.setText("视频壁纸正在运行，无需修复");
            tvBtnTxt.setText("完成");
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_btn && needsRestore) {
            WallpaperUtil.startLiveWallpaperChange(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SET_WALLPAPER) {
            startCheck();
        }
    }
}

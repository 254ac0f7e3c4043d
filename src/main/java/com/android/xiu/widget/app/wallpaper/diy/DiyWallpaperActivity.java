/*
 * Hosts DiyWallpaperFragment in the fixContainer view and closes when the back icon is tapped.
 * Before the fragment is attached, the intent is tagged with data_from_activity and its extras
 * become the fragment's arguments. That flag tells the fragment it is running on its own screen,
 * so it shows a loading dialog, autoplays and resumes by itself.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.jess.arms.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;

public class DiyWallpaperActivity extends BaseActivity {

    protected final String className = getClass().getSimpleName();


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.diy_wallpaper_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new DiyWallpaperFragment();
        // This is put before getExtras so the flag ends up in the copied arguments.
        getIntent().putExtra("data_from_activity", true);
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.fixContainer, fragment);
        // Unlike a plain commit, this does not throw when the activity state has already been
        // saved, but the replace can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}

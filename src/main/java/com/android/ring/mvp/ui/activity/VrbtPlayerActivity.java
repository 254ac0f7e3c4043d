/*
 * Shows the VRBT play screen with immersion enabled and its own layout. Once base setup reaches
 * initData, the activity places a fresh VrbtPlayFragment in the album_fragment_container and
 * passes along the launching intent's extras as the fragment's arguments.
 */
package com.android.ring.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.ring.R;
import com.android.ring.mvp.ui.fragment.VrbtPlayFragment;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

public final class VrbtPlayerActivity extends BaseBzShowActivity {

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showPlayFragment();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.play_activity_vrbt_play;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    /**
     * Uses replace, so a repeated call leaves one fragment in the container.
     * commitAllowingStateLoss lets the commit go through even after state is saved, and any
     * Throwable is only printed, leaving the container empty.
     */
    private void showPlayFragment() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = VrbtPlayFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            transaction.replace(R.id.album_fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

}

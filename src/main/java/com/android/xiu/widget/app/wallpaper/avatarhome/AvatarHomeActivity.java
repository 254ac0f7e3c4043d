/*
 * Hosts the avatar home screen in a container layout with a back button. On data init it places a
 * new AvatarHomeFragment in the container and passes it the launching intent's extras as
 * arguments, so values given to this activity, such as the starting tab position, reach the
 * fragment.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.jess.arms.di.component.AppComponent;

public class AvatarHomeActivity extends BaseBzShowActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category;
    }

    /**
     * Left empty: this activity has no dependencies to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new AvatarHomeFragment();
        fragment.setArguments(getIntent().getExtras());
        transaction.replace(R.id.fragment_container, fragment);
        // Allows the commit even after the activity state has been saved, at the cost of possibly
        // losing the transaction when state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.nav_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.nav_back) {
            // The on-screen back button takes the same path as the system back key.
            onBackPressed();
        }
    }
}

/*
 * Hosts the JalnoNor home list as a standalone page. It supplies its layout, and when data is
 * initialised it fills the fragment container with a home fragment built for source type 1. The
 * back icon, bound by its view binding, leads to onBackPressed.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.dranolin.widget.R;
import com.jess.arms.di.component.AppComponent;

public class JalnoNorHomeActivity extends BaseBzShowActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_jalno_nor_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // source type 1: opened as a standalone page
        transaction.replace(R.id.fragment_container, JalnoNorHomeFragment.newInstance(1));
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of that change being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is wired to this handler by the binding, so the id check simply ignores any
        // other view.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

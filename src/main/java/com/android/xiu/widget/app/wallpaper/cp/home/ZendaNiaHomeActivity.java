/*
 * Screen whose back button returns through onBackPressed and whose container initData fills with
 * the template list fragment; the binding class wires the button's click.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.dranolin.widget.R;
import com.jess.arms.di.component.AppComponent;

/**
 * Hosts one ZendaNiaHomeFragment with page type 1. Paging, refresh and empty states are all
 * handled in that fragment.
 */
public class ZendaNiaHomeActivity extends BaseBzShowActivity {

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain iv_back, which the binding requires, and fragment_container, the
        // target of the transaction in initData.
        return R.layout.activity_zenda_nia_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever the container holds, so repeating this leaves one fragment;
        // commitAllowingStateLoss does not throw after state is saved, though the change may then
        // be lost.
        ft.replace(R.id.fragment_container, ZendaNiaHomeFragment.newInstance(1));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {

    }


}

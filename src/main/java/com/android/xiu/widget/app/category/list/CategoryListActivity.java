/*
 * Hosts a CategoryFragment under a titled screen with a back button: the title comes from the
 * launch parameters, and the fragment receives the intent extras.
 */
package com.android.xiu.widget.app.category.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

public class CategoryListActivity extends BaseBzShowActivity {

    private String title;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // title is assigned only in initParms, so it is still null here unless that ran first.
        tvTitle.setText(title);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new CategoryFragment();
        // Passing the whole extras bundle gives the fragment the same launch keys this activity
        // received, including data_title.
        fragment.setArguments(getIntent().getExtras());
        ft.replace(com.android.xiu.widget.R.id.layout_main, fragment);
        // Unlike commit, this does not throw if the activity state has already been saved; the
        // replace can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {
        title = parms.getString("data_title");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.android.xiu.widget.R.layout.widget_activity_category_list;
    }

//    -------------         Activity 生命周期 方法         --------------

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

//    -------------         ButterKnife 回调         --------------

    @OnClick(com.android.xiu.widget.R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is handled; clicks from any other id are ignored.
        if (view.getId() == com.android.xiu.widget.R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }
}

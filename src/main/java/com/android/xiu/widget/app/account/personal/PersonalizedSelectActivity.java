/*
 * Hosts two tabs in a ViewPager, gender and age first and interest categories second, with a
 * TabLayout bound to the pager and a close button that finishes the activity. Each fragment
 * finishes this activity itself once its choice is submitted.
 */
package com.android.xiu.widget.app.account.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

/**
 * 个性化信息 选择 页面 - 年龄、性别、兴趣
 */
public class PersonalizedSelectActivity extends BaseBzShowActivity {

    @BindView(R.id.tl_top_tab)
    TabLayout tlTopTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private DePagerAdapter pagerAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Titles and fragments pair up by index, so both lists must keep the same order and length.
     */
    private void setupTabs() {
        List<String> tabTitles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PersonalizedSelectFragment.newInstance());
        fragments.add(CategorySelectFragment.newInstance());
        tabTitles.add("性别年龄");
        tabTitles.add("兴趣分类");
        pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so a selection made in one tab
        // survives switching to the other.
        viewPager.setOffscreenPageLimit(2);
        tlTopTab.setupWithViewPager(viewPager);
        // The colour changes reach only tabs whose custom view holds tv_tab_txt. Tabs created by
        // setupWithViewPager have no custom view unless one is set, so they are left untouched.
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //选中了tab的逻辑
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tabTv = tabView.findViewById(R.id.tv_tab_txt);
                    tabTv.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //未选中的tab文字变灰
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView tabTv = tabView.findViewById(R.id.tv_tab_txt);
                    tabTv.setTextColor(getResources().getColor(R.color.text_light_grey));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The tabs are built only after the base initData has run.
        setupTabs();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personalized_select;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a two-page skin grid for one column id that comes in through the launching intent.
 * initData reads the id, and initTabs then builds one SkinListFragment per data type (1, then 2),
 * with a title list and a TabItem list in the same order. It wires them into the ViewPager and the
 * TabLayout. Each tab gets an inflated custom view, and the activity, as the tab listener,
 * restyles that view between the selected and unselected looks. The close button finishes the
 * screen and the settings row opens SkinSettingActivity.
 */
package com.android.xiu.widget.app.setskin.list;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.setskin.SkinSettingActivity;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 皮肤列表 宫格
 */
public class SkinListActivity extends BaseBzShowActivity implements  TabLayout.OnTabSelectedListener {

    @BindView(R.id.tablayout)
    TabLayout mLayoutTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Comes from the "data_columns_id" intent extra, or 1 when the extra is missing, and is copied
     * into the arguments of both fragments.
     */
    private int columnsId;
    private DePagerAdapter pagerAdapter;
    /**
     * Must stay in the same order as the fragments and titles, because initTabs looks up each
     * tab's item by tab position.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (this.getIntent() != null) {
            // Must be read before initTabs runs, because each fragment captures columnsId in its
            // arguments when it is created and does not see later changes.
            columnsId = this.getIntent().getIntExtra("data_columns_id", 1);
        }

        initTabs();
    }

    private void initTabs() {
        try {
            ArrayList<Fragment> list_fragment = new ArrayList<>();
            List<String> list_Title = new ArrayList<>();

            // Page 0 gets data type 1 and page 1 gets data type 2; the title and the TabItem are
            // appended right after each fragment so that all three lists line up by index.
            list_fragment.add(SkinListFragment.newInstance(columnsId, 1));
            list_Title.add("动态皮肤");
            tabItems.add(new TabItem("动态皮肤", "", ""));

            list_fragment.add(SkinListFragment.newInstance(columnsId, 2));
            list_Title.add("静态皮肤");
            tabItems.add(new TabItem("静态皮肤", "", ""));


            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), list_Title, list_fragment);
            mViewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 2 keeps both fragments alive once created, so swiping
            // between tabs does not tear down and reload either list.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why the
            // custom views are attached only after this call; it yields one tab per title, so two
            // here.
            mLayoutTab.setupWithViewPager(mViewPager);

            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                // The first tab is styled as selected here, not by the listener: the listener is
                // registered after this loop and gets no callback for the initial selection.
                View view = getTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }
            mLayoutTab.addOnTabSelectedListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * tab View
     */
    public View getTabView(TabItem tabItem, boolean isSelect) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_menu, null);
        LinearLayout llMain = view.findViewById(R.id.ll_main);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(tabItem.getName());
        // These colours, typefaces and backgrounds must match onTabSelected and onTabUnselected,
        // or a tab's look would change the first time the selection moves.
        if (isSelect) {
            tvTab.setTextColor(getResources().getColor(R.color.black));
            tvTab.setTypeface(null, Typeface.BOLD);
            llMain.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_3));
        } else {
            tvTab.setTextColor(getResources().getColor(R.color.txt_color_disable));
            tvTab.setTypeface(null, Typeface.NORMAL);
            llMain.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_5));
        }
        return view;
    }
    @OnClick({R.id.iv_close, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SkinSettingActivity.class));
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The custom view is the one set in initTabs; a tab without one gives null here, the
            // resulting NullPointerException is caught below, and the tab keeps its old styling.
            View view = tab.getCustomView();
            LinearLayout llMain = view.findViewById(R.id.ll_main);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            tvTab.setTextColor(getResources().getColor(R.color.black));
            tvTab.setTypeface(null, Typeface.BOLD);
            llMain.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_3));
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            LinearLayout llMain = view.findViewById(R.id.ll_main);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            tvTab.setTextColor(getResources().getColor(R.color.txt_color_disable));
            tvTab.setTypeface(null, Typeface.NORMAL);
            llMain.setBackground(getResources().getDrawable(R.drawable.shape_corner_bg_5));
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void initParms(Bundle parms) {

    }
}

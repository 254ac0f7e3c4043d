/*
 * Shows a category screen with three swipeable tabs in a TabLayout linked to a ViewPager. initData
 * hides the search entry in teen mode and then builds the tabs. initTabs fills the fragment list,
 * the title list and tabItems in the same order. Each tab gets a custom view whose style is
 * switched by the select and unselect callbacks. Picking a tab logs an event for the first two
 * titles. The search entry logs a user action and opens HotSearchActivity.
 */
package com.android.xiu.widget.app.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.mvp.ui.fragment.RingHomeFragment;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryFragment;
import com.android.xiu.widget.app.category.home.CategoryHomeFragment;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.dranolin.widget.R;
import com.google.android.material.tabs.TabLayout;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;

import app.util2.Logger;
import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

/**
 * 分类-壁纸、头像、铃声
 */
public class CategoryHomeActivity extends BaseBzShowActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private DePagerAdapter pagerAdapter;
    /**
     * Index i here must match tab i, because initTabs reads tabItems.get(i) for each tab. The list
     * is only appended to, so initTabs is meant to run once.
     */
    private List<TabItem> tabItems = new ArrayList<>();


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category_home;
    }


    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When teen mode is on, the search entry is hidden; the null check skips this when the
        // view was not bound.
        boolean teenMode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
        if (mTvSearch != null) {
            mTvSearch.setVisibility(teenMode ? View.GONE : View.VISIBLE);
        }
        initTabs();
    }

    private void initTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();

            fragments.add(CategoryHomeFragment.newInstance());
            titles.add("壁纸");
            tabItems.add(new TabItem("壁纸", "", ""));

            fragments.add(AvatarCategoryFragment.newInstance());
            titles.add("头像");
            tabItems.add(new TabItem("头像", "", ""));

            fragments.add(new RingHomeFragment());
            titles.add("铃声");
            tabItems.add(new TabItem("铃声", "", ""));

            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count, so with 3 tabs every page stays loaded while the
            // user swipes.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            // Only the first tab starts in the selected style. The listener is added after this
            // loop, so the initial selection does not fire onTabSelected.
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                View view = getTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }
            mLayoutTab.addOnTabSelectedListener(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Inflates a tab view without a parent. The selected style is 20sp text in the normal color
     * with a visible line. The unselected style is 17sp in the unselected color with the line
     * INVISIBLE, so the space it takes is kept.
     */
    public View getTabView(TabItem item, boolean isCurrent) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_category_tab, null);
        TextView tvName = view.findViewById(R.id.tv_tab_name);
        View viewLine = view.findViewById(R.id.view_line);
        tvName.setText(item.getName());
        if (isCurrent) {
            tvName.setTextColor(getResources().getColor(R.color.text_normal));
            tvName.setTextSize(20);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(getResources().getColor(R.color.text_unselected));
            tvName.setTextSize(17);
            viewLine.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_search) {
            Logger.info("neil", "tv_search.....");
            // The search tap is logged as a "tab_click" action with tab_type "search" before the
            // search screen opens.
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "search"));
            Intent intent = new Intent(CategoryHomeActivity.this, HotSearchActivity.class);
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            startActivity(intent);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The tab's text is compared with the first two titles; the third tab logs no event.
            if (TextUtils.equals(tab.getText(), "壁纸")) {
                EventTracker.logEvent("action_enter_category_wallpaper", "进入【分类壁纸】");
            } else if (TextUtils.equals(tab.getText(), "头像")) {
                EventTracker.logEvent("action_enter_category_avatar", "进入【分类头像】");
            }
            // A tab without a custom view causes an exception here, which the catch only prints.
            View view = tab.getCustomView();
            TextView tvName = view.findViewById(R.id.tv_tab_name);
            View viewLine = view.findViewById(R.id.view_line);
            tvName.setTextColor(getResources().getColor(R.color.text_normal));
            tvName.setTextSize(20);
            viewLine.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the unselected style that getTabView gives non-current tabs, so a tab looks the
        // same whether it was styled by initTabs or by these callbacks.
        try {
            View view = tab.getCustomView();
            TextView tvName = view.findViewById(R.id.tv_tab_name);
            View viewLine = view.findViewById(R.id.view_line);
            tvName.setTextColor(getResources().getColor(R.color.text_unselected));
            tvName.setTextSize(17);
            viewLine.setVisibility(View.INVISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

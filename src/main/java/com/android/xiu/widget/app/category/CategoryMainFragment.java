/*
 * Shows the home category page as a fragment with four tabs in a TabLayout linked to a ViewPager
 * that uses the child fragment manager. The tabs are built lazily: initData and setUserVisibleHint
 * each set a flag and call lazyLoad. Only when both flags are set is the search entry and tab
 * setup done, and needsLoad ensures this runs once. Selecting one of the first three tabs, and the
 * initial build, logs a "tab_click" action whose type depends on the tab position.
 */
package com.android.xiu.widget.app.category;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.xiu.widget.app.wallpaper.home.WallpaperHomeFragment;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.dranolin.widget.R;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.PrefsStore;

//主页-分类-动态、静态壁纸、头像、铃声
public class CategoryMainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {


    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private DePagerAdapter pagerAdapter;
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Set by initData; together with userVisible it gates lazyLoad.
     */
    protected boolean dataInitialized;
    /**
     * Updated from getUserVisibleHint each time the visibility hint changes.
     */
    private boolean userVisible;
    /**
     * Cleared after the first load, so later visibility changes do not rebuild the tabs or add
     * duplicate entries to tabItems.
     */
    protected boolean needsLoad = true;


    public static CategoryMainFragment newInstance() {
        return new CategoryMainFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_main, container, false);
    }

    private void initSearchAndTabs() {
        boolean teenMode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
        if (mTvSearch != null) {
            mTvSearch.setVisibility(teenMode ? View.GONE : View.VISIBLE);
        }
        initTabs();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Example: if setUserVisibleHint(true) arrives before this, lazyLoad does nothing at that
        // point. This call then finds both flags set and builds the tabs.
        dataInitialized = true;
        Logger.info("neil", TAG + "initData:" + userVisible);
        lazyLoad();
    }

    /**
     * Maps tab positions to log types: 0 gives "category_live", 1 gives "category_static", 2 gives
     * "category_avatar". Any other position would also give "category_live".
     */
    private void logTabClick(int position) {
        // 上报tab点击日志
        String tabType = "category_live";
        if (position == 1) {
            tabType = "category_static";
        } else if (position == 2) {
            tabType = "category_avatar";
        }
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", tabType));
    }

    private void initTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();

            fragments.add(CategoryHomeFragment.newInstance());
            titles.add("动态");
            tabItems.add(new TabItem("动态", "", ""));

            fragments.add(WallpaperHomeFragment.newInstance(EnumTabType.静态壁纸.getValue()));
            titles.add(getString(R.string.tab_static));
            // The static-wallpaper tab gets two mipmap icons for its normal and selected states.
            // The other tabs get empty strings.
            tabItems.add(new TabItem(getString(R.string.tab_static), R.mipmap.icon_static_wallpaper_normal, R.mipmap.icon_static_wallpaper_select));

            fragments.add(AvatarCategoryFragment.newInstance());
            titles.add("头像");
            tabItems.add(new TabItem("头像", "", ""));

            fragments.add(new RingHomeFragment());
            titles.add("铃声");
            tabItems.add(new TabItem("铃声", "", ""));

            pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
            mViewPager.setAdapter(pagerAdapter);
            // With four tabs the limit is 4, which keeps every page loaded.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                View view = getTabView(tabItems.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }
            mLayoutTab.addOnTabSelectedListener(this);
            // The first tab starts selected without firing onTabSelected, so its click is logged
            // here directly.
            logTabClick(0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private void lazyLoad() {
        Logger.info("neil", TAG + "lazyLoad:" + dataInitialized + "," + userVisible + "," + needsLoad);
        //只有fragment初始化完毕，并且fragment可见，且没有进行过加载时才进行数据的初始化
        if (dataInitialized && userVisible && needsLoad) {
            needsLoad = false;//加载过数据后置位false，只加载一次
            initSearchAndTabs();
        }
    }

    /**
     * The selected style is 20sp bold text in the normal color, and the unselected style is 17sp
     * normal text in the unselected color. The same styling is repeated in the tab callbacks
     * below.
     */
    public View getTabView(TabItem item, boolean isCurrent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category_tab, null);
        TextView tvName = view.findViewById(R.id.tv_tab_name);
        tvName.setText(item.getName());
        if (isCurrent) {
            tvName.setTextColor(getResources().getColor(R.color.text_normal));
            tvName.setTextSize(20);
            tvName.setTypeface(null, Typeface.BOLD);
        } else {
            tvName.setTextColor(getResources().getColor(R.color.text_unselected));
            tvName.setTextSize(17);
            tvName.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }


    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Logs the search tap as a "tab_click" with type "search" and opens HotSearchActivity
        // tagged with the wallpaper module value.
        if (id == R.id.tv_search) {
            Logger.info("neil", "tv_search.....");
            LogReporter.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "search"));
            Intent intent = new Intent(getActivity(), HotSearchActivity.class);
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            startActivity(intent);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Positions 0 to 2 are logged; the fourth tab at position 3 is not.
            if (tab.getPosition() <= 2) {
                logTabClick(tab.getPosition());
            }
            View view = tab.getCustomView();
            TextView tvName = view.findViewById(R.id.tv_tab_name);
            tvName.setTextColor(getResources().getColor(R.color.text_normal));
            tvName.setTextSize(20);
            tvName.setTypeface(null, Typeface.BOLD);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            TextView tvName = view.findViewById(R.id.tv_tab_name);
            tvName.setTextColor(getResources().getColor(R.color.text_unselected));
            tvName.setTextSize(17);
            tvName.setTypeface(null, Typeface.NORMAL);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //每次fragment重新被用户看见时调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户是否可见了
        userVisible = getUserVisibleHint();
        Logger.info(TAG, "getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }
}

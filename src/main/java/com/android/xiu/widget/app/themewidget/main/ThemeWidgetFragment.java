/*
 * Top-level fragment for the widget and theme area: a tab bar over a ViewPager, plus a scrolling
 * search bar. Setup waits until the view is ready and the fragment is visible. lazyLoad then
 * builds the tabs, shows or hides the search bar by the teen-mode preference, and asks the
 * presenter for search words. The presenter answers through the success or failed callback; both
 * refill mSearchWords and rebind the marquee. Tab styles are set in getTabView and toggled by the
 * selection callbacks, which also log tab_click events.
 */
package com.android.xiu.widget.app.themewidget.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.injection.ThemeWidgetComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.themewidget.theme.main.ThemeMainFragment;
import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeFragment;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;

import app.di.ThemeWidgetModule;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;
import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

public class ThemeWidgetFragment extends BaseFragment<ThemeWidgetPresenter> implements ThemeWidgetContract.View, TabLayout.OnTabSelectedListener {

    public static ThemeWidgetFragment getInstance() {
        return new ThemeWidgetFragment();
    }

    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.view_page)
    ViewPager mViewPager;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;
    private DePagerAdapter mPagerAdapter;
    /**
     * Holds one TabItem per page, in the same order as the adapter's titles, so index i in the
     * styling loop matches tab i.
     */
    private List<TabItem> mTabList = new ArrayList<>();

    /**
     * Shared with the marquee and its click handler; it is cleared and refilled in place rather
     * than replaced.
     */
    List<String> mSearchWords = new ArrayList<>();

    /**
     * lazyLoad clears this on its first full run so the tabs are built once; initTabs appends to
     * mTabList.
     */
    protected boolean mIsFirst = true;

    private void initSearchView() {
        // The handler reads mSearchWords at click time. The position check keeps a stale index,
        // such as 3 after the list shrank to one word, from reading past the end.
        mTvSearch.setItems(mSearchWords, (view, position) -> {
            Logger.info("theo", TAG + " -> position : " + position);
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
            if (position < mSearchWords.size()) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_search_keyword", mSearchWords.get(position));
                startActivity(intent);
            }
        });
    }



    /**
     * Builds the pager. The widget-home page is always first, and the theme page is added only
     * when the key_verified preference is false, so there are one or two pages.
     */
    private void initTabs() {
        try {
            ArrayList<Fragment> mFragmentList = new ArrayList<>();
            List<String> mTitleList = new ArrayList<>();
            mFragmentList.add(WidgetHomeFragment.getInstance());
            mTitleList.add("小组件");
            mTabList.add(new TabItem("小组件", "", ""));

            if (!PrefsStore.getInstance().getBoolean("key_verified")) {
                mFragmentList.add(ThemeMainFragment.getInstance(1));
                mTitleList.add("主题");
                mTabList.add(new TabItem("主题", "", ""));
            }
            mPagerAdapter = new DePagerAdapter(getChildFragmentManager(), mTitleList, mFragmentList);
            mViewPager.setAdapter(mPagerAdapter);
            // Keeps every page alive off screen: the limit is 2 for two tabs and 1 for one.
            mViewPager.setOffscreenPageLimit(mTabList.size());
            mLayoutTab.setupWithViewPager(mViewPager);
            // Tab 0 gets the focused style because the pager starts on page 0; the other tabs get
            // the plain style.
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                View view = getTabView(mTabList.get(i), i == 0);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }

            // The listener is attached after setup, so the starting tab's selection is logged by
            // hand on the next step.
            mLayoutTab.addOnTabSelectedListener(this);

            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget"));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public boolean mIsVisible;
    /**
     * 是否已经加载好的标志
     */
    public boolean mIsPrepared;

    /**
     * One of two entry points to lazyLoad, the other being initData. Whichever arrives last with
     * both flags true does the work. If the hint comes before the view is ready, mIsPrepared is
     * still false and nothing happens until initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = getUserVisibleHint();
        Logger.info("theo", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    /**
     * Runs only when the view is ready, the fragment is visible and nothing has run yet. mIsFirst
     * is cleared first, so any later call does nothing.
     */
    private void lazyLoad() {
        if (mIsPrepared && mIsVisible && mIsFirst) {
            mIsFirst = false;
            initTabs();

            // Teen mode hides the search bar, but the search words are still requested.
            boolean isTeenMode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
            }
            if (mPresenter != null) {
                mPresenter.doQuerySearchWords();
            }
        }
    }

    /**
     * Applies the selected style (white, 20, bold) or the plain one (colorCC, 17, normal).
     * onTabSelected and onTabUnselected reapply the same two styles, so a change here must be
     * matched there.
     */
    public View getTabView(TabItem tabItem, boolean focus) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        TextView tv = view.findViewById(R.id.mTvTabText);
        tv.setText(tabItem.getName());
        if (focus) {
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(20f);
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(getResources().getColor(R.color.colorCC));
            tv.setTextSize(17f);
            tv.setTypeface(null, Typeface.NORMAL);
        }
        return view;
    }

    /**
     * Builds the Dagger component with this fragment as the module's view and injects it, which
     * sets mPresenter through the members injector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ThemeWidgetComponent.builder()
                .appComponent(appComponent)
                .themeWidgetModule(new ThemeWidgetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_widget, container, false);
    }
    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    /**
     * Marks the view ready and tries lazyLoad, which runs now only if the visibility hint has
     * already arrived.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mIsPrepared = true;
        lazyLoad();
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        c_2.e(this);
    }

    @Override
    public void hideLoading() {
        c_2.a(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        c_2.c(this, intent);
    }

    @Override
    public void killMyself() {
        c_2.b(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    /**
     * Falls back to a single placeholder word so the marquee always has an item to show.
     */
    @Override
    public void onSearchWordsFailed() {
        mSearchWords.clear();
        mSearchWords.add("搜索");
        initSearchView();
    }

    @Override
    public void onSearchWordsSuccess(List<String> data) {
        mSearchWords.clear();
        mSearchWords.addAll(data);
        initSearchView();
    }

    /**
     * Restyles the chosen tab and logs its type by matching the tab text against the two titles; a
     * title matching neither logs nothing. Exceptions, such as from a tab without a custom view,
     * are printed instead of thrown.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            CharSequence title = tab.getText();
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.mTvTabText);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(20f);
            tv.setTypeface(null, Typeface.BOLD);
            if (TextUtils.equals(title, "主题")) {
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "theme"));
            } else if (TextUtils.equals(title, "小组件")) {
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "widget"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Restores the plain style on the tab being left, matching getTabView's unfocused case.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.mTvTabText);
            tv.setTextColor(getResources().getColor(R.color.colorCC));
            tv.setTextSize(17f);
            tv.setTypeface(null, Typeface.NORMAL);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

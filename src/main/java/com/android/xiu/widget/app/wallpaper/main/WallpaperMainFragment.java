/*
 * Runs the wallpaper home screen: a TabLayout bound to a ViewPager of nine pages, with a scrolling
 * search hint above it. Loading is lazy: initData sets initialized, setUserVisibleHint sets
 * userVisible, and lazyLoad acts once both hold and needsLoad is still true. It then builds the
 * tabs, shows or hides the search bar from the teen-mode preference and asks the presenter for
 * search words. The presenter answers through onSearchWordsSuccess or onSearchWordsFailed, which
 * refill searchWords and rebind the marquee. Tab callbacks restyle the custom tab views and log
 * clicks, and two event-bus subscribers react to title and login events.
 */
package com.android.xiu.widget.app.wallpaper.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.injection.DaggerWallpaperMainComponent;

import app.analytics.EventTracker;
import app.di.WallpaperMainModule;
import app.event.LoginEvent;
import app.event.TitleEvent;
import app.logging.LogReporter;
import app.session.AppState;
import app.wallpaper2.WallpaperMainView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.found.FoundHomeFragment;
import com.android.xiu.widget.app.funny.FunnyHomeFragment;
import com.android.xiu.widget.app.hotrank.HotRankFragment;
import com.android.xiu.widget.app.hotrank.home.HotRankHomeFragment;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.special.home.SpecialHomeFragment;
import com.android.xiu.widget.app.wallpaper.create.HomeCreateFragment;
import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;
import com.android.xiu.widget.app.wallpaper.rank.FunctionRankFragment;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;

import common.ClickGuard;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ViewAnimations;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WallpaperMainFragment extends BaseFragment<WallpaperMainPresenter> implements WallpaperMainView, TabLayout.OnTabSelectedListener {


    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;

    @BindView(R.id.nav_bar)
    RelativeLayout mNavBar;

    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    @BindView(R.id.tv_search)
    MarqueeTextView mTvSearch;

    /**
     * Holds one TabItem per page in pager order, so index i here names tab i; initTabs only
     * appends to it and nothing clears it, so the tabs must be built only once.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Shared with the marquee's click listener, which reads it at click time; the two search-word
     * callbacks replace its contents in place rather than the list itself.
     */
    List<String> searchWords = new ArrayList<>();

    private DePagerAdapter pagerAdapter;
    /**
     * Lazy-load gates: initialized is set by initData, userVisible mirrors the visibility hint,
     * and needsLoad starts true and is cleared on the first load.
     */
    protected boolean initialized;
    private boolean userVisible;
    protected boolean needsLoad = true;

    public static WallpaperMainFragment newInstance() {
        return new WallpaperMainFragment();
    }

    private void initSearchView() {
        // Called again on every search-word result; the listener looks up the clicked word in
        // searchWords at click time.
        mTvSearch.setItems(searchWords, (view, position) -> {
            Logger.info("kira", TAG + " -> position : " + position);
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search"));
            // A position past the end of the list still logs the tab click but opens nothing.
            if (position < searchWords.size()) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_search_keyword", searchWords.get(position));
                startActivity(intent);

                EventTracker.logEvent("action_home_search_click", "点击首页搜索");
            }
        });
    }

    /**
     * Builds the recommended page, the column pages, then create. The last title is the pay title
     * when it is non-empty, otherwise "创作". Any exception is swallowed, which can leave the pager partly
     * set up.
     */
    private void initTabs() {
        try {
            ArrayList<Fragment> fgList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();

            // Page 0 is the recommended feed, built with the 动态壁纸 type value; being first, it is
            // also the tab drawn selected below.
            fgList.add(WallpaperRecommendFragment.newInstance(EnumTabType.动态壁纸.getValue()));
            titleList.add("推荐");
            tabItems.add(new TabItem("推荐", "", ""));

            // The column pages beside the recommended one; onTabSelected logs 排行榜 and 专栏.
            addPage(fgList, titleList, new FunctionRankFragment(), "排行榜");
            addPage(fgList, titleList, new WallpaperSpecialFragment(), "专栏");
            addPage(fgList, titleList, new FoundHomeFragment(), "发现");
            addPage(fgList, titleList, new FunnyHomeFragment(), "趣味");
            addPage(fgList, titleList, new HotRankHomeFragment(), "热榜");
            addPage(fgList, titleList, new HotRankFragment(), "热搜");
            addPage(fgList, titleList, new SpecialHomeFragment(), "合集");

            // The create page is always last, so each list ends up with 1 + 7 + 1 = 9 entries.
            fgList.add(HomeCreateFragment.newInstance());
            if (!TextUtils.isEmpty(AppState.getInstance().getPayTitle())) {
                titleList.add(AppState.getInstance().getPayTitle());
                tabItems.add(new TabItem(AppState.getInstance().getPayTitle(), "", ""));
            } else {
                titleList.add("创作");
                tabItems.add(new TabItem("创作", "", ""));
            }

            //将Fragment和对应的标题加到Adapter中
            pagerAdapter = new DePagerAdapter(getChildFragmentManager(), titleList, fgList);
            //设置ViewPager的适配器
            mViewPager.setAdapter(pagerAdapter);
            // Equals the tab count, so every page stays alive when switching.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            //使用TabLayout和ViewPager相关联
            mLayoutTab.setupWithViewPager(mViewPager);

            // Tabs come from the adapter in the same order as tabItems, so tabItems.get(i) matches
            // tab i; only tab 0 is drawn selected because the pager starts on page 0.
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                //获得每一个tab
                TabLayout.Tab tab = mLayoutTab.getTabAt(i);
                //给每一个tab设置view
                tab.setCustomView(getTabView(tabItems.get(i), i == 0));
            }
            // The listener is added after setupWithViewPager has already selected tab 0, so no
            // callback fires for that tab; the live_top entry below logs that first view instead.
            mLayoutTab.addOnTabSelectedListener(this);

            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_top"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the fragment, its title and a matching TabItem together, keeping the three lists the
     * same length and in the same order.
     */
    private void addPage(List<Fragment> fgList, List<String> titleList, Fragment fragment, String title) {
        fgList.add(fragment);
        titleList.add(title);
        tabItems.add(new TabItem(title, "", ""));
    }

    /**
     * Whichever of initData or a visible hint arrives second passes the gate; clearing needsLoad
     * before initTabs stops any later call from appending a second set of tabs.
     */
    private void lazyLoad() {
        Logger.info("kira", TAG + "lazyLoad:" + initialized + "," + userVisible + "," + needsLoad);
        if (!initialized || !userVisible || !needsLoad) {
            return;
        }
        needsLoad = false;
        initTabs();

        boolean isTeenMode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
        if (mRlSearch != null) {
            mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
        }

        // mPresenter is injected in setupFragmentComponent; the reply arrives later through
        // onSearchWordsSuccess or onSearchWordsFailed.
        if (mPresenter != null) {
            mPresenter.doQuerySearchWords();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.info(TAG, "getUserVisibleHint: " + userVisible);
        // A false hint only records that the page is hidden; nothing is torn down, and the load
        // still runs at most once.
        if (userVisible) {
            lazyLoad();
        }
    }

    /**
     * Inflates one custom tab view with no parent. Selected tabs get the selected color at 20sp
     * bold, and others the unselected color at 17sp normal. The 专栏 tab shows an image instead of
     * its text: ic_tab_hot_1 when selected and ic_tab_hot_2 when not. onTabSelected and
     * onTabUnselected apply the same styles, so the three must change together.
     */
    public View getTabView(TabItem tabItem, boolean isSelect) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_tab_custom_item, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(tabItem.getName());
        ImageView imageView = view.findViewById(R.id.iv_tip);

        if (isSelect) {
            textView.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            textView.setTextSize(20);
            textView.setTypeface(null, Typeface.BOLD);
            if (tabItem.getName().equals("专栏")) {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_tab_hot_1);
            } else {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        } else {
            textView.setTextColor(getResources().getColor(R.color.tab_text_unselect_color));
            textView.setTextSize(17);
            textView.setTypeface(null, Typeface.NORMAL);
            if (tabItem.getName().equals("专栏")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_tab_hot_2);
            } else {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Marks the view as ready and tries lazyLoad, which proceeds only if a visible hint has
     * already been recorded.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initialized = true;
        lazyLoad();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_main_fragment, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the Dagger component with a module that wraps this fragment as the view, then injects
     * the fragment; mPresenter comes from here.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWallpaperMainComponent.builder()
                .appComponent(appComponent)
                .module(new WallpaperMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    /**
     * Only re-applies the teen-mode preference to the search bar; the event's title is logged and
     * otherwise unused.
     */
    @Subscriber
    public void onEventMainThread(TitleEvent event) {
        if (event != null) {
            Logger.info("kira", TAG + " -> TeenModeRefreshEvent : " + event.getTitle());
            boolean isTeenMode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isTeenMode ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Swaps the top background to the logged-in or logged-out image. Events for which
     * ClickGuard.isAllowed(600) returns false are dropped, and any failure is printed and ignored.
     */
    @Subscriber
    public void onEventMainThread(LoginEvent event){
        try {
            if (!ClickGuard.isAllowed(600)) {
                return;
            }

            if(event != null) {
                ViewAnimations.switchImageWithAnimation(getContext(), mIvTopBg, event.isLoggedIn() ? R.drawable.bg_mine_top_login : R.drawable.bg_mine_top_unlogin);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the chosen tab the selected text style, then sets icon visibility and logs a tab_type
     * only for the four titles matched here. Any other title, such as 发现 or a pay title, keeps the
     * selected text style and gets no log entry. Matching uses the tab text, so these strings must
     * stay equal to the ones in initTabs.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            CharSequence cs = tab.getText();
            View view = tab.getCustomView();

            TextView textView = view.findViewById(R.id.tv_title);
            textView.setTextColor(getResources().getColor(R.color.tab_text_select_color));
            textView.setTextSize(20);
            textView.setTypeface(null, Typeface.BOLD);
            ImageView imageView = view.findViewById(R.id.iv_tip);

            if (TextUtils.equals(cs, "推荐")) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_top"));
            } else if (TextUtils.equals(cs, "排行榜")) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_rank"));
            } else if (TextUtils.equals(cs, "创作")) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_create"));
            } else if (TextUtils.equals(cs, "专栏")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_tab_hot_1);
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_festival"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Mirrors the unselected branch of getTabView: 17sp normal text, with the ic_tab_hot_2 image
     * shown in place of the 专栏 text.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_title);
            textView.setTextColor(getResources().getColor(R.color.tab_text_unselect_color));
            textView.setTextSize(17);
            textView.setTypeface(null, Typeface.NORMAL);
            ImageView imageView = view.findViewById(R.id.iv_tip);

            if (TextUtils.equals(tab.getText(), "专栏")) {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_tab_hot_2);
            } else {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchWordsSuccess(List<String> values) {
        // Clears and refills the same list object the marquee listener reads, then rebinds the
        // marquee with it.
        searchWords.clear();
        searchWords.addAll(values);
        initSearchView();
    }

    @Override
    public void onSearchWordsFailed() {
        // Falls back to one entry, 搜索; tapping it opens the search screen with that word, just as
        // a fetched word would.
        searchWords.clear();
        searchWords.add("搜索");
        initSearchView();
    }
}

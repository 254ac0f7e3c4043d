/*
 * Hosts a tabbed wallpaper home page for one column id passed in at construction: each category
 * the presenter loads becomes a tab whose page is a WallpaperFragment, and a header row of
 * shortcut entries appears only for the EnumTabType.动态壁纸 column. Loading is lazy. initData sets
 * isCreated, setUserVisibleHint sets isUserVisible, and lazyLoad sends the category, search-word
 * and (for that column) recommend-category requests once both are set. It then clears needLoad, so
 * later visibility changes do not reload. Presenter callbacks fill tabDataList and searchWords and
 * rebuild the tab strip and marquee. Page changes and event-bus messages update currentCategory,
 * switch tabs, toggle the search bar for teen mode and animate the VIP hint, whose close button
 * suppresses it for the rest of that day.
 */
package com.android.xiu.widget.app.wallpaper.home;

import bus.EventBus2;

import alipay.WebPayPresenter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EventTracker;
import app.di.WallpaperHomeModule;
import app.injection.DaggerWallpaperHomeComponent;
import app.logging.LogReporter;
import app.session.AppState;
import app.event.NameEvent;
import app.event.ShowVipHintEvent;
import app.event.TitleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.MarqueeTextView;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import listener.CategoryTabListener;
import callback.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import wallpaperhome.WallpaperHomeView;

import org.simple.eventbus.Subscriber;

import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import app.util2.ViewAnimations;
import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

/**
 * Serves as the tab strip's page factory through createFragment and as the pager's page-change
 * listener, both handed over in initTabs; onItemClick and onTouch are callbacks whose registration
 * is not done here.
 */
public class WallpaperHomeFragment extends BaseFragment<WallpaperHomePresenter> implements WallpaperHomeView, CategoryTabListener,
        BaseRecAdapter.a_2, View.OnTouchListener, ViewPager.OnPageChangeListener {


    //根布局
    @BindView(R.id.fragment_home_wallpaper_root)
    CoordinatorLayout mRoot;
    //搜索布局
    @BindView(R.id.widget_home_title_search_view)
    RelativeLayout mRlSearch;
    /**
     * Cycles through searchWords; a tap on an entry opens hot search with that keyword.
     */
    @BindView(R.id.widget_search_hint)
    MarqueeTextView mTvSearch;
    @BindView(R.id.fragment_home_title_category_view)
    TabHorizontalScrollView1 mTabListView;
    /**
     * Fallback layout, shown when the network is unavailable at load time or onError fires, and
     * hidden again on success or a retry.
     */
    @BindView(R.id.layout_wallpaper_list_base_default)
    LinearLayout mLayoutDefault;
    /**
     * Pager that setupTabs fills with one WallpaperFragment per category.
     */
    @BindView(R.id.fragment_view_pager)
    CustomViewPager customViewPager;

    /**
     * Row of shortcut entries, visible only for the EnumTabType.動态壁纸 column.
     */
    @BindView(R.id.fragment_home_wallpaper_amuse)
    LinearLayout mHeadFunction;

    /**
     * VIP hint banner, driven by ShowVipHintEvent and hidden by the close button.
     */
    @BindView(R.id.widget_vip_hint)
    RelativeLayout mRlVipHint;
    @BindView(R.id.widget_vip_title)
    TextView mTvVipTitle;
    @BindView(R.id.widget_vip_sub_title)
    TextView mTvVipSubTitle;

    @BindView(R.id.fragment_home_wallpaper_ai_label)
    TextView mTvAI;

    @BindView(R.id.fragment_home_wallpaper_line)
    View mViewLine;
    @BindView(R.id.fragment_home_wallpaper_category)
    TextView mTvCategory;

    /**
     * Column id read from the arguments in initParam; it selects the header layout, the empty-tab
     * click action, the extra recommend request and whether the VIP hint may show.
     */
    private int pcolumnsId;
    /**
     * Set to the first category when categories load, then to whichever page is selected; its id
     * feeds the access and click logs.
     */
    private Category currentCategory;//当前分类
    /**
     * onSuccess clears this list and refills it with the loaded categories.
     */
    List<ItabData> tabDataList = new ArrayList<>();
    /**
     * Replaced wholesale by each search-word callback; on failure it holds one placeholder entry.
     */
    List<String> searchWords = new ArrayList<>();
    /**
     * All three flags gate lazyLoad. isUserVisible comes from setUserVisibleHint, isCreated is set
     * in initData, and needLoad is cleared once a load starts.
     */
    protected boolean isUserVisible;
    protected boolean isCreated;
    protected boolean needLoad = true;

    /**
     * Stores the id under "data_pcolumns_id", the key initParam reads back, so the two strings
     * must stay equal.
     */
    public static WallpaperHomeFragment newInstance(int pcolumnsId) {
        WallpaperHomeFragment wallpaperHomeFragment;
        wallpaperHomeFragment = new WallpaperHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", pcolumnsId);
        wallpaperHomeFragment.setArguments(bundle);
        return wallpaperHomeFragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent.
        pcolumnsId = bundle.getInt("data_pcolumns_id");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_wallpaper_list, container, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.info("applog", "onPageSelected" + position);
        if (mPresenter != null) {
            // Guards against positions beyond the presenter's current list, for example a page
            // selected before categories finish loading.
            if (position >= 0 && mPresenter.getCategories() != null && mPresenter.getCategories().size() > position) {
                currentCategory = mPresenter.getCategories().get(position);
                // isClick is false here, so the access log's enterId is 0.
                logTabAccess(position, currentCategory.getId(), false);
                logTabClick(currentCategory.getId());
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * tab初始化
     */
    private void initTabs() {
        Logger.info("applog", TAG + " -> lazyLoad ->" + pcolumnsId);
        if (mTabListView != null) {
            mTabListView.setTabAutoFit(true);
            mTabListView.setTabPadding(R.drawable.shape_f8f8f8_radius_16, R.drawable.eb00ff_16_radius);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Builds the tabs from tabDataList, starting at index 0, on the child fragment
            // manager; the strip calls createFragment back for each tab.
            mTabListView.setupTabs(tabDataList, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            // Empty-area click: the 动态壁纸 column opens the category home with columns id 0; any
            // other column only shows the strip's loading state.
            mTabListView.setEmptyClickListener(new TabClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    if (pcolumnsId == EnumTabType.动态壁纸.getValue()) {
                        Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                        intent.putExtra("data_columns_id", 0);
                        startActivity(intent);
                        EventTracker.logEvent("action_dynamic_category_click", "点击列表分类");
                    } else {
                        EventTracker.logEvent("action_static_category_click", "点击列表分类");
                        if (mTabListView != null) {
                            mTabListView.showLoading();
                        }
                    }
                }
            });
            // Logs the first tab at position 0, since onSuccess has just set currentCategory to
            // categories.get(0).
            if (currentCategory != null) {
                logTabAccess(0, currentCategory.getId(), false);
                logTabClick(currentCategory.getId());
            }
        }
    }

    /**
     * 跳转滑稽壁纸列表
     */
    private void openFunnyList(String title, int type, int columnsId, int amuserLocation) {
        // These extra keys are what the list activity reads; renaming one here breaks that
        // hand-off.
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", type);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_amuse_location", amuserLocation);
        startActivity(intent);
    }

    /**
     * A success code stores the VIP flag, shows a toast and reloads the user by the same mobile
     * number. A cancel code shows nothing, and any other code shows a failure toast. code is
     * unboxed for the comparisons.
     */
    private void handlePayResult(User user, Integer code) {
        if (code == EnumWebPayStatus.成功.getCode()) {
            PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
            ToastHelper.getInstance().showToastTextSafe("开通成功");
            if (mPresenter != null) {
                //获取最新用户信息
                mPresenter.loadUserInfo(user.getMobile());
            }
        } else if (code != EnumWebPayStatus.取消.getCode()) {
            ToastHelper.getInstance().showToastTextSafe("支付失败");
        }
    }

    private void openVip() {
        Logger.info("applog", TAG + " -> openVip");
        // With no saved user, nothing happens and no order is created.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            // The callback closes over this user, so the refresh after payment uses the mobile the
            // order was placed with.
            new WebPayPresenter(user.getMobile(), EnumOrderFrom.浮动入口.getCode(), getActivity(),
                    code -> handlePayResult(user, code)).createAliOrder(false);
        }
    }

    private void logTabAccess(int position, int id, boolean isClick) {
        // Sends an access log for the tab; enterId carries the column id only when isClick is
        // true, otherwise 0.
        new LogReporter.LogBuilder(LogReporter.getInstance()).self()
                .setPath("wp_columns")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(position)
                .pcolumnsId(pcolumnsId)
                .columnsId(id)
                .enterId(isClick ? id : 0)
                .urlType("save_columns_log")
                .send();


        // Runs after every access log is sent.
        LogReporter.getInstance().resetToColumnsDetail();
    }

    private void logTabClick(int columnsId) {
        // Records a tab_click action tagged with tab type static_columns and the column id.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "static_columns")
                .buildProperties("columns_id", columnsId));
    }

    private void dismiss() {
        // Shows the strip again only while the hosting activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mTabListView.showTabStrip();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so the touch is never consumed and the view still handles it.
        dismiss();
        return false;
    }

    /**
     * 初始化搜索
     */
    private void initSearchView() {
        // The callback indexes the list at click time, so it sees whatever searchWords holds then.
        mTvSearch.setItems(searchWords, (view, position) -> {
            Logger.info("applog", TAG + " -> position : " + position);
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "search"));
            // Positions past the current list size are ignored after logging the click.
            if (position < searchWords.size()) {
                Intent mIntent = new Intent(getActivity(), HotSearchActivity.class);
                mIntent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                mIntent.putExtra("data_search_keyword", searchWords.get(position));
                startActivity(mIntent);
                EventTracker.logEvent("action_home_search_click", "点击首页搜索");
            }
        });
    }

    private void lazyLoad() {
        try {
            //青少年模式刷新
            boolean isOpen = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
            // Loads only when the view exists, the page is visible and no load has started yet.
            if (!isCreated || !isUserVisible || !needLoad) {
                return;
            }
            Logger.info("applog", TAG + " -> lazyLoad : " + pcolumnsId);
            // Cleared before the network check, so an offline first attempt does not load again
            // through lazyLoad; only the retry button reloads then.
            needLoad = false;

            // Offline: shows the fallback layout and stops without any request.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
                return;
            }
            mLayoutDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                // Categories and search words always load; recommend categories load only for the
                // 动态壁纸 column.
                mPresenter.loadCategories(pcolumnsId);
                mPresenter.doQuerySearchWords();
                if (pcolumnsId == EnumTabType.动态壁纸.getValue()) {
                    mPresenter.loadRecommendCategories();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int parentPosition, int id, String name, ItabData cat) {
        Logger.info("applog", TAG + " -> initFragment -> position: " + parentPosition + ", id: " + id);
        // Only the first tab (parentPosition 0) gets true as the third argument.
        return WallpaperFragment.newInstance(pcolumnsId, id, parentPosition == 0);
    }

    @Override
    public void onSearchWordsSuccess(List<String> list) {
        // An empty result leaves the marquee with no entries, unlike the failure path below.
        searchWords.clear();
        searchWords.addAll(list);
        initSearchView();
    }

    @Override
    public void onSearchWordsFailed() {
        searchWords.clear();
        // Fallback gives the marquee one placeholder entry.
        searchWords.add("搜索");
        initSearchView();
    }

    @Override
    public void onSuccess(List<Category> categories) {
        // Hides the fallback layout even when the result is empty; a null or empty list only shows
        // a toast and keeps the existing tabs.
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("applog", TAG + " -> onSuccess : mPcolumnsId : " + pcolumnsId);
        if (categories != null && categories.size() > 0) {
            tabDataList.clear();
            tabDataList.addAll(categories);
            currentCategory = categories.get(0);
            initTabs();
        } else {
            ToastHelper.getInstance().showToastText("获取分类列表失败");
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        if (categories != null && categories.size() > 0) {
            Logger.info("applog", TAG + " -> onDynamicSuccess");
            // Non-empty recommend lists are put in WeakObjectCache under "data_category_list";
            // empty ones leave the cache untouched.
            WeakObjectCache.getInstance().put("data_category_list", categories);
        }
    }

    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onError(Throwable e) {
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // position indexes the presenter's categories, which share the tabs' order.
        Category category = mPresenter.getCategories().get(position);
        if (category != null) {
            currentCategory = category;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Subscriber
    public void onEventMainThread(NameEvent event) {
        // Acts only on events addressed to this class's simple name. It selects the first tab,
        // renames the same event object to WallpaperFragment's simple name and posts it again.
        if (event != null && TextUtils.equals(event.getName(), WallpaperHomeFragment.class.getSimpleName())) {
            Logger.info("applog", TAG + " -> PersonalSelectMsgEvent : " + event.getName());
            if (mTabListView != null) {
                mTabListView.setCurrentItem(0);
                event.setName(WallpaperFragment.class.getSimpleName());
                EventBus2.getInstance().post(event);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(TitleEvent event) {
        if (event != null) {
            Logger.info("applog", TAG + " -> TeenModeRefreshEvent : " + event.getTitle());
            //青少年模式
            boolean isOpen = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
            if (mRlSearch != null) {
                mRlSearch.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ShowVipHintEvent event) {
        try {
            if (event == null) {
                return;
            }
            // The hint needs an attached activity, DeviceInfo.shouldShowVip, a bound banner and
            // the 动态壁纸 column.
            if (getActivity() == null || !DeviceInfo.shouldShowVip()) {
                return;
            }
            if (mRlVipHint == null || pcolumnsId != EnumTabType.动态壁纸.getValue()) {
                //不存在 或者 不是动态分类
                return;
            }
            // The key holds the current day's formatted time, so the flag defaults to true each
            // new day until the close button writes false for that day.
            boolean shouldShow = PrefsStore.getInstance().getBoolean("sp_vip_pop" + DateTimeUtils.formatDayMillis(System.currentTimeMillis()), true);
            if (!shouldShow) {
                //之前关闭过，不再弹窗
                return;
            }
            Logger.info("applog", TAG + " -> ShowVipHintEvent : " + event.isEnabled());
            // Enabled events animate in or out according to isShow; disabled events hide the
            // banner at once without animation.
            if (event.isEnabled()) {
                if (event.isShow()) {
                    ViewAnimations.showWithAnimation(getActivity(), mRlVipHint);
                } else {
                    ViewAnimations.hideWithExitAnimation(getActivity(), mRlVipHint);
                }
            } else {
                mRlVipHint.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view for WallpaperHomeModule and
        // injects mPresenter.
        DaggerWallpaperHomeComponent.builder().initialize(appComponent).module(new WallpaperHomeModule(this)).build().inject(this);
    }

    @OnClick({R.id.widget_error_default_retry, R.id.fragment_home_wallpaper_interaction,
            R.id.fragment_home_wallpaper_avatar, R.id.fragment_home_wallpaper_funny_3d, R.id.widget_vip_hint, R.id.widget_vip_close,
            R.id.fragment_home_wallpaper_category, R.id.fragment_home_wallpaper_ai_label})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Retry needs both network and a presenter; it reloads categories only, not search words.
        if (id == R.id.widget_error_default_retry) {//重试
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadCategories(pcolumnsId);
                    EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
            }
        } else if (id == R.id.fragment_home_wallpaper_interaction) {
            startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
            EventTracker.logEvent("action_home_interaction_click", "首页点击互动壁纸");
        } else if (id == R.id.fragment_home_wallpaper_avatar) {
            Intent avatarIntent = new Intent(getActivity(), AvatarHomeActivity.class);
            avatarIntent.putExtra("position", 0);
            startActivity(avatarIntent);
        } else if (id == R.id.fragment_home_wallpaper_funny_3d) {
            // Opens the list with title "3D壁纸", EnumListType.重力壁纸's code, columns id 1 and
            // location 0.
            openFunnyList("3D壁纸", EnumListType.重力壁纸.getCode(), 1, 0);
        } else if (id == R.id.fragment_home_wallpaper_category) {
            Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
            intent.putExtra("data_columns_id", 0);
            startActivity(intent);
        } else if (id == R.id.widget_vip_hint) { //开通vip
            openVip();
        } else if (id == R.id.widget_vip_close) {//关闭弹窗
            //某一天点击过后，当天不再弹窗
            PrefsStore.getInstance().putBoolean("sp_vip_pop" + DateTimeUtils.formatDayMillis(System.currentTimeMillis()), false);
            mRlVipHint.setVisibility(View.GONE);
        } else if (id == R.id.fragment_home_wallpaper_ai_label) {//ai
            Intent intent = new Intent(getActivity(), AiHomeActivity.class);
            intent.putExtra("data_type", 0);
            startActivity(intent);
            EventTracker.logEvent("action_home_ai_draw_click", "首页点击AI绘画");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class rather than using the argument directly.
        isUserVisible = getUserVisibleHint();
        Logger.info("applog", TAG + " -> getUserVisibleHint: " + isUserVisible);
        if (isUserVisible) {
            lazyLoad();
        }
    }

    private void initView() {
        try {
            //动态才显示功能按钮
            if (pcolumnsId == EnumTabType.动态壁纸.getValue()) {
                mHeadFunction.setVisibility(View.VISIBLE);
                if (DeviceInfo.shouldShowVip()) {
                    mTvAI.setVisibility(View.VISIBLE);
                } else {
                    mTvAI.setVisibility(View.GONE);
                }
                mViewLine.setVisibility(View.VISIBLE);
                mTvCategory.setVisibility(View.VISIBLE);
            } else {
                mHeadFunction.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
                mTvCategory.setVisibility(View.GONE);
            }
            String vipPopInfo = AppState.getInstance().getCustomConfig("vip_pop_info");
            Logger.info("applog", TAG + " -> vipPopInfo : " + vipPopInfo);
            // Splits on a literal '|' (the regex character class), so "Title|Sub" gives title
            // "Title" and subtitle "Sub". With fewer than two parts the texts keep their layout
            // values, and any exception here is printed and swallowed.
            String[] vipHint = vipPopInfo.split("[|]");
            if (vipHint.length > 1) {
                Typeface appTf = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                mTvVipTitle.setText(vipHint[0]);
                mTvVipTitle.setTypeface(appTf);
                mTvVipSubTitle.setText(vipHint[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // isCreated must be set before lazyLoad so that, if the page is already visible, this call
        // passes the gate; initView runs first so the header state is set before requests go out.
        isCreated = true;
        this.initView();
        this.lazyLoad();
    }

    /**
     * This page shows no function slots and never asks for them.
     */
    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> list) {
    }

    /**
     * Left empty, matching onFunctionSuccess.
     */
    @Override
    public void onFunctionFailed() {
    }

}

/*
 * Shows one parent column of wallpapers as a strip of category tabs over a pager of
 * WallpaperFragment pages, with a header row of up to four function entries and a VIP hint banner.
 * Both initData and setUserVisibleHint call lazyLoad, which loads data only once the view is
 * initialized and the page is visible. It asks the presenter for categories, and for the
 * dynamic-wallpaper column also for recommended categories and the function list. The presenter
 * answers through onSuccess, onError, onFunctionSuccess and onFunctionFailed; onSuccess fills
 * tabDataList and builds the tabs, whose pages come from createFragment. Page changes update
 * selectedCategory and send access logs, onResume refreshes the banner, and event-bus subscribers
 * reset to the first tab and relay events to the pages.
 */
package com.android.xiu.widget.app.wallpaper.home;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerWallpaperRecommendComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.listener.AppBarStateChangeListener;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.di.WallpaperHomeModule;

import listener.CategoryTabListener;
import callback.TabClickListener;

import app.order.OrderFlowController;

import java.util.ArrayList;
import java.util.List;

import wallpaperhome.WallpaperHomeView;

import org.simple.eventbus.Subscriber;

import app.event.LoginEvent;
import app.event.NameEvent;
import app.event.TitleEvent;
import app.event.ShowVipHintEvent;

import app.util2.ActivityHelper;
import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import app.log.AppLog;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.ViewAnimations;
import app.util2.WeakObjectCache;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import app.logging.LogReporter;
import app.analytics.EventTracker;
import app.session.AppState;
import com.jess.arms.di.component.AppComponent;
import bus.EventBus2;

public class WallpaperRecommendFragment extends BaseFragment<WallpaperHomePresenter> implements WallpaperHomeView,
        CategoryTabListener, BaseRecAdapter.a_2, View.OnTouchListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.customViewPager)
    CustomViewPager customViewPager;
    /**
     * Category of the current tab: set to the first category in onSuccess and updated by
     * onPageSelected and onItemClick; setupTabs reads it to log the first tab.
     */
    private Category selectedCategory;

    @BindView(R.id.tabListView)
    TabHorizontalScrollView1 mTabListView;

    /**
     * Tab data handed to the tab strip; onSuccess adds Category objects here, so Category must be
     * an ItabData.
     */
    List<ItabData> tabDataList = new ArrayList<>();

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    @BindView(R.id.rl_vip_hint)
    RelativeLayout mRlVipHint;
    @BindView(R.id.layout_app_bar)
    AppBarLayout mLayoutAppBar;

    @BindView(R.id.head_function)
    LinearLayout mHeadFunction;

    @BindView(R.id.iv_function_icon)
    SimpleDraweeView mIvFunctionIcon;

    @BindView(R.id.ll_function)
    LinearLayout mLlFunction;

    @BindView(R.id.iv_function_icon1)
    SimpleDraweeView mIvFunctionIcon1;

    @BindView(R.id.ll_function1)
    LinearLayout mLlFunction1;

    @BindView(R.id.iv_function_icon2)
    SimpleDraweeView mIvFunctionIcon2;

    @BindView(R.id.ll_function2)
    LinearLayout mLlFunction2;

    @BindView(R.id.iv_function_icon3)
    SimpleDraweeView mIvFunctionIcon3;

    @BindView(R.id.ll_function3)
    LinearLayout mLlFunction3;

    @BindView(R.id.tv_function_name)
    TextView mTvFunctionName;

    @BindView(R.id.tv_function_name1)
    TextView mTvFunctionName1;

    @BindView(R.id.tv_function_name2)
    TextView mTvFunctionName2;

    @BindView(R.id.tv_function_name3)
    TextView mTvFunctionName3;

    @BindView(R.id.tv_vip_title)
    TextView mTvVipTitle;

    @BindView(R.id.tv_vip_sub_title)
    TextView mTvVipSubTitle;

    /**
     * Parent column id read from the arguments; it is passed to every page and decides whether the
     * extra home loads and the ShowVipHintEvent handling apply.
     */
    private int pcolumnsId;
    /**
     * Backing list for the four header slots: index 0 belongs to ll_function, index 1 to
     * ll_function1, and so on through ll_function3.
     */
    private List<HomeFunctionInfo> functionInfos = new ArrayList<>();
    protected boolean isInitialized;
    protected boolean isVisibleToUser;
    /**
     * Stays true until the first load attempt; lazyLoad clears it so data is requested at most
     * once through that path.
     */
    protected boolean needsLazyLoad = true;


    /**
     * Stores the column id under the same key that initParam reads back.
     */
    public static WallpaperRecommendFragment newInstance(int pcolumnsId) {
        WallpaperRecommendFragment fragment = new WallpaperRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", pcolumnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Configures the tab strip's look, binds it to the pager with this fragment as the source of
     * page fragments, and logs the first tab; it runs after each non-empty result in onSuccess.
     */
    private void setupTabs() {
        AppLog.info("devlog", TAG + " -> lazyLoad ->" + pcolumnsId);
        if (mTabListView != null) {
            mTabListView.setTabAutoFit(true);
            mTabListView.setTabPadding(R.dimen.dp_10, R.dimen.dp_3);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);

            // Starts on index 0, matching selectedCategory, which onSuccess sets to the first
            // category.
            mTabListView.setupTabs(tabDataList, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            // Tapping the strip's empty state only shows its loading indicator; it does not call
            // the presenter.
            mTabListView.setEmptyClickListener(new TabClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (mTabListView != null) {
                        mTabListView.showLoading();
                    }
                }
            });

            if (selectedCategory != null) {
                // Logs the initially shown tab at position 0; later tabs are logged from
                // onPageSelected.
                reportColumnsAccess(0, selectedCategory.getId(), false);
                reportTabClick(selectedCategory.getId());
            }

        }
    }


    private void openVip() {
        AppLog.info("devlog", TAG + " -> openVip");
        // The order flow starts only while the activity is usable, with the source code of the
        // EnumOrderFrom constant.
        if (!ActivityHelper.isActivityInvalid(getActivity())) {
            new OrderFlowController(getActivity()).startOrder(EnumOrderFrom.浮动入口.getCode());
        }
    }

    /**
     * Sends a wp_columns access log through LogReporter, then resets its state with
     * resetToColumnsDetail. enterId is columnsId only when hasLightNovel is true; every caller
     * here passes false, so a call with position 2 and columnsId 57 sends enterId 0.
     */
    private void reportColumnsAccess(int position, int columnsId, boolean hasLightNovel) {
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self().setPath("wp_columns")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(position)
                .pcolumnsId(pcolumnsId)
                .columnsId(columnsId)
                .enterId(!hasLightNovel ? 0 : columnsId)
                .urlType("save_columns_log").send();
        LogReporter.getInstance().resetToColumnsDetail();
    }

    /**
     * Records a tab_click user action with tab_type live_columns and the chosen columns_id.
     */
    private void reportTabClick(int columnsId) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "live_columns").buildProperties("columns_id", columnsId));
    }

    /**
     * Shows the tab strip again after a category pick or a touch, unless the activity is gone or
     * finishing.
     */
    private void dismiss() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mTabListView.showTabStrip();

    }

    /**
     * Dispatches clicks on the refresh button, the VIP banner, its close icon and the four
     * function slots.
     */
    @OnClick({R.id.btn_refresh, R.id.rl_vip_hint, R.id.iv_close, R.id.ll_function, R.id.ll_function1, R.id.ll_function2, R.id.ll_function3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Without a network or a presenter the refresh tap does nothing and the error
                // layout stays visible.
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadCategories(pcolumnsId);
                    EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
                break;
            case R.id.iv_close:
                // The key includes today's formatted day, so the banner stays closed only for
                // today; initView and the ShowVipHintEvent handler read the same key with a
                // default of true.
                PrefsStore.getInstance().putBoolean("sp_vip_pop" + DateTimeUtils.formatDayMillis(System.currentTimeMillis()), false);
                mRlVipHint.setVisibility(View.GONE);
                break;
            case R.id.rl_vip_hint:
                openVip();
                break;
            case R.id.ll_function:
                // Each slot is guarded by the list size: with two entries, tapping ll_function2 or
                // ll_function3 does nothing.
                if(functionInfos.size() > 0){
                    jumpToFunction(functionInfos.get(0));
                }
                break;
            case R.id.ll_function1:
                if(functionInfos.size() > 1){
                    jumpToFunction(functionInfos.get(1));
                }
                break;
            case R.id.ll_function2:
                if(functionInfos.size() > 2){
                    jumpToFunction(functionInfos.get(2));
                }
                break;
            case R.id.ll_function3:
                if(functionInfos.size() > 3){
                    jumpToFunction(functionInfos.get(3));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按入口类型跳转对应页面，未列出的类型进入功能入口列表
     */
    private void jumpToFunction(HomeFunctionInfo aiHomeStyleInfo) {
        AppLog.info("devlog", TAG + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getType());
        // Every jump first logs a rec_enter tab click carrying the entry's id, whatever its type.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "rec_enter").buildProperties("enter_id", aiHomeStyleInfo.getId()));
        // Types 3 and any code above 15 have no case and fall to the default list screen.
        switch (aiHomeStyleInfo.getType()) {
            case 1: {
                Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(getActivity(), SkinListActivity.class);
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(getActivity(), InteractionWallpaperActivity.class);
                startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                // This entry always opens the category home with columns id 0, whatever the
                // entry's own id.
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent);
                break;
            }

            case 7: {
                Intent intent = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent);
                break;
            }

            case 8: {
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }

            case 10: {
                Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // Clears the current video in AppState before opening the auto-setting screen.
                AppState.getInstance().setCurrentVideo(null);
                startActivity(intent);
                break;
            }

            case 11:
            // Types 11 and 12 share one screen and pass getColumnsId, whereas types 2, 13 and 15
            // and the default pass getId.
            case 12: {
                Intent intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getColumnsId());
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            }


            case 13: {
                Intent intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }


            case 14: {
                Intent intent = new Intent(getActivity(), MoreFunctionActivity.class);
                startActivity(intent);
                break;
            }

            case 15: {
                Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.微信昵称.getCode());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
            }

            default:
                Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs its body only when the view is initialized and the page is visible, so whichever of
     * initData or setUserVisibleHint(true) comes second triggers it. Any exception is printed and
     * swallowed.
     */
    private void lazyLoad() {
        try {
            if (!this.isInitialized || !this.isVisibleToUser) {
                return;
            }
            if (!this.needsLazyLoad) {
                return;
            }

            AppLog.info("devlog", TAG + " -> lazyLoad : " + pcolumnsId);

            // Cleared before the network check, so an offline first attempt shows the error layout
            // and later visibility changes do not retry; after that only the refresh button
            // reloads.
            needsLazyLoad = false;
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.loadCategories(pcolumnsId);
                    // Only the dynamic-wallpaper column also loads recommended categories and the
                    // header function list.
                    if (pcolumnsId == EnumTabType.动态壁纸.getValue()) {
                        mPresenter.loadRecommendCategories();
                        mPresenter.doQueryHomeFunctionList();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initParam(Bundle data) {
        // Reads the id written by newInstance; Bundle.getInt yields 0 when the key is absent.
        this.pcolumnsId = data.getInt("data_pcolumns_id");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLog.info("devlog", TAG + " -> mPcolumnsId : " + pcolumnsId);
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        return inflater.inflate(R.layout.layout_wallpaper_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the view ready before calling lazyLoad, which checks this flag.
        this.isInitialized = true;
        lazyLoad();//检查是否需要懒加载数据
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Only a non-empty list is cached, under data_category_list; the tabs are not touched
        // here.
        if (null != categories && categories.size() > 0) {
            AppLog.info("devlog", TAG + " -> onDynamicSuccess");
            WeakObjectCache.getInstance().put("data_category_list", categories);
        }
    }

    @Subscriber
    public void onEventMainThread(NameEvent event) {
        // Handles only events addressed to this class's simple name.
        if (event != null && TextUtils.equals(event.getName(), WallpaperRecommendFragment.class.getSimpleName())) {
            AppLog.info("devlog", TAG + " -> PersonalSelectMsgEvent : " + event.getName());
            if (null != mTabListView) {
                mTabListView.setCurrentItem(0);
                // Readdresses the same event object to WallpaperFragment and posts it again,
                // relaying it to the pages after the first tab is selected; if the tab strip is
                // null the event is not relayed.
                event.setName(WallpaperFragment.class.getSimpleName());
                EventBus2.getInstance().post(event);
            }
        }
    }

    @Override
    public void onSuccess(List<Category> categories) {
        // The error layout is hidden even when the list is empty; in that case a toast is shown
        // and the previous tabs stay.
        mLayoutDefault.setVisibility(View.GONE);

        AppLog.info("devlog", TAG + " -> onSuccess : mPcolumnsId : " + pcolumnsId);
        if (null != categories && categories.size() > 0) {
            // Replaces the contents of tabDataList with the new categories.
            tabDataList.clear();
            tabDataList.addAll(categories);

            // The first category becomes selected to match the index 0 that setupTabs selects.
            selectedCategory = categories.get(0);
            setupTabs();
        } else {
            ToastHelper.getInstance().showToastText("获取分类列表失败");
        }

    }

    @Override
    public void onSearchWordsSuccess(List<String> s) {

    }

    @Override
    public void onSearchWordsFailed() {

    }

    @Override
    public void onError(Throwable t) {
        // Shows the error layout, whose refresh button reloads categories through onViewClicked.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the four slots from the first four entries; slots without an entry are hidden.
     */
    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> list) {
        // Replaces earlier entries so the indexes used by onViewClicked match the slots filled
        // below; entries past the fourth are kept but never shown.
        functionInfos.clear();
        functionInfos.addAll(list);
        // The header is made visible even for an empty list, in which case all four slots are
        // hidden.
        mHeadFunction.setVisibility(View.VISIBLE);
        LinearLayout[] slots = {mLlFunction, mLlFunction1, mLlFunction2, mLlFunction3};
        SimpleDraweeView[] icons = {mIvFunctionIcon, mIvFunctionIcon1, mIvFunctionIcon2, mIvFunctionIcon3};
        TextView[] names = {mTvFunctionName, mTvFunctionName1, mTvFunctionName2, mTvFunctionName3};
        for (int i = 0; i < slots.length; i++) {
            // With three entries, slots 0 to 2 are visible and slot 3 is gone.
            int visibility = i < functionInfos.size() ? View.VISIBLE : View.GONE;
            slots[i].setVisibility(visibility);
            icons[i].setVisibility(visibility);
            names[i].setVisibility(visibility);
            if (i < functionInfos.size()) {
                HomeFunctionInfo info = functionInfos.get(i);
                names[i].setText(info.getName());
                // An empty icon URL leaves whatever image the slot already shows.
                if (!TextUtils.isEmpty(info.getIconUrl())) {
                    icons[i].setImageURI(info.getIconUrl());
                }
            }
        }
    }

    @Override
    public void onFunctionFailed() {
        // A failed load hides the whole function header.
        mHeadFunction.setVisibility(View.GONE);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this fragment as the view and injects
        // this fragment.
        DaggerWallpaperRecommendComponent.builder().appComponent(appComponent).module(new WallpaperHomeModule(this)).build().inject(this);
    }

    @Override
    public Fragment createFragment(int position, int cid, String columnsName, ItabData itabData) {
        AppLog.info("devlog", TAG + " -> initFragment -> position: " + position + ", id: " + cid);
        // Each page gets the parent column id, its category id, and a flag that is true only for
        // the page at position 0.
        return WallpaperFragment.newInstance(pcolumnsId, cid, position == 0);
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // Looks up the category by adapter position in the presenter's list, then selects that tab
        // and restores the strip.
        Category category = mPresenter.getCategories().get(position);
        if (null != category) {
            selectedCategory = category;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from getUserVisibleHint after the super call rather than using the
        // parameter.
        this.isVisibleToUser = this.getUserVisibleHint();
        AppLog.info("devlog", TAG + " -> getUserVisibleHint: " + this.isVisibleToUser);
        // Only becoming visible tries to load; becoming hidden just updates the flag.
        if (this.isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        // Returning false leaves the touch unconsumed so the touched view still handles it.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        AppLog.info("devlog", "onPageSelected" + position);
        // Logs only positions inside the presenter's category list: with three categories,
        // position 3 is ignored.
        if (null != mPresenter && position >= 0 && mPresenter.getCategories() != null && mPresenter.getCategories().size() > position) {
            Category category = mPresenter.getCategories().get(position);
            selectedCategory = category;
            reportColumnsAccess(position, category.getId(), false);
            reportTabClick(category.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the VIP banner text, its visibility and the app bar listener on every resume.
        initView();
    }

    private void initView() {
        try {
            String info = AppState.getInstance().getCustomConfig("vip_pop_info");
            AppLog.info("devlog", TAG + " -> vipPopInfo : " + info);
            // The regex [|] matches a literal pipe: a config of "A|B" sets the title to A and the
            // subtitle to B, and fewer than two parts leave both texts unchanged.
            String[] vipInfo = info.split("[|]");
            if (vipInfo.length > 1) {
                // Loads the title font from the app's assets.
                Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");//加载字体文件
                mTvVipTitle.setText(vipInfo[0]);
                mTvVipTitle.setTypeface(fontFace);//为textView设置字体
                mTvVipSubTitle.setText(vipInfo[1]);
            }

            // Shows the banner only for non-VIP users, when shouldShowVip is true,
            // "show_vip_center_enter" is set and the banner was not closed today.
            if (!DeviceInfo.isVip() && DeviceInfo.shouldShowVip() && PrefsStore.getInstance().getBoolean("show_vip_center_enter")
                    && PrefsStore.getInstance().getBoolean("sp_vip_pop" + DateTimeUtils.formatDayMillis(System.currentTimeMillis()), true)) {
                mRlVipHint.setVisibility(View.VISIBLE);
            } else {
                mRlVipHint.setVisibility(View.GONE);
            }

            // Posts LoginEvent(false) when the app bar is fully expanded and LoginEvent(true) when
            // fully collapsed; intermediate states post nothing.
            mLayoutAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    if (state == State.EXPANDED) {
                        //展开状态
                        EventBus2.getInstance().post(new LoginEvent(false));
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        EventBus2.getInstance().post(new LoginEvent(true));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(TitleEvent event) {
        // Same relay as the NameEvent handler: select the first tab, readdress the event to
        // WallpaperFragment and post it again.
        if (event != null && TextUtils.equals(event.getTitle(), WallpaperRecommendFragment.class.getSimpleName())) {
            AppLog.info("devlog", TAG + " -> TeenModeRefreshEvent : " + event.getTitle());
            if (null != mTabListView) {
                mTabListView.setCurrentItem(0);
                event.setTitle(WallpaperFragment.class.getSimpleName());
                EventBus2.getInstance().post(event);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ShowVipHintEvent event) {
        try {
            // Applies only to the dynamic-wallpaper column, when the VIP entry may show, and when
            // the banner was not closed today.
            if (event != null && getActivity() != null && DeviceInfo.shouldShowVip()
                    && null != mRlVipHint && pcolumnsId == EnumTabType.动态壁纸.getValue()
                    && PrefsStore.getInstance().getBoolean("sp_vip_pop" + DateTimeUtils.formatDayMillis(System.currentTimeMillis()), true)) {
                AppLog.info("devlog", TAG + " -> ShowVipHintEvent : " + event.isEnabled());
                // An enabled event animates the banner in or out according to isShow; a disabled
                // event hides it at once without animation.
                if (event.isEnabled()) {
                    if (event.isShow()) {
                        ViewAnimations.showWithAnimation(getActivity(), mRlVipHint);
                    } else {
                        ViewAnimations.hideWithExitAnimation(getActivity(), mRlVipHint);
                    }
                } else {
                    mRlVipHint.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a three-column grid of widget tiles, loaded page by page through the presenter, and turns
 * a tile click into a widget on the home screen. A click records the tile in shared fields and
 * starts a WallPaperAdHandler chain. The chain reports back through onCallBack, and ResultEvent
 * and OpenVipEvent on the event bus steer it too, until showWidgetPage or addWidgetToDesk runs.
 * addWidgetToDesk downloads the tile's resources, saves an AppWidgetInfo and asks the launcher to
 * pin a provider. The launcher's answer returns as a broadcast that is registered in initData and
 * unregistered in onDestroyView.
 */
package com.android.xiu.widget.app.themewidget.widget;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.WallPaperAdHandler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.WidgetMainFragmentComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.entity.LightStickConfigInfo;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetFragment;
import com.android.xiu.widget.app.themewidget.provider.ExtraSmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.MiddleWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.SmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.WoodenDrumProvider;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.android.xiu.widget.app.themewidget.widget.autophoto.AutoPhotoWidgetFragment;
import com.android.xiu.widget.app.themewidget.widget.battery.BatteryWidgetFragment;
import com.android.xiu.widget.app.themewidget.widget.widgetconfig.WidgetEditActivity;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.NotificationSettingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.android.xiu.widget.widget.WidgetSaveDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.WidgetModule;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;

import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;

import app.device.PermissionUtils;
import app.device.RomUtils;

import app.permission.AutoStartPermission;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.IndexEvent;
import app.event.OpenVipEvent;
import app.event.ResultEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.download.WallpaperDownloader;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.StorageDirs;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import app.util.BitmapUtils;

import app.remote.ApiRepository;

import app.logging.LogReporter;

import ads.AdConfigManager;

import com.jess.arms.di.component.AppComponent;

import app.callback.ResultCallback;

/**
 * The fragment acts as the presenter's view, as the ResultCallback handed to every AdRequest it
 * builds, and as the refresh and load-more listener of its own refresh layout.
 */
public class WidgetMainFragment extends BaseFragment<WidgetPresenter> implements WidgetContract.View, ResultCallback<Integer, Integer>, OnLoadMoreListener, OnRefreshListener {

    private static String TAG = WidgetMainFragment.class.getSimpleName();
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    @BindView(R.id.lottie_loading)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Tile from the latest grid click. showWidgetPage and addWidgetToDesk read it later, so both
     * depend on a click having happened first.
     */
    WidgetListInfo myWidgetInfo;
    /**
     * Id of the latest clicked tile, sent with the click log and with each set-status log.
     */
    private int mBizId;

    private LoadingDialog mLoadingDialog;

    /**
     * Set when the options dialog opens a settings screen, so that the next onResume refreshes the
     * dialog's ignore button once and then clears the flag.
     */
    private boolean mIsSetIgnore;
    /**
     * Last value from hasMore(). loadMoreData asks for nothing while it is false.
     */
    protected boolean mHasMore;
    private int mFrom; // 来源页面，由 data_from 参数传入

    /**
     * New Video built on each click and carried by that click's AdRequest.
     */
    private Video mVideo;
    private WidgetHomeAdapter mAdapter;
    /**
     * Provider chosen by the clicked tile's showType: 1 small, 2 middle, 4 extra small. Any other
     * showType leaves the class from an earlier click, or null.
     */
    private Class<?> mClass;
    /**
     * Widget id read from the first row of the my-widget database just before a pin request, then
     * saved to prefs when the pin succeeds.
     */
    private int mWidgetId;
    /**
     * Head of the handler chain of the latest click; the event handlers below read and reset its
     * request progress and retry it.
     */
    private BaseAdHandler mVideoSetAction;
    /**
     * Taken from the latest ResultEvent or OpenVipEvent; when true, a successful leave-count query
     * still shows the ad tip with no count.
     */
    private boolean mUnsupportedOrder;

    /**
     * Highest tile version this build can set up; tiles with a higher version only show an upgrade
     * toast.
     */
    public static final int WIDGET_VERSION = 1;

    /**
     * Kept so that onResume can update the dialog after a settings screen returns.
     */
    private NotificationSettingDialog mWidgetOptDialog;

    /**
     * Stores the source page under data_from, the key initParam reads back.
     */
    public static WidgetMainFragment getInstance(int from) {
        WidgetMainFragment mainFragment = new WidgetMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", from);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    public void setData(@Nullable Object data) {

    }

    /**
     * A missing bundle throws inside the try and leaves mFrom at its default of 0.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            mFrom = bundle.getInt("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Source 1 adds 50dp, converted to pixels, of bottom padding to the root view.
        if (mFrom == 1) {
            mRlRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getAppContext(), 50.0F));
        }
        // The adapter must exist before the first dropDown, because its results arrive through
        // onSuccess, which writes into mAdapter.
        initRecycleView();
        mRefreshLayout.I(this);
        mRefreshLayout.j(false);
        mRefreshLayout.G(true);
        // With no network the placeholder layout is shown and no first load is made; a later pull
        // to refresh retries.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
        // Paired with the unregister in onDestroyView, so the receiver lives only as long as the
        // view.
        registerBroadcast();
    }


    private void initRecycleView() {
        // The adapter starts with no list; onSuccess fills it.
        mAdapter = new WidgetHomeAdapter(getActivity(), null);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSmoothScrollbarEnabled(true);
        // Items of view type 14 take two of the three columns and every other item takes one, so a
        // type 14 item and one normal item fill a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) == 14) {
                    return 2;
                }
                return 1;
            }
        });
        mRvWidget.setHasFixedSize(true);
        mRvWidget.setLayoutManager(manager);
        mRvWidget.setAdapter(mAdapter);
        mAdapter.setItemClickListener((adapter, view, info) -> {
            Logger.info("taylor", TAG + " -> onItemClick");
            myWidgetInfo = info;
            mBizId = info.getId();
            // Each click is logged with the tile id before any check, so tiles that are refused
            // are logged too.
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "set_widgets")
                    .buildProperties("biz_id", mBizId)
                    .buildProperties("biz_type", 5));
            // For example, a tile of version 2 against WIDGET_VERSION 1 shows the toast and goes
            // no further.
            if (WIDGET_VERSION < info.getVersion()) {
                ToastHelper.getInstance().showToastText("组件功能新升级！请您及时关注版本更新情况，前往应用商店安装最新版APP后方可使用该组件，升级过程中若遇到问题，欢迎联系官方客服，祝您升级顺利~");
                return;
            }
            int showType = info.getShowType();
            if (showType == 1) {
                mClass = SmallWidgetProvider.class;
            } else if (showType == 2) {
                mClass = MiddleWidgetProvider.class;
            } else if (showType == 4) {
                mClass = ExtraSmallWidgetProvider.class;
            }
            mVideo = new Video();
            mVideo.setName("主题组件");
            mVideo.setId((int) System.currentTimeMillis() / 1000);
            // Starts the unlock chain; the widget is added only later, from onCallBack or an event
            // handler.
            onSetWidgetClick(mVideo);
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a WidgetModule bound to this view, which supplies
        // mPresenter.
        WidgetMainFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setRepositoryModule(new WidgetModule(this))
                .build().inject(this);
    }

    @Override
    public void onSuccess(List<WidgetListInfo> list, int page, int pageSize) {
        mAdapter.setNewData(list, page, pageSize);
        hideLoadingWidget();
    }

    @Override
    public void onFailed() {
        Logger.info("taylor", TAG + " -> onFailed");
        mRefreshLayout.b();
        mRefreshLayout.e();
        hideLoadingWidget();

    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.info("taylor", TAG + " -> hasMore : " + hasMore);
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();
            mHasMore = hasMore;
            if (!hasMore) {
                mRefreshLayout.h();
            }
        }
    }

    /**
     * True when at least one WoodenDrumProvider widget exists on the home screen: an empty id
     * array gives false, and {5} gives true.
     */
    public boolean isAppWidgetConfigured() {
        Context context = this.requireContext();
        if (context != null) {

            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WoodenDrumProvider.class));
            return appWidgetIds != null && appWidgetIds.length > 0;
        }

        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("taylor", TAG + " -> onLoadMore");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                loadMoreData();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("taylor", TAG + " -> onRefresh");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }

    private void loadMoreData() {
        Logger.info("taylor", TAG + " -> loadMoreData");
        if (mPresenter != null && mHasMore) {
            // Asks the presenter for the next page; results come back through onSuccess and
            // hasMore.
            mPresenter.doQueryWidgetList();
        }
    }

    private void registerBroadcast() {
        try {
            if (getActivity() != null) {
                IntentFilter mFilter = new IntentFilter();
                // Same action string that addwidget puts in the pin request's PendingIntent, so a
                // confirmed pin comes back to this receiver.
                mFilter.addAction("com.android.xiu.action.pin.success");
                getActivity().registerReceiver(broadcastReceiver, mFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.info("taylor", TAG + " -> action : " + action);
            if ("com.android.xiu.action.pin.success".equals(intent.getAction())) {
                // Records that a widget was set from the app, together with the id picked in
                // addwidget, for code that reads these prefs.
                SpHelper.putBoolean("key_is_set_widget_from_app", true);
                Logger.info("taylor", TAG + " -> widgetId : " + mWidgetId);
                SpHelper.putInt("key_widget_id", mWidgetId);
                // The launcher binds the new widget, and sends its first update, before this
                // callback: the newest widget of each size is updated again to take the set.
                for (Class<?> provider : new Class<?>[]{SmallWidgetProvider.class, MiddleWidgetProvider.class}) {
                    int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, provider));
                    if (ids.length > 0) {
                        // Ids are sorted ascending so that the last one is the highest; for
                        // example {7, 3, 12} becomes {3, 7, 12} and only widget 12 gets the
                        // update.
                        Arrays.sort(ids);
                        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, context, provider)
                                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ids[ids.length - 1]}));
                    }
                }
                Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                // Set status 1 marks a successful pin for the tile clicked last.
                saveUserActionLogForSet(1, mBizId, "");
                // The flag defaults to true, so only the first successful pin shows the options
                // dialog. Passing next as false means dismissing it adds nothing.
                boolean isFirst = PrefsStore.getInstance().getBoolean("key_is_first_set_widget", true);
                if (isFirst) {
                    PrefsStore.getInstance().putBoolean("key_is_first_set_widget", false);
                    showWidgetOptDialog(true, null);
                }
            }

        }
    };

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }

    @Override
    public void killMyself() {
        com.jess.arms.mvp.c_2.b(this);
    }

    @Override
    public void showLoading() {
        try {
            mLoadingDialog = new LoadingDialog(getActivity(), "");
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onError(Throwable throwable) {
        com.jess.arms.mvp.c_2.d(this, throwable);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSetWidgetClick(Video video) {
        // The request carries the click's Video and this fragment as its callback, so the chain's
        // results come back through onCallBack.
        AdRequest request = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设小组件.getCode(), EnumTabType.二维码壁纸.getValue(), this);
        mVideoSetAction = new WallPaperAdHandler(null, request);
        // The chain after the head is built from whether the head needs an ad to be watched.
        // startCheck then runs the head first.
        ChainHandler chain = HandlerFactory.create(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setNext(chain);
        mVideoSetAction.startCheck();
    }

    @Override
    public void onCallBack(Integer type, Integer[] params) {
        // OnAdClose and HandleClick both pin the provider class chosen on the last item click, or
        // open the tile's page first (showWidgetPage).
        // ShowAdTip fetches the remaining count first, unless the device is ad-free, in which case
        // the widget is added straight away.
        if (type == EnumVideoSetCallBackType.OnAdClose.getValue() || type == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // Both callback types go straight to showWidgetPage, which either opens the tile's
            // page or pins at once.
            showWidgetPage();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            // Any loading dialog is closed before the tip or the widget page appears.
            hideLoading();
            if (!DeviceInfo.isVip()) {
                ApiRepository repository = new ApiRepository();
                // The count arrives asynchronously; on error the tip is shown without a limit or
                // count.
                repository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                    @Override
                    public void onError(String errorMsg) {
                        showAdTip(false, 0);
                    }

                    @Override
                    public void onSuccess(LeaveCount result) {
                        if (mUnsupportedOrder) {
                            showAdTip(false, 0);
                            return;
                        }
                        // A limit with no views left stops here with no dialog; for example
                        // isLimit true with count 0 returns, while isLimit false with count 0
                        // shows the tip as (false, 0).
                        if (result.isLimit() && result.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(result.isLimit(), result.getLeave_count());
                    }
                });
            } else {
                showWidgetPage();
            }
        }
    }

    /**
     * Battery and photo tiles open their page over the grid; its add button or photo config hands
     * the chosen provider back through addWidgetToDesk. Every other tile is pinned at once.
     */
    private void showWidgetPage() {
        BaseFragment page = null;
        // Chosen by the type of the tile clicked last.
        if (myWidgetInfo.getType() == EnumSubWidgetType.电量.getValue()) {
            page = BatteryWidgetFragment.newInstance();
        } else if (myWidgetInfo.getType() == EnumSubWidgetType.小号墙纸.getValue() || myWidgetInfo.getType() == EnumSubWidgetType.中号墙纸.getValue()) {
            page = AutoPhotoWidgetFragment.newInstance();
        }
        if (page == null) {
            addWidgetToDesk(mClass);
            return;
        }
        // The replace is committed at once into the root view, so the page covers the grid before
        // the visible hint is set.
        getChildFragmentManager().beginTransaction().replace(R.id.rl_root_view, page).commitNowAllowingStateLoss();
        page.setUserVisibleHint(true);
    }


    /**
     * Until the pref sp_has_shown_reward_dialog is true, the reward dialog asks first; after that
     * the handler's click is dispatched directly. Nothing in this method sets that pref.
     */
    private void showAdTip(boolean isShow, int leave_count) {
        try {
            Logger.info("taylor", TAG + " -> showAdTip");
            DebugLog.logWithTag("taylor", TAG + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(getActivity(), "设组件", isShow, leave_count, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        // Cancelling logs set status 2 with a reason and leaves the chain where it
                        // is.
                        saveUserActionLogForSet(2, mBizId, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (mVideoSetAction != null) {
                            // Confirming passes the click to the head of the chain, which carries
                            // on the unlock.
                            mVideoSetAction.dispatchClick();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (mVideoSetAction != null) {
                    mVideoSetAction.dispatchClick();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addWidgetToDesk(Class<?> cls) {
        try {
            // A page that handed its widget back is done and leaves the grid.
            Fragment page = getChildFragmentManager().findFragmentById(R.id.rl_root_view);
            if (page != null) {
                getChildFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
            }
            Logger.info("morgan", "cls的名称：" + cls.getName());
            // These five tile types are not pinned here: after the download they open
            // WidgetEditActivity with the tile, and the pin starts from there.
            if (myWidgetInfo.getType() == EnumSubWidgetType.滚动相册.getValue() || myWidgetInfo.getType() == EnumSubWidgetType.黑胶照片.getValue() || myWidgetInfo.getType() == EnumSubWidgetType.生日倒计时.getValue() || myWidgetInfo.getType() == EnumSubWidgetType.恋爱纪念日.getValue() || myWidgetInfo.getType() == EnumSubWidgetType.电子吧唧.getValue()) {
                WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), filePath -> {
                    Logger.info("morgan", "下载数据回调");
                    Intent intent = new Intent(getContext(), WidgetEditActivity.class);
                    intent.putExtra("key_widget_info", myWidgetInfo);
                    startActivity(intent);
                });
                downloader.downloadWallpaper(myWidgetInfo.getResUrl(), StorageDirs.getWidgetDir(myWidgetInfo.getId()));
            } else {
                WallpaperDownloader downloader = new WallpaperDownloader(getActivity(), filePath -> {
                    // The saved AppWidgetInfo is built from the clicked tile after the download
                    // finishes.
                    AppWidgetInfo info = WidgetUtil.copyFields(myWidgetInfo);
                    if (info.getType() == EnumSubWidgetType.应援棒.getValue()){//应援棒生成配置
                        // The light-stick setup works in a background thread. It decodes the
                        // edited picture from the widget folder and, if that exists, writes 11
                        // rotation frames under a prefix named with the current time. It then
                        // saves the config that points to that prefix.
                        new Thread(() -> {
                            String widgetDir = StorageDirs.getWidgetDir(info.getId());
                            String imgPath = widgetDir + File.separator + "video_pic_edit1.png";
                            Bitmap bm = BitmapFactory.decodeFile(imgPath);
                            String flashPathPrefix = widgetDir + File.separator + System.currentTimeMillis();
                            LightStickConfigInfo lightStickConfigInfo = new LightStickConfigInfo(flashPathPrefix);
                            String config = new Gson().toJson(lightStickConfigInfo);
                            if (bm != null) {
                                BitmapUtils.saveRotationFrames(bm, 11, flashPathPrefix);
                            }
                            info.setConfigInfo(config);
                            AppWidgetDatabase.getInstance().getWidgetInfoDao().save(info);
                        }).start();
                        // The pin starts right away, without waiting for the thread's save.
                        addwidget(cls);
                    }else {
                        Logger.warn("morgan", "下载数据回调");
                        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(info);
                        addwidget(cls);
                    }
                });
                // A tile with no resource URL skips the download and is saved and pinned at once.
                if (!TextUtils.isEmpty(myWidgetInfo.getResUrl())) {
                    downloader.downloadWallpaper(myWidgetInfo.getResUrl(), StorageDirs.getWidgetDir(myWidgetInfo.getId()));
                } else {
                    AppWidgetInfo info = WidgetUtil.copyFields(myWidgetInfo);
                    Logger.warn("morgan", "下载数据回调");
                    AppWidgetDatabase.getInstance().getWidgetInfoDao().save(info);
                    addwidget(cls);
                }
            }
        } catch (Exception e) {
            // Any failure along the way, such as a null cls failing at getName, is only logged.
            Logger.warn("morgan", e.toString());
        }
    }

    private void addwidget(Class<?> cls) {

        // On ROMs matched by these two checks, and wherever pinning is not available, the save
        // dialog is shown instead of a pin request; its button plays a tutorial video.
        if (RomUtils.isMiui() || RomUtils.isFuntouchOs()) {
            new WidgetSaveDialog(getActivity(), this::playCourse).show();

        } else {
            // Pin requests need API 26 and a launcher that reports support for them.
            if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(getActivity()).isRequestPinAppWidgetSupported()) {
                List<MyWidgetBean> myWidgets = MyWidgetDatabase.getInstance().getMyWidgetDao().selectList();

                if (myWidgets != null && myWidgets.size() > 0) {
                    // An empty my-widget list leaves mWidgetId with its earlier value.
                    mWidgetId = myWidgets.get(0).getWidgetInfo().getWidgetId();
                }

                ComponentName myProvider = new ComponentName(getActivity(), cls);
                Intent pinnedWidgetCallbackIntent = new Intent();
                pinnedWidgetCallbackIntent.setAction("com.android.xiu.action.pin.success");
                // The broadcast intent has only an action, which the receiver registered in
                // registerBroadcast matches; the immutable flag keeps the launcher from changing
                // it.
                PendingIntent successCallback = PendingIntent.getBroadcast(getActivity(), 0, pinnedWidgetCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(myProvider, null, successCallback);
            } else {
                new WidgetSaveDialog(getActivity(), this::playCourse).show();
            }
        }
    }

    private void playCourse() {
        String videoUrl = "";
        // The tutorial video is picked by the same ROM check used in addwidget.
        if (RomUtils.isFuntouchOs()) {
            videoUrl = "http://media.example/mp4/widgets/tutorial/vivo.mp4";
        } else {
            videoUrl = "http://media.example/mp4/widgets/tutorial/xiaomi.mp4";
        }
        PlayerVideoActivity.start(getActivity(), videoUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("taylor", TAG + " -> onResume");
        // Runs once after a settings screen opened from the options dialog, so its ignore button
        // shows the new state.
        if (mIsSetIgnore && mWidgetOptDialog != null) {
            mIsSetIgnore = false;
            mWidgetOptDialog.updateIgnoreButton();
        }
    }

    /**
     * Status 1 is logged on a successful pin and status 2 when the reward dialog is cancelled; the
     * reason is empty for successes.
     */
    public void saveUserActionLogForSet(int setStatus, int bizId, String reason) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", bizId)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", setStatus)
                .buildProperties("failure_reason", reason));
    }

    @Subscriber
    public void onEventMainThread(IndexEvent event) {
        // Any other index only logs. These paths call addwidget directly, with no download and no
        // database save.
        if (event.index == EnumWidgetType.小号.getValue()) {
            addwidget(SmallWidgetProvider.class);
        } else if (event.index == EnumWidgetType.中号.getValue()) {
            addwidget(MiddleWidgetProvider.class);
        } else if (event.index == EnumWidgetType.特小号.getValue()) {
            addwidget(ExtraSmallWidgetProvider.class);
        }
        Logger.info("morgan", "收到信息:添加组件" + event.index);
    }

    /**
     * When next is true, dismissing the dialog goes on to addWidgetToDesk with cls; the receiver
     * passes false and null, so its dismiss does nothing more.
     */
    public void showWidgetOptDialog(boolean next, Class<?> cls) {
        mWidgetOptDialog = new NotificationSettingDialog(getActivity(), new NotificationSettingDialog.NotificationSettingListener() {

            @Override
            public void onSetAuto() {
                try {
                    mIsSetIgnore = true;
                    AutoStartPermission autoStartPermission = new AutoStartPermission();
                    PermissionUtils.fillBackgroundGuide(autoStartPermission);
                    // Both the auto-start settings screen and a guide screen are started, the
                    // guide on top; each settings action uses its own request code.
                    startActivityForResult(autoStartPermission.createIntent(), 0x3e6);
                    startActivity(autoStartPermission.buildGuideIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSetIgnore() {
                // Battery optimisation exemptions exist only from API 23, so older devices do
                // nothing and the flag stays clear.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mIsSetIgnore = true;
                    PermissionUtils.requestIgnoreBatteryOptimizations(getActivity(), 0x3e7);
                }
            }

            @Override
            public void onDisMiss() {
                if (next) {
                    addWidgetToDesk(cls);
                }
            }
        });
        if (!mWidgetOptDialog.isShowing()) {
            mWidgetOptDialog.show();
        }
    }

    public void showLoadingWidget() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoadingWidget() {
        // Skipped while the activity is finishing, when the loader is left as it is.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Subscriber
    public void onEventMainThread(ResultEvent event){
        Logger.info("taylor", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        // Events within 200ms of the last handled one are dropped. For example, after one handled
        // at t=1000, an event at t=1150 is ignored and one at t=1250 runs. A dropped event does
        // not move lastTime.
        if (System.currentTimeMillis() - lastTime < 200) { // 200ms 内不重复处理
            return;
        }
        boolean isVisible = true;
        // Only a ThemeWidgetFragment parent can mark this fragment hidden; with any other parent
        // or none, events are handled.
        if (getParentFragment() != null && getParentFragment() instanceof ThemeWidgetFragment) {
            isVisible = ((ThemeWidgetFragment) getParentFragment()).mIsVisible;
        } else {
            isVisible = true;
        }
        Logger.info("taylor", TAG + " -> isVisible() " + isVisible);
        if (mVideoSetAction != null && isVisible) {
            // Progress 1 is only reset. Progress 2 is reset and disables the handler, then
            // continues as a handled click, which opens the widget page or pins.
            if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 1) {
                mVideoSetAction.getRequest().setProgress(0);
            } else if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 2) {
                mVideoSetAction.getRequest().setProgress(0);
                mVideoSetAction.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else if (mVideoSetAction.isStatusUnchanged() && (event == null || event.isSupported())) {
                hideLoading();
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (mVideoSetAction.isRewardUnlocked()) {
                        if (event != null) {
                            mUnsupportedOrder = event.isFlag();
                        }
                        // The chain after the handler is replaced with an AdChainHandler before
                        // retry. The OpenVipEvent path appends one with appendHandler instead.
                        mVideoSetAction.setNext(new AdChainHandler());
                        mVideoSetAction.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    }
                } else if (event != null && !event.isEnabled()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
        // Updated even when the fragment is hidden or nothing matched, so those events also start
        // a new 200ms window.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Time of the last handled ResultEvent, in milliseconds; 0 lets the first event through.
     */
    long lastTime = 0l;
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("taylor", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        // A successful payment goes straight to the widget page, whatever state the handler is in.
        if (event.isSuccessed()) { // 支付成功回调
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            // A failed payment does nothing further while ads are not shown.
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                hideLoading();
                // Progress is handled as in the ResultEvent handler. The difference is that a
                // retry here appends an AdChainHandler to the chain.
                if (mVideoSetAction != null && mVideoSetAction.isStatusUnchanged() && mVideoSetAction.isRewardUnlocked()) {
                    if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 1) {
                        mVideoSetAction.getRequest().setProgress(0);
                    } else if (mVideoSetAction.getRequest() != null && mVideoSetAction.getRequest().getProgress() == 2) {
                        mVideoSetAction.getRequest().setProgress(0);
                        mVideoSetAction.setEnabled(false);
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        mUnsupportedOrder = event.isUnSupport();
                        mVideoSetAction.appendHandler(new AdChainHandler());
                        mVideoSetAction.retry();
                    }
                } else {
                    // Without a handler, or when it has changed state or has not unlocked its
                    // reward, the flow moves straight on to the widget page.
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
    }

}

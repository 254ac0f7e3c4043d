/*
 * Shows one wallpaper column as a paged grid of videos and routes taps to the matching detail
 * screen. The host creates it with newInstance, and initParam reads that bundle back to set up the
 * presenter. initData and setUserVisibleHint both call lazyLoad, which builds the list and starts
 * the first dropDown only after both have happened. The presenter answers through showVideos,
 * appendVideos, hasMore and onError, which share the loading, hasMoreData and pageCount flags with
 * the scroll listener and the refresh callbacks. Returning from a screen started for result may
 * show a reward-ad dialog and asks the presenter to insert recommendations after the tapped item;
 * event-bus subscribers refetch or jump back to the top.
 */
package com.android.xiu.widget.app.wallpaper.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.WallpaperFragmentComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.app.account.personal.CategorySelectActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.category.list.CategoryListActivity;
import com.android.xiu.widget.app.collection.CollectionActivity;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.hottopic.HotTopicActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.rank.RankActivity;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.PersonalizedLogSaveReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.android.xiu.widget.nbzui.adapter.VideoListNewAdapter;
import com.android.xiu.widget.widget.FreeResourceAdDialog;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.WallpaperDetailModule;

import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;

import guideview.GuideController;

import guidestyle.GuideOverlayStyle;
import debug.DebugLog;

import guideview.GuideBuilder;

import app.ad.RewardAdManager2;

import java.util.List;

import wallpaper.factory.WallpaperView;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.RefreshTabEvent;
import app.event.KeyedValue;
import app.event.TitleEvent;
import app.event.NameEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.AppExecutors;
import app.log.AppLog;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;
import app.util2.PrefsStore;
import app.util2.DateTimeUtils;
import app.util2.ScreenUtils;

import app.analytics.EventTracker;

import tracking.EnterSourceRecorder;

import app.logging.LogReporter;

import ads.AdConfigManager;

import com.jess.arms.di.component.AppComponent;

/**
 * Acts as its own view, refresh and load-more listener and click listener for both list adapters,
 * so every callback ends up in the methods below.
 */
public class WallpaperFragment extends BaseFragment<WallpaperPresenter>
        implements WallpaperView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        VideoListAdapter.ItemClickListener, VideoListAdapter.CategoryClickListener, VideoListNewAdapter.ItemClickListener, VideoListNewAdapter.ItemActionListener {
    /**
     * Prefix for every debug log line written by this fragment.
     */
    protected final String tag = getClass().getSimpleName();
    /**
     * Set by initData; it is one of the two conditions lazyLoad waits for.
     */
    protected boolean dataInitialized;
    /**
     * Starts true and is cleared by the first full lazyLoad pass, so list setup and the first
     * fetch run at most once per instance.
     */
    protected boolean lazyLoadPending = true;
    /**
     * When true and pcolumnsId is not the 节日专栏 tab, the three-column VideoListNewAdapter is used,
     * otherwise the two-column VideoListAdapter; every method that touches an adapter repeats this
     * same test so it reaches the one initRecyclerView created.
     */
    protected boolean useNewAdapter = true;
    private VideoListAdapter videoAdapter;
    private VideoListNewAdapter videoNewAdapter;
    /**
     * Counts showVideos calls with tabType above 1; in column 54 every second counted call shows
     * the category hint, and a tap in onVideoClicked restarts the count.
     */
    private int pageCount = 0;
    /**
     * Last value passed to hasMore; loadMoreData does nothing while it is false, and it is
     * forwarded to the player as data_has_more.
     */
    private boolean hasMoreData;
    /**
     * Guards the scroll-triggered load so only one request starts at a time; it is cleared when
     * the presenter answers (showVideos, onError) and before each dropDown.
     */
    private boolean loading;
    /**
     * In-memory guard that stops the guide from being built again in this instance after it has
     * been shown once.
     */
    private boolean guideShown;
    private int pcolumnsId;
    private int columnsId;
    private int secondColumnsId;
    /**
     * Position and video of the last accepted tap, kept so onActivityResult can hand them to
     * insertRecommendVideo.
     */
    private int clickPosition;
    private Video clickedVideo;
    /**
     * Mirror of getUserVisibleHint; refresh events use it so only the visible tab scrolls and
     * reloads.
     */
    private boolean userVisible;
    /**
     * Kept so openGuideVideo can close the guide after opening the first video.
     */
    private GuideController guideController;
    /**
     * Time of the last accepted tap, used by the 500 ms debounce in onVideoClicked.
     */
    private long lastClickTime;
    /**
     * onPause cancels delayed tasks only while this is true.
     */
    private boolean needsResume;

    /**
     * Default page shown when the network is unavailable; its retry button goes through
     * onViewClicked.
     */
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.rv_wallpapers)
    RecyclerView mRvWallpapers;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    /**
     * Empty view shown by onError and hidden again by the next showVideos.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    /**
     * Category recommendation hint, shown by showCategoryHint and closed through onViewClicked.
     */
    @BindView(R.id.rl_category_hint)
    RelativeLayout mRlCategoryHint;


    /**
     * 点击时间间隔设置为500ms
     *
     */
    private void onVideoClicked(Video video, int position) {
        // Taps closer than 500 ms to the last accepted tap are dropped: accepted at t=1000, a tap
        // at 1300 is ignored (300 < 500), and one at 1600 is accepted because the stored time
        // stays at 1000.
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (video != null) {
            try {
                AppLog.debug("robin", tag + " -> onItemClick : position : " + position + " , video : " + video.toString());
                // Saved before navigating so onActivityResult can insert recommendations relative
                // to this item.
                clickedVideo = video;
                clickPosition = position;
                // Restarts the page count behind the column-54 category hint after each accepted
                // tap.
                pageCount = 0;
                // Branches are tested in this order, so the first match wins: a positive rank id
                // beats the compilation flag, which beats template, theme and topic; anything left
                // opens the player.
                if (video.getRankId() > 0) {
                    saveColumnsLog("rank.entry.rank_list", 0, video.getRankId(), 0);
                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "rank").buildProperties("rank_id", video.getRankId()));

                    // The rank and compilation screens start through launchActivity, while the
                    // other branches call startActivity directly.
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", video);
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    launchActivity(intent);
                } else if (video.isCompilation()) {
                    saveColumnsLog("compilation.recommend.compilation_list", 0, 0, video.getCompilationId());

                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "compilation").buildProperties("compilation_id", video.getCompilationId()));

                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    // The compilation list goes through WeakObjectCache under this key rather than
                    // as an intent extra, so the collection screen has to read the same key.
                    WeakObjectCache.getInstance().put("data_collection_video_list", video.getCompilationInfos());
                    launchActivity(intent);
                } else if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                    Intent intent;
                    // A template of type 5 opens the dynamic template screen; every other type
                    // opens the regular one.
                    if (video.getCreateTemplateInfo().getType() == 5) {
                        intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                    } else {
                        intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    }
                    intent.putExtra("data", video.getCreateTemplateInfo());
                    startActivity(intent);
                } else if (video.getDetailShowType() == EnumShowType.主题.getValue() && video.getSubjectInfo() != null) {
                    Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    intent.putExtra("data", video.getSubjectInfo());
                    startActivity(intent);
                } else if (video.getTopicId() > 0) {
                    Intent intent = new Intent(getActivity(), HotTopicActivity.class);
                    intent.putExtra("data", video);
                    startActivity(intent);
                } else {
                    // Only this player branch and the rank and compilation branches write a column
                    // access log.
                    saveColumnsLog("ev.wp_columns.enter_video", video.getId(), 0, 0);

                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    intent.putExtra("data_pcolumns_id", pcolumnsId);
                    // The gravity flag takes priority; the amuse flag is set only for a positive
                    // show type other than 创作模版制作. For example, show type 0 on a non-gravity video
                    // sets neither flag.
                    if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                        intent.putExtra("data_is_gravity", true);
                    } else if (video.getDetailShowType() > 0 && video.getDetailShowType() != EnumShowType.创作模版制作.getValue()) {
                        intent.putExtra("data_is_amuse", true);
                    }
                    // Tab type and page index let the player keep paging the same feed.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", mPresenter.getTabType());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMoreData);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The current list is shared through the cache key data_video_list, and
                    // request code 16 makes onActivityResult run when the player returns.
                    WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideos());
                    startActivityForResult(intent, 16);
                }
            } catch (Throwable e) {
                // Any failure while building or starting the intent is only printed, so a bad item
                // does not crash the list.
                e.printStackTrace();
            }
        }
    }

    private void openGuideVideo() {
        try {
            // Source index 1 or 2 returns here without opening anything or dismissing the guide;
            // for those sources the guide's onDismiss callback opens the first video instead.
            int sourceIndex = AppState.getInstance().getSourceIndex();
            if (sourceIndex == 1 || sourceIndex == 2) {
                return;
            }
            Video video = null;
            // Takes the first item of whichever adapter initRecyclerView created; an empty or
            // missing list leaves video null, and then only the guide is dismissed.
            if (useNewAdapter && pcolumnsId != EnumTabType.节日专栏.getValue()) {
                if (videoNewAdapter != null && videoNewAdapter.getData() != null && !videoNewAdapter.getData().isEmpty()) {
                    video = videoNewAdapter.getData().get(0);
                }
            } else {
                if (videoAdapter != null && videoAdapter.getData() != null && !videoAdapter.getData().isEmpty()) {
                    video = videoAdapter.getData().get(0);
                }
            }

            if (video != null) {
                openVideoDetail(video);
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 2).buildProperties("resource_id", video.getId()));
            }
            // Dismissed after the detail screen is started so the overlay does not stay over the
            // list.
            if (guideController != null) {
                guideController.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The three keys written here are the ones initParam reads back; the first-tab flag is only
     * forwarded to the presenter.
     */
    public static WallpaperFragment newInstance(int pcolumnsId, int columnsId, boolean isFirstTab) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", pcolumnsId);
        bundle.putInt("data_columns_id", columnsId);
        bundle.putBoolean("is_first_tab", isFirstTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshAndScrollTop(boolean isCommonDailog) {
        try {
            // Does nothing unless the flag is true and both views are bound; event handlers pass
            // userVisible, so hidden tabs keep their scroll position.
            if (isCommonDailog && mRefreshLayout != null && mRvWallpapers != null) {
                mRvWallpapers.scrollToPosition(0);
                mRefreshLayout.g(0);
                mRefreshLayout.j(true);
                mRefreshLayout.s();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存栏目日志
     *
     * @param path 路径
     */
    private void saveColumnsLog(String path, int videoId, int rankId, int compilationId) {
        // Sends one column access log with kind TAB_OPERATE.ACCESS; callers pass 0 for ids that do
        // not apply, e.g. a rank tap sends (0, rankId, 0).
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self().setPath(path).pushAndVideo(videoId)
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(pcolumnsId).columnsId(columnsId)
                .secondColumnsId(secondColumnsId).rankId(rankId)
                .compilationId(compilationId)
                .urlType("save_columns_log")
                .send();
        // Run after every column log is sent.
        LogReporter.getInstance().resetToColumnsDetail();
    }

    private void savePersonalizedLog(String columnsIds, LogEnums.PERSONALIZED_OP_TYPE opType) {
        // Sends the op type code with the given column id string; every caller here passes an
        // empty string.
        LogReporter.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(opType.getCode(), columnsIds));
    }

    private void showCategoryHint() {
        AppLog.debug("robin", tag + " -> showCategoryHint");
        // Three gates in order: the remote switch enable_list_cate_rec_pop, no category chosen
        // yet, and the stored end-of-day time already passed.
        boolean configOpen = PrefsStore.getInstance().getBoolean("enable_list_cate_rec_pop", false);
        if (!configOpen) {
            return;
        }
        boolean hasSelected = SpHelper.getBoolean("sp_has_selected_category", false);
        if (hasSelected) {
            return;
        }
        // The stored value is the end of the day the hint was last shown, so it appears at most
        // once per calendar day.
        long endOfDayTime = SpHelper.getLong("sp_dialog_show_time_in_list", 0L);
        if (DateTimeUtils.hasPassed(endOfDayTime)) {
            mRlCategoryHint.setVisibility(View.VISIBLE);
            // Stores the end of today and logs the impression in the same step as showing the
            // hint.
            SpHelper.putLong("sp_dialog_show_time_in_list", DateTimeUtils.getEndOfDayMillis());
            savePersonalizedLog("", LogEnums.PERSONALIZED_OP_TYPE.展示分类内容推荐引导弹窗);
        }
    }

    private void initRecyclerView() {
        try {
            GridLayoutManager layoutManager;
            // The new adapter sits in a three-column grid and the old one in a two-column grid;
            // both get the same cache size and constructor argument.
            if (useNewAdapter && pcolumnsId != EnumTabType.节日专栏.getValue()) {
                layoutManager = new GridLayoutManager(getActivity(), 3);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvWallpapers.setHasFixedSize(true);
                mRvWallpapers.setLayoutManager(layoutManager);
                mRvWallpapers.setItemViewCacheSize(10);

                videoNewAdapter = new VideoListNewAdapter(getActivity(), 6);
                mRvWallpapers.setAdapter(videoNewAdapter);

                // The new adapter reports taps and item actions, the old one reports taps and
                // category clicks, matching the listener interfaces this class implements.
                videoNewAdapter.setOnItemClickListener(this);
                videoNewAdapter.setItemActionListener(this);
            } else {
                layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvWallpapers.setHasFixedSize(true);
                mRvWallpapers.setLayoutManager(layoutManager);
                mRvWallpapers.setItemViewCacheSize(10);

                videoAdapter = new VideoListAdapter(getActivity(), 6);
                mRvWallpapers.setAdapter(videoAdapter);

                videoAdapter.setItemClickListener(this);
                videoAdapter.setCategoryClickListener(this);
            }
            //启用刷新加载更多
            mRefreshLayout.I(this);
            mRefreshLayout.J(this);

            /**
             *列表滑动处理
             */
            GridLayoutManager finalLayoutManager = layoutManager;
            mRvWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Every scroll tries to show the guide over the first attached child;
                        // showNewUserGuide returns early once it has been shown.
                        if (recyclerView.getChildCount() > 0) {
                            showNewUserGuide(recyclerView.getChildAt(0));
                        }
                        //监听流式布局的第一个item
                        int firstCompletelyVisibleItemPosition = finalLayoutManager.findFirstCompletelyVisibleItemPosition();
                        // The back-to-top button hides once the first item is fully visible;
                        // showVideos shows it again when tabType is above 2.
                        if (firstCompletelyVisibleItemPosition == 0) {
                            if (mIvBackTop != null) {
                                mIvBackTop.setVisibility(View.GONE);
                            }
                        }
                        // Loads ahead of the end: with 30 items, reaching last visible position 25
                        // while scrolling down (dy > 0) meets 25 >= 30 - 5 and starts the next
                        // page.
                        final int lastVisibleItem = finalLayoutManager.findLastVisibleItemPosition();
                        int totalItemCount = finalLayoutManager.getItemCount();
                        int visibleThreshold = 5;
                        if (lastVisibleItem >= totalItemCount - visibleThreshold && dy > 0) {
                            if (!loading) {
                                loadMoreData();
                                // Flips false to true after the call whether or not loadMoreData
                                // sent a request, so no further scroll loads start until
                                // showVideos, onError or a dropDown clears it.
                                loading = !loading;
                            }
                        }
                    } catch (Throwable ex) {
                        AppLog.debug("robin", tag + " -> onScrolled : ex -> " + ex.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出免费资源弹窗广告
     */
    private void showFreeResourceAd() {
        try {
            // The dialog needs both the remote switch and a still-valid cached reward ad for this
            // show type; either being false skips it.
            boolean enableAd = AdConfigManager.getInstance().isNewUserRewardVideoEnabled();
            boolean isAdValid = RewardAdManager2.getInstance().isCacheValid(EnumAdShowType.新用户特权弹窗激励视频.getValue());

            AppLog.debug("robin", tag + " -> showFreeResourceAd -> enableAd: " + enableAd + ", isAdValid: " + isAdValid);
            if (enableAd && isAdValid) {
                new FreeResourceAdDialog(getActivity()).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加新用户引导
     */
    private void showNewUserGuide(View view) {
        try {
            // Skips when the feature pref is off, the highlight pref was already saved, the pay
            // flow code is 1, or this instance already showed it.
            boolean showNewUserGuide = PrefsStore.getInstance().getBoolean("show_new_user_guide");
            boolean highlightShown = PrefsStore.getInstance().getBoolean("has_shown_list_highlight");
            boolean memberFlow = AppState.getInstance().getPayFlowCode() == 1;
            if (!showNewUserGuide || highlightShown || memberFlow || guideShown) {
                return;
            }
            GuideBuilder builder = new GuideBuilder();
            // Highlights the thumbnail inside the first visible child, with a 2 dp corner when
            // order status is 2 and 10 dp otherwise.
            builder.setTargetView(view.findViewById(R.id.iv_thumb))
                    .setAlpha(128)
                    .setHighlightCorner(ScreenUtils.dpToPx(AppState.getInstance().getOrderStatus() == 2 ? 2.0F : 10.0F));

            // Tapping the highlighted thumbnail runs openGuideVideo.
            builder.setOnTargetClickListener(this::openGuideVideo);
            builder.setGuideListener(new GuideBuilder.GuideListener() {
                @Override
                public void onDismiss() {
                    // Same first-item lookup as openGuideVideo; for source index 1 or 2 the
                    // dismiss itself opens that video, and every dismiss with a first item logs
                    // guide_exit.
                    Video video = null;
                    if (useNewAdapter && pcolumnsId != EnumTabType.节日专栏.getValue()) {
                        if (videoNewAdapter != null && videoNewAdapter.getData() != null && !videoNewAdapter.getData().isEmpty()) {
                            video = videoNewAdapter.getData().get(0);
                        }
                    } else {
                        if (videoAdapter != null && videoAdapter.getData() != null && !videoAdapter.getData().isEmpty()) {
                            video = videoAdapter.getData().get(0);
                        }
                    }

                    if (video != null) {
                        int sourceIndex = AppState.getInstance().getSourceIndex();
                        if (sourceIndex == 1 || sourceIndex == 2) {
                            openVideoDetail(video);
                            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 2).buildProperties("resource_id", video.getId()));
                        }
                        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_exit").buildProperties("guide_location", 2).buildProperties("resource_id", video.getId()));
                    }
                }

                @Override
                public void onShown() {
                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("guide_enter").buildProperties("guide_location", 2));
                }
            });
            builder.addComponent(new GuideOverlayStyle());
            // Both flags are set only after show returns; if building or showing throws, the catch
            // leaves them unset so the next scroll tries again.
            guideController = builder.createGuide();
            guideController.show(getActivity());
            guideShown = true;
            PrefsStore.getInstance().putBoolean("has_shown_list_highlight", true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void lazyLoad() {
        // Both conditions must hold, in either order: if the tab becomes visible before initData,
        // initData's later call passes; if data is ready first, setUserVisibleHint's call passes.
        if (dataInitialized && userVisible) {
            if (lazyLoadPending) {
                lazyLoadPending = false;
                // The adapters are created here, not in initView, so they stay null until the tab
                // is first visible.
                initRecyclerView();

                // Offline, only the default page appears and no fetch runs; because
                // lazyLoadPending is already false, the first load then comes from the retry
                // button, pull-to-refresh or the network event.
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    mLayoutDefault.setVisibility(View.VISIBLE);
                } else {
                    mLayoutDefault.setVisibility(View.GONE);
                    showLoading();
                    if (mPresenter != null) {
                        // Cleared before dropDown so a scroll load is allowed once the first page
                        // arrives.
                        loading = false;
                        mPresenter.dropDown();
                    }
                }
            }
        }
    }

    private void loadMoreData() {
        AppLog.debug("robin", tag + " -> loadMoreData");
        // Returns without a request when there is no presenter or the last hasMore reported no
        // more pages.
        if (mPresenter == null) {
            return;
        }

        if (!hasMoreData) {
            return;
        }

        // The festival tab pages through its own presenter loader; every other tab uses the
        // wallpaper loader.
        if (pcolumnsId == EnumTabType.节日专栏.getValue()) {
            mPresenter.loadFestivalVideos();
        } else {
            mPresenter.loadWallpaperVideos();
        }
    }

    public void openVideoDetail(Video video) {
        try {
            // The enter source is recorded before the null checks, so it is written even when
            // nothing opens.
            EnterSourceRecorder.getInstance().record("guide_detail");
            if (video != null && getActivity() != null) {
                // Any template info opens TemplateOperationActivity, without the type and
                // show-type checks onVideoClicked applies.
                if (video.getCreateTemplateInfo() != null) {
                    Intent intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    intent.putExtra("data", video.getCreateTemplateInfo());
                    startActivity(intent);
                } else {
                    LogReporter.getInstance().resetToColumnsDetail();
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    intent.putExtra("data_pcolumns_id", pcolumnsId);
                    // Here the gravity flag comes only from isGravity, and no amuse flag is added.
                    intent.putExtra("data_is_gravity", video.isGravity());
                    if (mPresenter != null) {
                        intent.putExtra("data_module", mPresenter.getTabType());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMoreData);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // Shares the list under the same cache key and request code as the player path
                    // in onVideoClicked.
                    WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideos());
                    startActivityForResult(intent, 16);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers the @Subscriber methods below with the event bus.
        return true;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Reads the keys newInstance wrote; the presenter gets a second column id of 0 and the
        // first-tab flag.
        pcolumnsId = savedInstanceState.getInt("data_pcolumns_id");
        columnsId = savedInstanceState.getInt("data_columns_id");
        boolean firstTab = savedInstanceState.getBoolean("is_first_tab");
        if (mPresenter != null) {
            mPresenter.setQueryParams(pcolumnsId, columnsId, 0, firstTab);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks data ready, then tries lazyLoad; if the tab is not yet visible, the load waits for
        // setUserVisibleHint.
        dataInitialized = true;
        lazyLoad();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment wrapped in WallpaperDetailModule, which is
        // how mPresenter gets set.
        WallpaperFragmentComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new WallpaperDetailModule(this))
                .build()
                .inject(this);
    }

    public void launchActivity(@NonNull Intent intent) {
        // Starts the screen through ArmsUtils instead of this fragment's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for any result; the only request code used here is 16. Screens opened from the
        // guide do not set clickedVideo or clickPosition, so earlier values or null go to the
        // presenter.
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.debug("robin", tag + " -> onActivityResult : " + requestCode);
        try {
            showFreeResourceAd();
            if (mPresenter != null) {
                mPresenter.insertRecommendVideo(clickedVideo, clickPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVideos(int tabType, List<Video> videos, int insertIndex, int insertOffset) {
        // insertIndex and insertOffset are passed straight to the adapter's setNewData.
        AppLog.debug("robin", tag + " -> onSuccess : startPosition : " + insertIndex + " itemCount : " + insertOffset);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
        // Only tabType values above 1 count toward the category hint.
        if (tabType > 1) {
            pageCount++;
        }
        if (useNewAdapter && pcolumnsId != EnumTabType.节日专栏.getValue()) {
            if (videoNewAdapter != null) {
                videoNewAdapter.setNewData(videos, insertIndex, insertOffset);
            }
        } else {
            if (videoAdapter != null) {
                videoAdapter.setNewData(videos, insertIndex, insertOffset);
            }
        }

        // Only a visible tab consumes the personalization flag, so the toast appears once and
        // hidden tabs leave it for later.
        if (userVisible && PrefsStore.getInstance().getBoolean("sp_has_reselect_personalized", false)) {
            PrefsStore.getInstance().putBoolean("sp_has_reselect_personalized", false);
            ToastHelper.getInstance().showToastTextSafe("已根据您的修改进行推荐");
        }

        // Clears the load guard and the spinner after the adapter has the new data.
        loading = false;
        hideLoading();

        // Column 54 shows the hint on every second counted page: pageCount 1 does nothing, 2 shows
        // it and resets to 0.
        if (columnsId == 54) {
            if (pageCount != 0 && pageCount % 2 == 0) {
                showCategoryHint();
                pageCount = 0;
            }
        }
        // tabType 3 or more shows the back-to-top button; 1 or 2 hides it.
        if (tabType > 2) {
            mIvBackTop.setVisibility(View.VISIBLE);
        } else {
            mIvBackTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        // hasMoreData is updated only while the refresh layout is bound; without it the previous
        // value stays.
        AppLog.debug("robin", tag + " -> hasMore : " + hasMore);
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();

            hasMoreData = hasMore;
            if (!hasMore) {
                mRefreshLayout.h();
            }
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped while the host activity is finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Shows the empty view and clears loading so scrolling can request again.
        AppLog.debug("robin", tag + " -> onError : " + t.getMessage());
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.b();
        mRefreshLayout.e();
        loading = false;
        hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Delayed tasks are cancelled on pause only when needsResume is set.
        if (needsResume) {
            AppExecutors.cancelDelayed();
        }
    }

    @OnClick({R.id.tv_network_error, R.id.ll_default, R.id.rl_category_hint, R.id.iv_close, R.id.iv_back_top, R.id.tv_go_category})
    public void onViewClicked(View view) {
        // Each case matches one view id from the @OnClick list above.
        switch (view.getId()) {
            case R.id.tv_network_error:
                // Retry happens only when the network is back and a presenter exists; otherwise
                // the tap does nothing and the default page stays.
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    loading = false;
                    mPresenter.dropDown();
                    EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
                break;
            // Consumes taps on the default page so they do nothing.
            case R.id.ll_default:
                break;
            case R.id.iv_back_top:
                // Always passes true, so this button refreshes and scrolls even if the visibility
                // hint is false.
                refreshAndScrollTop(true);
                mIvBackTop.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                mRlCategoryHint.setVisibility(View.GONE);

                savePersonalizedLog("", LogEnums.PERSONALIZED_OP_TYPE.关闭分类内容推荐引导弹窗);

                break;
            case R.id.rl_category_hint:
                startActivity(new Intent(getActivity(), CategorySelectActivity.class));
                mRlCategoryHint.setVisibility(View.GONE);

                savePersonalizedLog("", LogEnums.PERSONALIZED_OP_TYPE.点击分类内容推荐引导内查看更多);

                break;
            // Opens the category home scoped to this tab's column id.
            case R.id.tv_go_category:
                Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
                EventTracker.logEvent("action_go_category_from_home", "点击去分类");
                break;
        }
    }

    @Override
    public void onItemClick(VideoListAdapter adapter, View view, Video video, int position) {
        onVideoClicked(video, position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        AppLog.debug("robin", tag + " -> onRefresh");
        EventTracker.logEvent("action_drop_down", "下拉刷新");

        // Offline, the default page is shown, the refresh layout is told to finish, and no request
        // is made.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            return;
        }

        if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            // Clears the scroll guard before refetching from the start.
            loading = false;
            mPresenter.dropDown();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        AppLog.debug("robin", tag + " -> onLoadMore");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            return;
        }

        // Unlike the scroll path, this load-more call does not set the loading guard.
        if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            loadMoreData();
        }
    }

    @Override
    public void onCategoryClick(String columnsName, int columnsId, int secondColumnsId) {
        // The columnsId and secondColumnsId parameters shadow the fields, so the intent carries
        // the tapped category's ids with this tab's pcolumnsId.
        Intent intent = new Intent(mContext, CategoryListActivity.class);
        intent.putExtra("data_title", columnsName);
        intent.putExtra("data_pcolumns_id", pcolumnsId);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_second_columns_id", secondColumnsId);
        startActivity(intent);
        EventTracker.logEvent("action_click_hot_category", "一级栏目id : " + columnsId + " 子分类id : " + secondColumnsId);
    }

    /**
     * 网络恢复后重新加载
     */
    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        // Only the action_network_error key triggers a reload; it runs whether or not this tab is
        // visible.
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);
            loading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("robin", WallpaperFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    /**
     * 刷新页面更新数据
     */
    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(tag + " -> onEventMainThread -> RefreshEvent");
        AppLog.debug("robin", tag + " -> onEventMainThread -> RefreshEvent");
        if (event != null) {
            // Only the visible tab refreshes and scrolls to the top.
            refreshAndScrollTop(userVisible);
        }
    }

    @Subscriber
    public void onEventMainThread(NameEvent event) {
        try {
            AppLog.debug("robin", tag + " -> PersonalSelectMsgEvent:" + userVisible + "," + event.getName());
            // Matches on this class's simple name, so every WallpaperFragment instance accepts the
            // event and userVisible then decides which one acts.
            if (!TextUtils.equals(event.getName(), WallpaperFragment.class.getSimpleName())) {
                return;
            }
            refreshAndScrollTop(userVisible);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 青少年模式刷新指定的栏目
     */
    @Subscriber
    public void onEventMainThread(TitleEvent event) {
        try {
            AppLog.debug("robin", tag + " -> TeenModeRefreshEvent : " + event.getTitle());
            // Same name match as above, but passes true, so hidden instances refresh as well.
            if (!TextUtils.equals(event.getTitle(), WallpaperFragment.class.getSimpleName())) {
                return;
            }
            refreshAndScrollTop(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appendVideos(List<Video> videos, int insertOffset) {
        // Inserts the new videos at insertOffset in whichever adapter is active, without the
        // spinner or flag updates that showVideos does.
        if (useNewAdapter && pcolumnsId != EnumTabType.节日专栏.getValue()) {
            if (videoNewAdapter != null) {
                videoNewAdapter.insertData(insertOffset, videos);
            }
        } else {
            if (videoAdapter != null) {
                videoAdapter.addData(insertOffset, videos);
            }
        }
    }

    @Override
    public void onItemClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        onVideoClicked(video, position);
    }

    /**
     * Fragment监听用户滑动或者点击
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible triggers lazyLoad; hiding just records false, which stops refresh
        // events from moving this list.
        userVisible = getUserVisibleHint();
        AppLog.debug("robin", tag + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }
}

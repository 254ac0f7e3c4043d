/*
 * Shows a list of videos, picked by a tab type from the fragment arguments, in a two-column grid
 * with pull-to-refresh and load-more, and switches between the grid, empty, login and no-network
 * layouts. initParam fixes tabType and hands it to the presenter, then initData builds the adapter
 * and calls loadData, which for the 创作 and 收藏 tabs first requires a stored user. The presenter
 * fetches pages and answers through the BzListView methods (onSuccess, hasMore, onItemChanged,
 * onError), which fill the adapter and cache lists in WeakObjectCache. Item actions open the
 * player, the draft editor or the draft box, and onActivityResult and several event-bus
 * subscribers reload or trim the list afterwards.
 */
package com.android.xiu.widget.app.minebzlist;

import bus.EventBus2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.BzListFragmentComponent;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.history.HistoryVideoActivity;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.videolist.VideoListFragment;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.BzListAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import app.di.BzListModule;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.PermissionNames;

import app.event.LoginEvent;
import app.event.UserUpdatedEvent;
import app.event.UserListsReloadEvent;
import app.event.PositionEvent;
import app.event.RefreshEvent;
import app.event.SeekEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;
import app.util2.WeakObjectCache;

import app.order.OrderFlowController;

import com.jess.arms.utils.ArmsUtils;

import app.callback.ResultCallback;

import app.logging.LogReporter;

import mine.bzlist.BzListView;

/**
 * Serves as the presenter's view, the refresh layout's refresh and load-more listener, the login
 * flow's result callback and the adapter's action listener, so all of those callbacks land on this
 * one instance and share its fields.
 */
public class BzListFragment extends BaseFragment<BzListPresenter> implements BzListView, OnRefreshListener, OnLoadMoreListener, ResultCallback<Integer, String>, BzListAdapter.OnVideoActionListener {
    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.layout_login)
    LinearLayout mLayoutLogin;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    private View rootView;
    /**
     * Drives nearly every branch below: which loads need a login, what load-more queries, which
     * screen an item opens and how returning results are handled. It is set in initParam.
     */
    private int tabType;
    private BzListAdapter adapter;
    /**
     * Holds the last value from hasMore and is sent to the player as data_has_more.
     */
    private boolean hasMoreData;
    /**
     * elapsedRealtime of the last accepted item action. It stays 0 until the first action, so the
     * first tap is never throttled.
     */
    private long lastClickTime;
    /**
     * Raw data_type argument, also passed to the presenter as filter text.
     */
    private String dataType;


    /**
     * The module is given this fragment, and inject(this) fills this fragment's injected members.
     * Everything below that null-checks mPresenter depends on this having run.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        BzListFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setRepositoryModule(new BzListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bz_list, container, false);
        return rootView;
    }

    /**
     * data_type overrides data_columns_id: "my_favorite" gives 收藏 and "my_download" gives 我的下载,
     * whatever the id says. With no data_type and no data_columns_id key the tab becomes 创作. A
     * null bundle throws inside the try and the exception is printed. setTabType sits outside the
     * try, so it still runs with the current tabType.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            tabType = bundle.getInt("data_columns_id");
            dataType = bundle.getString("data_type");
            if (dataType != null && dataType.equals("my_favorite")) {
                tabType = EnumTabType.收藏.getValue();
            } else if (dataType != null && dataType.equals("my_download")) {
                tabType = EnumTabType.我的下载.getValue();

            } else if (!bundle.containsKey("data_columns_id")) {

                tabType = EnumTabType.创作.getValue();
            }

            if (mPresenter != null) {
                mPresenter.setFilterText(dataType);
            }
            // The adapter is built here with the tabType just resolved, because it takes tabType
            // as a constructor argument.
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPresenter != null) {

            mPresenter.setTabType(tabType);
        }
    }

    /**
     * Rebuilds the grid and adapter, then starts the first load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        loadData();


    }


    private void initView() {

        initRecyclerView();
    }

    /**
     * No network only shows the no-network layout, and the load is still attempted. 创作 and 收藏 load
     * only when a user is stored; otherwise ensureLoggedIn shows the login layout and nothing is
     * requested. Every other tab refreshes directly. Throws are printed, not rethrown.
     */
    private void loadData() {
        try {

            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }

            if (tabType == EnumTabType.创作.getValue()) {
                boolean isLogin = ensureLoggedIn();
                if (isLogin) {
                    startRefresh(true);
                }
            } else if (tabType == EnumTabType.收藏.getValue()) {
                boolean isLogin = ensureLoggedIn();
                if (isLogin) {
                    startRefresh(true);
                }
            } else {

                startRefresh(true);
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }


    /**
     * Needs a non-null mPresenter, because the adapter receives mPresenter.getVideoList() without
     * a check.
     */
    private void initRecyclerView() {
        HackGridLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvVideos.setLayoutManager(layoutManager);

        mRvVideos.setHasFixedSize(true);
        mRvVideos.setNestedScrollingEnabled(true);

        mLayoutRefresh.I(this);
        mLayoutRefresh.j(false);
        mLayoutRefresh.G(true);

        adapter = new BzListAdapter(getActivity(), tabType, mPresenter.getVideoList());
        // Item clicks go to handleVideoClick, which asks the presenter to delete the video. The
        // action listener set below sends actions to onVideoAction, which opens the video.
        adapter.setItemClickListener((video, position) -> this.handleVideoClick(video, position));

        mRvVideos.setAdapter(adapter);
        adapter.setActionListener(this);
    }


    /**
     * Any User object stored under "user" in PrefsStore counts as logged in. When none is stored,
     * only the login layout is shown (empty, no-network and grid are hidden) and false is
     * returned. When a user is stored, nothing changes and true is returned.
     */
    private boolean ensureLoggedIn() {
        boolean result = true;

        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user == null) {
            //未登录，显示登录页面
            result = false;

            if (mLayoutLogin != null) {
                mLayoutLogin.setVisibility(View.VISIBLE);
            }
            if (mLayoutEmpty != null) {
                mLayoutEmpty.setVisibility(View.GONE);
            }
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (mRvVideos != null) {
                mRvVideos.setVisibility(View.GONE);
            }


        }
        return result;
    }


    /**
     * layout_default is bound to this handler but has no case, so tapping it does nothing.
     * btn_refresh acts only while the network is up; otherwise the tap is ignored. btn_login
     * refreshes if a user is already stored. Otherwise it starts the login flow with this fragment
     * as callback, and the result arrives in onCallBack.
     */
    @OnClick({R.id.btn_refresh, R.id.layout_default, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    mLayoutDefault.setVisibility(View.GONE);
                    Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------1");
                    refresh();
                }
                break;
            case R.id.btn_login:
                if (ensureLoggedIn()) {
                    refresh();
                } else {
                    OrderFlowController orderFlowController = new OrderFlowController(getActivity());
                    orderFlowController.startLogin(tabType, this);

                }
                break;
        }
    }


    /**
     * Shared reload path for button taps, pull-to-refresh, events and returning activities. It
     * hides the three overlays, then calls startRefresh.
     */
    private void refresh() {

        if (mLayoutEmpty != null) {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        if (mLayoutLogin != null) {
            mLayoutLogin.setVisibility(View.GONE);
        }
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }


        startRefresh(true);
    }


    /**
     * The presenter's dropDown is the single entry point for every reload in this class. It is
     * skipped while mPresenter is null.
     */
    private void startRefresh(boolean autoRefresh) {

        if (mLayoutRefresh != null) {
            mLayoutRefresh.G(true);

        }
        if (mPresenter != null) {
            mPresenter.dropDown();
        }
    }


    /**
     * Offline, e() is called on the layout passed in, the no-network layout is shown and no
     * request is made. Online, the pull takes the same path as the refresh button.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {

            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.e();

        } else {
            mLayoutDefault.setVisibility(View.GONE);

            Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------2");
            refresh();
        }
    }

    /**
     * Called by the login flow started from btn_login. The arguments are not inspected, so any
     * callback is treated as a successful login. SeekEvent(0) matches the SeekEvent subscriber
     * below, which runs loadData and checks the stored user again.
     */
    @Override
    public void onCallBack(Integer integer, String[] strings) {

        EventBus2.getInstance().post(new LoginEvent(true));
        if (mLayoutLogin != null) {
            mLayoutLogin.setVisibility(View.GONE);
        }

        Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------13");
        EventBus2.getInstance().post(new SeekEvent(0));

    }


    /**
     * Actions within 3000 ms of the last accepted one are dropped, and a dropped action does not
     * move lastClickTime. Example: accepted at 10000 ms, a tap at 12500 is dropped (2500 < 3000),
     * and one at 13000 is accepted. There are three targets: id -9999 opens the draft box, the 草稿箱
     * tab opens the editor, and everything else opens the player.
     */
    @Override
    public void onVideoAction(BzListAdapter adapter, View view, Video video) {

        Logger.info("jonas", "BzListFragment-> onItemClick -> video : " + video.toString());


        if (lastClickTime > 0) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                return;
            }
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // id -9999 marks the entry that opens the 草稿箱 list. Request code 3 makes onActivityResult
        // refresh this list when that screen returns.
        if (video.getId() == -9999) {
            Intent intent = new Intent(BzListFragment.this.getActivity(), HistoryVideoActivity.class);
            LogReporter.getInstance().setEvPath("ev.create.detail");
            intent.putExtra("data_ev_path", "ev.create.detail");
            intent.putExtra("data_columns_id", EnumTabType.草稿箱.getValue());
            intent.putExtra("data_title", "草稿箱");
            startActivityForResult(intent, 3);

        } else if (tabType == EnumTabType.草稿箱.getValue()) {

            String playUrl = video.getVideoUrl();

            try {
                // The draft's local file is renamed so its path has no spaces, and both URLs are
                // pointed at the new path once a file is there. Example: "/x/my clip.mp4" becomes
                // "/x/myclip.mp4". Any throw is printed and the editor still opens with whatever
                // URLs the video has.
                if (!TextUtils.isEmpty(playUrl) && playUrl.contains(" ")) {
                    File oldFile = new File(playUrl);

                    playUrl = playUrl.replace(" ", "");
                    if (oldFile.renameTo(new File(playUrl)) || new File(playUrl).exists()) {
                        video.setVideoOverlayUrl(playUrl);
                        video.setVideoUrl(playUrl);
                    }

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }


            // The video reaches the editor through AppState, not the intent, so setCurrentVideo
            // must run before the launch. The intent carries only tab values. launchActivity gives
            // no result, so onActivityResult is not involved.
            video.setSource(tabType);
            AppState.getInstance().setCurrentVideo(video);

            Intent intent = new Intent(BzListFragment.this.getActivity(), PhotoVideoActivity.class);
            intent.putExtra("data_module", tabType);
            intent.putExtra("data_columns_id", mPresenter.getTabType());
            LogReporter.getInstance().setEvPath("ev.create.detail");
            intent.putExtra("data_ev_path", "ev.create.detail");
            launchActivity(intent);

        } else {
            // Launched with request code 2. The player gets the video id, the presenter's current
            // page index and hasMoreData, so paging state must be up to date when the tap happens.
            Intent intent = new Intent(BzListFragment.this.getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_page_index", mPresenter.getCurrentPageIndex());
            intent.putExtra("data_has_more", hasMoreData);

            // Log type by tab: 我的设置历史 maps to 设置历史, 收藏 maps to 我的喜欢, and every other tab maps to
            // 我的作品.
            if (tabType == EnumTabType.我的设置历史.getValue()) {
                intent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
            } else if (tabType == EnumTabType.收藏.getValue()) {
                intent.putExtra("data_module_log", EnumMouldLogType.我的喜欢.getValue());
            } else {
                intent.putExtra("data_module_log", EnumMouldLogType.我的作品.getValue());
            }
            intent.putExtra("data_columns_id", mPresenter.getTabType());

            // data_module and event path by tab. 创作 maps to 发布详情. 收藏 keeps 收藏 and adds the gravity
            // flag. Every other tab gets 我的下载 and "ev.columns.detail", and the presenter's list
            // goes into WeakObjectCache under data_video_list instead of into the intent. In that
            // last branch LogReporter's path is left unchanged.
            if (tabType == EnumTabType.创作.getValue()) {
                intent.putExtra("data_module", EnumTabType.发布详情.getValue());
                LogReporter.getInstance().setEvPath("ev.production.detail");
                intent.putExtra("data_ev_path", "ev.production.detail");
            } else if (tabType == EnumTabType.收藏.getValue()) {
                LogReporter.getInstance().setEvPath("ev.collection.detail");
                intent.putExtra("data_module", EnumTabType.收藏.getValue());
                intent.putExtra("data_ev_path", "ev.collection.detail");
                intent.putExtra("data_is_gravity", video.isGravity());


            } else {

                intent.putExtra("data_ev_path", "ev.columns.detail");
                intent.putExtra("data_module", EnumTabType.我的下载.getValue());


                WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
            }
            startActivityForResult(intent, 2);
        }

    }

    /**
     * Only forwards to the presenter. The grid row is removed later in onItemChanged, not here.
     */
    private void handleVideoClick(Video video, int position) {

        if (mPresenter != null) {
            mPresenter.deleteProduction(video, position);
        }
    }


    /**
     * Only position 0 on the 创作 or 收藏 tab has an effect: it shows the login layout and hides the
     * rest, without checking for a stored user. Other positions, other tabs and a null event
     * change nothing.
     */
    @Subscriber
    public void onEventMainThread(PositionEvent position) {

        if (position != null) {
            if (position.getPosition() == 0) {

                if (tabType == EnumTabType.创作.getValue()) {

                    if (mLayoutLogin != null) {
                        mLayoutLogin.setVisibility(View.VISIBLE);
                    }
                    if (mLayoutDefault != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                    }
                    if (mLayoutEmpty != null) {
                        mLayoutEmpty.setVisibility(View.GONE);
                    }
                    if (mRvVideos != null) {
                        mRvVideos.setVisibility(View.GONE);
                    }

                } else if (tabType == EnumTabType.收藏.getValue()) {
                    if (mLayoutLogin != null) {
                        mLayoutLogin.setVisibility(View.VISIBLE);
                    }
                    if (mLayoutDefault != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                    }
                    if (mLayoutEmpty != null) {
                        mLayoutEmpty.setVisibility(View.GONE);
                    }
                    if (mRvVideos != null) {
                        mRvVideos.setVisibility(View.GONE);
                    }

                }


            }
        }


    }


    /**
     * Removes the row at deletePosition from the adapter without reloading anything.
     */
    @Override
    public void onItemChanged(Video video, int deletePosition) {
        if (adapter != null) {

            adapter.removeVideo(deletePosition);
        }
    }

    /**
     * The single-argument result is shown as page index 0 with lastDraftId 0.
     */
    @Override
    public void onSuccess(List<Video> videos) {

        showVideoList(videos, 0, 0);
    }


    /**
     * Runs on a background executor, started from showVideoList. Only 创作 and 收藏 lists are stored,
     * under data_creation_list and data_collection_list; other tabs store nothing.
     */
    private void cacheVideoList(List<Video> videos) {
        if (tabType == EnumTabType.创作.getValue()) {
            WeakObjectCache.getInstance().put("data_creation_list", videos);
        } else if (tabType == EnumTabType.收藏.getValue()) {
            WeakObjectCache.getInstance().put("data_collection_list", videos);
        }
    }

    @Override
    public void onSuccess(List<Video> videos, int pageIndex, int lastDraftId) {
        showVideoList(videos, pageIndex, lastDraftId);
    }

    /**
     * Only the refresh layout is touched. The overlays and the current grid contents stay as they
     * were.
     */
    @Override
    public void onError(Throwable t) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.e();
        }

    }

    /**
     * Next pages exist only for 创作 (queryProductionList) and 收藏 (queryCollectedVideos). On any
     * other tab, a load-more with the network up requests nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {

            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.e();

        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                if (tabType == EnumTabType.创作.getValue()) {
                    mPresenter.queryProductionList();
                } else if (tabType == EnumTabType.收藏.getValue()) {

                    mPresenter.queryCollectedVideos();
                }
            }
        }
    }


    /**
     * A non-empty list shows only the grid, gives the adapter the list with the next page index
     * and lastDraftId, and caches it in the background. A null or empty list shows the empty
     * layout with a tab-specific message and leaves the no-network layout as it is. The refresh
     * layout's e() runs after both branches. Any throw is printed.
     */
    public void showVideoList(List<Video> videos, int nextPageIndex, int lastDraftId) {

        try {

            if (videos != null && !videos.isEmpty()) {

                if (mLayoutEmpty != null) {
                    mLayoutEmpty.setVisibility(View.GONE);
                }

                if (mLayoutLogin != null) {
                    mLayoutLogin.setVisibility(View.GONE);
                }

                if (mLayoutDefault != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                }

                if (mRvVideos != null) {
                    mRvVideos.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.setNewData(videos, nextPageIndex, lastDraftId);

                }

                AppExecutors.executeInBackground(() -> cacheVideoList(videos));

            } else {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutLogin.setVisibility(View.GONE);
                mRvVideos.setVisibility(View.GONE);
                if (tabType == EnumTabType.创作.getValue()) {
                    mTvEmpty.setText("暂无原创视频");
                } else if (tabType == EnumTabType.草稿箱.getValue()) {
                    mTvEmpty.setText("暂无草稿");

                } else if (tabType == EnumTabType.收藏.getValue()) {
                    mTvEmpty.setText("暂无喜欢视频");

                } else {
                    mTvEmpty.setText("暂无内容");
                }
            }

            if (mLayoutRefresh != null) {

                mLayoutRefresh.e();
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }

    }


    @Override
    public void hasMore(boolean hasMore) {
        try {
            // The flag is stored before any layout call, so the next player launch sees this value
            // even if those calls throw.
            hasMoreData = hasMore;
            if (mLayoutRefresh != null) {
                if (!hasMore) {
                    mLayoutRefresh.h();
                } else {

                    mLayoutRefresh.e();
                    mLayoutRefresh.H(false);
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Goes through ArmsUtils rather than startActivityForResult, so no result comes back to
     * onActivityResult.
     */
    public void launchActivity(@NonNull Intent intent) {

        ArmsUtils.startActivity(intent);
    }

    @Subscriber
    public void onEventMainThread(UserUpdatedEvent event) {

        User user = PrefsStore.getInstance().getObject("user", User.class);
        // Reloads only when a user is stored. UserListsReloadEvent below reloads unconditionally.
        if (user != null) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }

            if (mLayoutLogin != null) {
                mLayoutLogin.setVisibility(View.GONE);
            }

            Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------3");
            refresh();
        }
    }

    /**
     * Reloads regardless of the login state. A throw is logged with VideoListFragment's simple
     * name as context instead of propagating.
     */
    @Subscriber
    public void onEventMainThread(UserListsReloadEvent event) {
        try {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------4");
            refresh();
        } catch (Throwable t) {
            Logger.warnWithError("jonas", VideoListFragment.class.getSimpleName() + " -> onEventMainThread", t);

        }


    }

    /**
     * The payload is ignored: any SeekEvent reruns the whole of loadData, including the login
     * check and the no-network layout.
     */
    @Subscriber
    public void onEventMainThread(SeekEvent seekEvent) {
        loadData();
    }

    /**
     * Acts only on the 收藏 tab. It calls startRefresh directly, so the overlays are not hidden the
     * way refresh hides them.
     */
    @Subscriber
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent != null && tabType == EnumTabType.收藏.getValue() && mPresenter != null) {
            Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------17");
            startRefresh(true);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Acts for 收藏 and 创作 on any result code, and for 发布详情 only on RESULT_OK; other tabs ignore
     * results. Request 3, the draft box, waits through sleepQuietly(800) and then refreshes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (tabType == EnumTabType.收藏.getValue() || tabType == EnumTabType.创作.getValue() || (tabType == EnumTabType.发布详情.getValue() && resultCode == Activity.RESULT_OK)) {

            if (mPresenter == null) {
                return;
            }

            if (requestCode == 3) {
                AppExecutors.sleepQuietly(800);
                refresh();

            } else if (tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.发布详情.getValue()) {

                if (data != null) {

                    // The value defaults to -1 when the extra is absent and is then passed to
                    // removeVideo unchanged. A non-negative value is shifted by one while the
                    // presenter holds drafts: a returned 2 becomes 3.
                    int deletePosition = data.getIntExtra("deletePosition", -1);

                    if (deletePosition >= 0) {

                        if (mPresenter != null && mPresenter.getDraftVideoList() != null && !mPresenter.getDraftVideoList().isEmpty()) {
                            deletePosition += 1;
                        }
                    }

                    if (adapter != null) {
                        adapter.removeVideo(deletePosition);

                    }


                }
            } else {

                if (tabType == EnumTabType.收藏.getValue()) {

                    if (data != null) {
                        // The extra is read as a List<Integer> through an unchecked cast. A null
                        // or empty list leaves the grid alone.
                        List<Integer> favouriteIds = (List<Integer>) data.getSerializableExtra(PermissionNames.EXTRA_REMOVED_IDS);
                        if (favouriteIds != null && !favouriteIds.isEmpty()) {

                            if (adapter != null) {
                                adapter.removeVideosById(favouriteIds);
                            }
                        }
                    }
                } else {
                    Logger.info(BzListFragment.class.getSimpleName(), "dropDown-------15");
                    refresh();
                }
            }

        }
    }
}

/*
 * Shows a vertically swiping pager of VideoItem entries with one player per page. The first list
 * comes from WeakObjectCache under "data_vrbt_list", and further pages are fetched from
 * RingService. initData wires the refresh layout and the pager. When a page settles fully on
 * screen, transformPage takes its video view and player and starts or resumes playback. The
 * page-change callback stops the previous player, moves mPosition and asks for the next page near
 * the end of the list. mPageIndex, mLoading and mHasMore are shared between onPageSelected and the
 * request callbacks, so that one follow-up request runs at a time and an empty result rolls the
 * page number back.
 */
package com.android.ring.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.android.ring.R;
import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.ring.mvp.ui.adapter.VrbtPlayAdapter;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.access.model.req.QueryVrbtListReq;
import com.galmevio.client.access.model.resp.QueryUnicomVrbtListResp;
import com.galmevio.client.domain.entity.VideoItem;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import prefs.SpHelper;

import app.device.RomUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.belrelin.VrbtOrderFlow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.jess.arms.di.component.AppComponent;

import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.VideoWallpaperHelper;
import app.util2.WeakObjectCache;

 /**
  * Acts as its own page transformer so it can react when a page is fully shown, and as the
  * load-more listener of the refresh layout.
  */
 public class VrbtPlayFragment extends BaseFragment implements ViewPager2.PageTransformer, OnLoadMoreListener {
    public static final String TAG  = VrbtPlayFragment.class.getSimpleName();
    /**
     * Argument key read by initParam for the page to open first.
     */
    private static final String DATA_INDEX = "data_index";
    private VrbtPlayAdapter mAdapter;
    private TXVodPlayer mTXVodPlayer;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;

    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;

    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;

    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    /**
     * One-based page number sent with each request; onSuccess starts a fresh list only when it is
     * 1.
     */
    private int mPageIndex = 1;
    /**
     * Index of the current page: set from the arguments, then by onPageSelected, and used by
     * transformPage to look up that page's player.
     */
    private int mPosition;

    /**
     * The video view and cover of the page most recently shown in full; transformPage sets them
     * and play events use them.
     */
    private TXCloudVideoView mVideoView;
    private SimpleDraweeView mIvCover;
    private List<VideoItem> mVideoList;
    private VideoItem mCurrentVideo;
    /**
     * Taken from the last successful response and checked before requesting another page.
     */
    private boolean mHasMore;
    /**
     * True while a follow-up request started by onPageSelected is in flight.
     */
    private boolean mLoading;
    /**
     * List size, used by onPageSelected to detect the last two pages.
     */
    private int mTotalCount;

    public static VrbtPlayFragment newInstance() {
        return new VrbtPlayFragment();
    }

    /**
     * A position past the end falls back to the first item: with 5 items, position 7 returns item
     * 0. A null or empty list gives null.
     */
    private VideoItem getVideoItem(int position) {
        if (mVideoList != null && !mVideoList.isEmpty()) {
            if (position >= mVideoList.size()) {
                position = 0;
            }
            return mVideoList.get(position);
        }
        return null;
    }

    private void goBack() {
        try {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The state icon is shown while paused and hidden while playing; without a player nothing
     * changes.
     */
    private void togglePlayback(View view) {
        try {
            ImageView ivState = view.findViewById(R.id.iv_player_state);
            if (mTXVodPlayer != null) {
                if (mTXVodPlayer.isPlaying()) {
                    ivState.setVisibility(View.VISIBLE);
                    pausePlayback();
                } else {
                    ivState.setVisibility(View.GONE);
                    resumePlayback();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onDestroyView; the callback is removed before the players are destroyed, so no
     * page selection reaches them during teardown.
     */
    private void releaseResources() {
        try {
            //先移除页面改变的监听事件
            if (mViewPagerPlayers != null && mPageChangeCallback != null) {
                mViewPagerPlayers.unregisterOnPageChangeCallback(mPageChangeCallback);
            }
            //释放掉所有播放器和相关资源引用
            if (mAdapter != null) {
                mAdapter.destroyAllPlayers();
            }
            if (mVideoList != null) {
                mVideoList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Only three events matter: the first frame or play start hides the cover so the video shows
     * through; prepared hides the default layout and resumes the video view.
     */
    private void handlePlayEvent(int event) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                //开始渲染播放器的每一帧，才可以显示VideoView.
                Logger.info("telecom_vrbt", TAG + " -> event: " + event);
                if (mIvCover != null) {
                    mIvCover.setVisibility(View.INVISIBLE);
                }
                break;

            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                Logger.info("telecom_vrbt", TAG + " -> event: " + event);
                hideDefaultLayout();
                if (mVideoView != null) {
                    mVideoView.onResume();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new VrbtOrderFlow for the chosen item on each click.
     */
    private void showOrderDialog(VideoItem item) {
        VrbtOrderFlow orderFlow = new VrbtOrderFlow(getActivity(), item);
        orderFlow.start();
    }

    /**
     * Handed to the adapter's constructor, so each page's player reports its events here; network
     * status is ignored.
     */
    private ITXVodPlayListener mPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
            handlePlayEvent(event);
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    };

    /**
     * Changes visibility only when the layout is currently shown.
     */
    private void hideDefaultLayout() {
        if (mLayoutDefault != null && mLayoutDefault.getVisibility() == View.VISIBLE) {
            mLayoutDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards only page selection to the fragment; scroll callbacks just call super.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            VrbtPlayFragment.this.onPageSelected(position);
        }
    };

    /**
     * Callbacks from the adapter's page views: back leaves the screen, tapping a page toggles
     * playback, and the set button starts the order flow.
     */
    private VrbtPlayAdapter.VrbtPlayListener mListener = new VrbtPlayAdapter.VrbtPlayListener() {
        @Override
        public void onBackClicked() {
            goBack();
        }

        @Override
        public void onItemClicked(VrbtPlayAdapter adapter, View view, VideoItem video) {
            //暂停或者恢复播放
            togglePlayback(view);
        }

        @Override
        public void onSetVrbtClicked(VideoItem item) {
            showOrderDialog(item);
        }
    };


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets hardware acceleration on the host activity's window, which video rendering uses.
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        return inflater.inflate(R.layout.vrbt_play_frament, container, false);
    }

    /**
     * Without arguments mPosition stays 0, so the pager opens on the first item.
     */
    @Override
    public void initParam(Bundle arguments) {
        if (arguments != null) {
            mPosition = arguments.getInt(DATA_INDEX);
        }
    }

    /**
     * Wrapped so that a failure here still lets initData go on to setupPlayers.
     */
    private void setupRefresh() {
        try {
            mLayoutRefresh.j(true);
            mLayoutRefresh.J(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pager over the cached list. If the cache holds no list, mVideoList.size() throws
     * and is caught after the pager is wired, leaving mTotalCount 0 and mHasMore false.
     */
    private void setupPlayers() {
        try {
            GlideLoader.loadGifResource(mIvLoading, R.mipmap.icon_video_loading);
            mVideoList = (List<VideoItem>) WeakObjectCache.getInstance().get("data_vrbt_list");
            mCurrentVideo = getVideoItem(mPosition);
            mAdapter = new VrbtPlayAdapter(getActivity(), mVideoList, mPlayListener);
            mAdapter.setListener(mListener);
            mAdapter.setHasStableIds(true);
            mViewPagerPlayers.setAdapter(mAdapter);
            // Keeps one neighbouring page on each side built, so the next page's player exists
            // before the swipe ends.
            mViewPagerPlayers.setOffscreenPageLimit(1);
            mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            mViewPagerPlayers.registerOnPageChangeCallback(mPageChangeCallback);
            // Makes transformPage run for each page while it scrolls; that is where playback
            // starts.
            mViewPagerPlayers.setPageTransformer(this);
            // Position 0 is the pager's default, so only later starting pages need the jump, done
            // without animation.
            if (mPosition > 0) {
                mViewPagerPlayers.setCurrentItem(mPosition, false);
            }
            mTotalCount = mVideoList.size();
            // Lets onPageSelected ask for further pages before any response has come in.
            mHasMore = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupRefresh();
        setupPlayers();
    }

    /**
     * Acts only while the first page is showing. Offline, it shows the default layout and ends the
     * load-more at once. Online, it reattaches the adapter if detached and requests the current
     * mPageIndex without setting mLoading.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            if (mPosition == 0) {
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    showDefaultLayout();
                    refreshLayout.finishLoadMore();
                } else {
                    if (mViewPagerPlayers != null && mViewPagerPlayers.getAdapter() == null) {
                        mViewPagerPlayers.setAdapter(mAdapter);
                    }
                    hideDefaultLayout();
                    requestVrbtList();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Player teardown follows the base class's view teardown.
        releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The view and the player are paused separately; either may be unset.
     */
    public void pausePlayback() {
        try {
            if (mVideoView != null) {
                mVideoView.onPause();
            }
            if (mTXVodPlayer != null) {
                mTXVodPlayer.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the preference "has_switch_background" is true, so playback stays paused.
     */
    public void resumePlayback() {
        if (!SpHelper.getBoolean("has_switch_background")) {
            if (mVideoView != null) {
                mVideoView.onResume();
            }
            if (mTXVodPlayer != null) {
                mTXVodPlayer.resume();
            }
        }
    }

    /**
     * Setting the adapter again rebuilds every page; the pager then returns to mPosition without
     * animation.
     */
    public void refresh() {
        try {
            mViewPagerPlayers.setAdapter(mAdapter);
            mViewPagerPlayers.setCurrentItem(mPosition, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 1 replaces the list and later pages append. from is the old size and count the number
     * added: 20 items followed by a page of 20 gives from 20, count 20 and mTotalCount 40.
     * setIndex numbers items within the delivered batch only, 0 to 19 here.
     */
    public void onSuccess(List<VideoItem> list) {
        try {
            if (mPageIndex == 1) {
                mVideoList = new ArrayList<>();
            }
            int from = mVideoList.size();
            mVideoList.addAll(list);
            mTotalCount = mVideoList.size();
            for (int i = 0; i < list.size(); i++) {
                VideoItem item = list.get(i);
                item.setIndex(i);
            }
            int count = mVideoList.size() - from;
            if (mViewPagerPlayers != null && mViewPagerPlayers.getAdapter() == null) {
                mViewPagerPlayers.setAdapter(mAdapter);
                mViewPagerPlayers.setCurrentItem(mPosition, false);
            }
            if (mAdapter != null) {
                mAdapter.setNewData(mVideoList, from, count);
            }
            // The current item is refreshed here only on the first page; otherwise onPageSelected
            // keeps it.
            if (mPosition == 0) {
                mCurrentVideo = getVideoItem(mPosition);
            }
            mLayoutRefresh.b();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for 20 items of page mPageIndex for the operator code. The call runs on the io
     * scheduler and results are delivered on the main thread.
     */
    public void requestVrbtList() {
        RingServiceManager.getInstance().getService(RingService.class)
                .queryUnicomVrbtList(new QueryVrbtListReq(EnumOperatorType.联通.getCode(), mPageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VrbtPlayFragment::onRequestSubscribed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUnicomVrbtListResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryUnicomVrbtListResp resp) {
                        try {
                            // True only for a flagged response with a non-empty list.
                            boolean loaded = false;
                            if (resp != null && resp.isFlag()) {
                                if (resp.getList() != null && !resp.getList().isEmpty()) {
                                    loaded = true;
                                    onSuccess(resp.getList());
                                    mHasMore = resp.has_more();
                                    // A first-page result rebuilds the pager through refresh so it
                                    // shows the new list.
                                    if (mPageIndex == 1) {
                                        refresh();
                                    }
                                }
                            }
                            // Only follow-up requests set mLoading. One that brings nothing moves
                            // mPageIndex back, so the same page is asked for next time: an empty
                            // page 3 returns the index to 2, and the next near-end selection
                            // raises it to 3 again.
                            if (mLoading) {
                                if (!loaded) {
                                    mPageIndex--;
                                }
                                mLoading = false;
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    // Ends the load-more, shows the default layout on the first page, and rolls
                    // back a follow-up page number as onNext does.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (mLayoutRefresh != null) {
                            mLayoutRefresh.finishLoadMore();
                        }
                        if (mPosition == 0) {
                            showDefaultLayout();
                        }
                        if (mLoading) {
                            mPageIndex--;
                            mLoading = false;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Position is 0 only for the page centred exactly, so the work below runs once a swipe
     * settles, not on every scroll frame.
     */
    @Override
    public void transformPage(@NonNull View view, float position) {
        // 只处理当前完全显示的页面
        if (position != 0) {
            return;
        }
        try {
            mIvCover = view.findViewById(R.id.iv_cover);
            RelativeLayout container = (RelativeLayout) view.findViewById(R.id.player_container);
            if (container == null) return;

            mIvCover = view.findViewById(R.id.iv_cover);
            View child = container.getChildAt(0);
            // Zero unless RomUtils.isKnownLegacyModel() reports the device, which sets 1500 ms.
            long delayTime = 0;
            if (child instanceof TXCloudVideoView) {
                mVideoView = (TXCloudVideoView) child;
                // Looks up by mPosition, which onPageSelected has already moved to the new page.
                PlayerInfo playerInfo = mAdapter.findPlayerInfo(mPosition);
                if (playerInfo != null) {
                    mTXVodPlayer = playerInfo.txVodPlayer;
                    // No playable data and no pending start means this page's player has not
                    // begun, so playback is started, after 1500 ms on devices that
                    // RomUtils.isKnownLegacyModel() reports, otherwise at once. In every other
                    // case the pending flag is cleared and the existing player resumes.
                    if (mTXVodPlayer.getPlayableDuration() <= 0 && !playerInfo.isPreparingPlay) {
                        if (RomUtils.isKnownLegacyModel()) {
                            delayTime = 1500;
                        }
                        mVideoView.postDelayed(() -> startPlayback(playerInfo), delayTime);
                    } else {
                        playerInfo.isPreparingPlay = false;
                        resumePlayback();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showDefaultLayout() {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts only when a player is set and VideoWallpaperHelper accepts the URL as a video file.
     * Auto-play makes it run as soon as it is prepared, and the pending flag is then cleared.
     */
    private void startPlayback(PlayerInfo playerInfo) {
        if (mTXVodPlayer != null && VideoWallpaperHelper.isVideoFile(playerInfo.playURL)) {
            mTXVodPlayer.setAutoPlay(true);
            mTXVodPlayer.startPlay(playerInfo.playURL);
            Logger.info("telecom_vrbt", TAG + " -> transformPage -> mTXVodPlayer.startPlay");
            playerInfo.isPreparingPlay = false;
        }
    }

    /**
     * Empty hook attached through doOnSubscribe.
     */
    private static void onRequestSubscribed(Disposable d) throws Exception {
    }

    /**
     * Stops the previous page's player with stopPlay(true) before switching mTXVodPlayer to the
     * new page's player. Near the end of the list it starts the next page request.
     */
    public void onPageSelected(int position) {
        try {
            mCurrentVideo = getVideoItem(position);
            Logger.info("telecom_vrbt", TAG + " -> onPageSelected -> videoName: " + mCurrentVideo.getName()
                    + ", vrbtId: " + mCurrentVideo.getVrbt_id()
                    + ", position: " + position);
            // Passes true only on the first page, matching the mPosition == 0 check in onLoadMore.
            mLayoutRefresh.j(position == 0);
            mPosition = position;
            if (mTXVodPlayer != null) {
                Logger.info("telecom_vrbt", TAG + " -> onPageSelected-> mTXVodPlayer.stopPlay");
                mTXVodPlayer.stopPlay(true);
            }
            PlayerInfo playerInfo = mAdapter.findPlayerInfo(mPosition);
            if (playerInfo != null) {
                mTXVodPlayer = playerInfo.txVodPlayer;
            }
            // 接近列表末尾时加载下一页
            if (mPosition > 0 && mPosition >= (mTotalCount - 2) && mHasMore && !mLoading) {
                mLoading = true;
                mPageIndex++;
                requestVrbtList();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}

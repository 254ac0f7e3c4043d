/*
 * Shows one category's videos as a three-column, paged grid. initParam reads the parent, column
 * and second-column ids, video id and category name from the bundle and passes them to the
 * presenter; initData sets up the grid, then either shows the default layout when offline or
 * starts the loading animation and calls dropDown for the first page. Later pages come through
 * loadMoreData, triggered by scrolling near the end or by the refresh layout's load-more callback.
 * The mLoading flag stops the scroll trigger from firing again until showVideos, onError or a new
 * dropDown path clears it. Item clicks log the action and open the rank, collection or player
 * screen with the current column ids.
 */
package com.android.xiu.widget.app.category.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.CategoryModule;
import app.event.KeyedValue;
import app.injection.CategoryComponent;
import app.logging.LogReporter;
import app.video.VideoGridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.collection.CollectionActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.rank.RankActivity;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.VideoListNewAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements VideoGridView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener, VideoListNewAdapter.ItemClickListener {
    protected final String TAG = getClass().getSimpleName();
    @BindView(R.id.rv_categorys)
    RecyclerView mRvCategorys;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    private int mColumnsId;
    private int mSecondColumnsId;
    private VideoListNewAdapter mAdapter;
    /**
     * Set to true after a scroll-triggered load; cleared by showVideos, onError and before every
     * dropDown call.
     */
    private boolean mLoading = false;
    private int mVideoId;
    private int mParentColumnsId;
    private String mCategoryName;
    /**
     * Starts false, so loadMoreData sends nothing until hasMore has reported more pages.
     */
    private boolean mHasMore;
    /**
     * Time of the last accepted item click, used for the 500 ms click guard.
     */
    private long mLastClickTime;

    /**
     * Sends a column-access log built from the three column-id fields plus the given position,
     * rank id and compilation id; callers pass 0 for the ids that do not apply.
     */
    private void saveColumnsLog(String eventId, int position, int rankId, int compilationId) {
        new LogReporter.LogBuilder(LogReporter.getInstance()).self().setPath(eventId).kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(position).pcolumnsId(mParentColumnsId)
                .columnsId(mColumnsId).secondColumnsId(mSecondColumnsId).rankId(rankId).compilationId(compilationId).urlType("save_columns_log").send();
        LogReporter.getInstance().resetToColumnsDetail();
    }

    private void initRecyclerView() {
        try {
            // Three items per grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvCategorys.setHasFixedSize(true);
            mRvCategorys.setLayoutManager(layoutManager);
            mRvCategorys.setItemViewCacheSize(10);
            int verticalSpacing = 6;
            // 6 is passed to the adapter as its vertical spacing.
            mAdapter = new VideoListNewAdapter(getActivity(), verticalSpacing);
            mRvCategorys.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            mRefreshLayout.I(this);
            mRefreshLayout.J(this);
            mRvCategorys.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Preload the next page when the last five items come into view
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && dy > 0 && !mLoading) {
                            loadMoreData();
                            // The condition above requires mLoading to be false, so this toggle
                            // always sets it to true, blocking further scroll triggers until a
                            // reset.
                            mLoading = !mLoading;
                        }
                    } catch (Throwable e) {
                        Logger.info("neil", TAG + " -> onScrolled : ex -> " + e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the query by parent column: the 同分类 tab type queries by tag, any other value queries
     * wallpaper videos; nothing happens without a presenter or when mHasMore is false.
     */
    private void loadMoreData() {
        Logger.info("neil", TAG + " -> loadMoreData");
        if (mPresenter != null && mHasMore) {
            if (mParentColumnsId == EnumTabType.同分类.getValue()) {
                mPresenter.queryVideosByTag();
            } else {
                mPresenter.queryWallpaperVideos();
            }
        }
    }

    @Override
    public void showVideos(int total, List<Video> videos, int start, int size) {
        Logger.info("neil", TAG + " -> onSuccess : startPosition : " + start + " itemCount : " + size);
        if (mAdapter != null) {
            // The start position and item count are passed through so the adapter can update just
            // that range.
            mAdapter.setNewData(videos, start, size);
        }
        mLoading = false;
        hideLoading();
    }


    @Override
    public void onItemClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        // Clicks within 500 ms of the last accepted one are dropped; e.g. accepted at 1000 ms, a
        // click at 1400 ms is ignored and one at 1500 ms is taken, because only accepted clicks
        // update the time.
        if (System.currentTimeMillis() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        if (video != null) {
            try {
                Logger.info("neil", TAG + " -> onItemClick : " + video.toString());
                // Branch order matters: a positive rank id opens the rank screen even if the video
                // is also a compilation; a plain video goes to the player.
                if (video.getRankId() > 0) {
                    saveColumnsLog("rank.entry.rank_list", 0, video.getRankId(), 0);
                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rank").buildProperties("rank_id", video.getRankId()));
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", video);
                    intent.putExtra("data_columns_id", mColumnsId);
                    intent.putExtra("data_second_columns_id", mSecondColumnsId);
                    launchActivity(intent);
                } else if (video.isCompilation()) {
                    saveColumnsLog("compilation.recommend.compilation_list", 0, 0, video.getCompilationId());
                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "compilation").buildProperties("compilation_id", video.getCompilationId()));
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data_columns_id", mColumnsId);
                    intent.putExtra("data_second_columns_id", mSecondColumnsId);

                    // The compilation's video list goes to the next screen through the shared
                    // cache under a fixed key, not as an intent extra.
                    WeakObjectCache.getInstance().put("data_collection_video_list", video.getCompilationInfos());

                    launchActivity(intent);
                } else {
                    LogReporter.getInstance().resetToColumnsDetail();
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", mColumnsId);
                    intent.putExtra("data_second_columns_id", mSecondColumnsId);
                    intent.putExtra("data_pcolumns_id", mParentColumnsId);
                    intent.putExtra("data_category", mCategoryName);
                    intent.putExtra("data_is_gravity", video.isGravity());
                    // The module type and page index are added only when a presenter exists.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", mPresenter.getTabType());
                        intent.putExtra("data_page_index", mPresenter.getCurrPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());

                    intent.putExtra("data_has_more", mHasMore);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The player receives the current video list through the cache, together with
                    // the has-more flag and the page index set above.
                    WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideos());
                    launchActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hasMore(boolean more) {
        Logger.info("neil", TAG + " -> hasMore : " + more);
        mRefreshLayout.b();
        mRefreshLayout.e();
        mHasMore = more;
        if (!more) {
            mRefreshLayout.h();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and scroll listener are set up before any request, so showVideos always
        // finds an adapter.
        initRecyclerView();
        // Offline, only the default layout is shown; no request is made and the loading animation
        // does not start.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();
            if (mPresenter != null) {
                mLoading = false;
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // Keys read without a default give 0 when absent; the presenter is given the parameters
        // only if it has already been injected.
        mParentColumnsId = bundle.getInt("data_pcolumns_id");
        mColumnsId = bundle.getInt("data_columns_id", 0);
        mSecondColumnsId = bundle.getInt("data_second_columns_id", 0);
        mVideoId = bundle.getInt("data_video_id");
        mCategoryName = bundle.getString("data_category");
        if (mPresenter != null) {
            mPresenter.setQueryParams(mParentColumnsId, mColumnsId, mSecondColumnsId, mVideoId, mCategoryName);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_category, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CategoryComponent
                .builder()
                .initialize(appComponent)
                .categoryModule(new CategoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable t) {
        Logger.info("neil", TAG + " -> onError : " + t.getMessage());
        mRefreshLayout.b();
        mRefreshLayout.e();
        mLoading = false;
        hideLoading();
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
        mRefreshLayout.b();
        mRefreshLayout.e();
        hideLoading();
    }

    public void launchActivity(@NonNull Intent intent) {
        // Starts screens through ArmsUtils instead of the fragment's own startActivity.
        ArmsUtils.startActivity(intent);
    }


    @Subscriber
    public void onEventMainThread(KeyedValue keyedValue) {
        // Only the "action_network_error" key is handled; it hides the default layout and reloads
        // from the first page.
        if (!keyedValue.matchesKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);
            mLoading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", WallpaperFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("neil", TAG + " -> onRefresh");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mLoading = false;
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("neil", TAG + " -> onLoadMore");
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

    @OnClick({R.id.tv_network_error, R.id.ll_default})
    public void onViewClicked(View view) {
        // Only tv_network_error acts, and only when online. Clicks on ll_default itself fall through
        // the switch.
        switch (view.getId()) {
            case R.id.tv_network_error:
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mLoading = false;
                        mPresenter.dropDown();
                    }
                }
                break;
        }
    }

    public void showLoading() {
        // The null check covers calls made after the view binding has been cleared.
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Does nothing once the activity is gone or finishing, leaving the animation as it was.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }
}

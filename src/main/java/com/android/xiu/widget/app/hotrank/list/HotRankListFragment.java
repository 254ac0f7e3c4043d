/*
 * Shows the videos of one theme in a two-column grid with a list of similar themes below it, and
 * is the view its presenter reports back to. initParam reads the theme id and data_from. initData
 * wires both lists, then either shows the offline layout or starts loadVideos and, unless
 * data_from is 2, loadThemes. Results arrive through onSuccess and showHotThemes; failures arrive
 * through showMessage, onError and onLoadComplete. Tapping a video puts the presenter's list into
 * WeakObjectCache and opens the player.
 */
package com.android.xiu.widget.app.hotrank.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.HotRankListComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.SimilarThemeAdapter;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.jess.arms.base.BaseFragment;

import app.di.HotRankListModule;

import com.jess.arms.utils.ArmsUtils;
import common.ClickGuard;

import java.util.List;

import app.hotrank2.HotRankView;

import app.logging.LogReporter;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

public class HotRankListFragment extends BaseFragment<HotRankListPresenter> implements HotRankView, VideoListAdapter.ItemClickListener {

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.tv_relative_topic)
    TextView mTvRelativeTopic;
    @BindView(R.id.rv_relative_list)
    RecyclerView mRvRelativeList;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    private VideoListAdapter videoAdapter;
    protected final String className = getClass().getSimpleName();
    /**
     * Theme whose videos are loaded; it is 0 when the arguments lack data_theme_id.
     */
    private int themeId;
    private SimilarThemeAdapter similarThemeAdapter;
    /**
     * Defaults to 1 in initParam. A value of 2 hides the similar-theme section and never requests
     * it, in initData and on refresh alike.
     */
    private int fromType;

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_rank_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both adapters are created before any load starts, so the presenter's callbacks find
        // them. onSuccess and showHotThemes skip the update if setup failed and left an adapter
        // null.
        initRecyclerView();
        initSimilarList();
        // 判断是否要显示断网空页面
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            // The loading animation starts before the requests. It is hidden by the first of
            // onSuccess, showHotThemes, showMessage or onError to run.
            showLoading();
            // Without an injected presenter nothing is requested and the animation keeps playing.
            if (mPresenter != null) {
                mPresenter.loadVideos(themeId);
                if (fromType == 2) {
                    mTvRelativeTopic.setVisibility(View.GONE);
                    mRvRelativeList.setVisibility(View.GONE);
                } else {
                    mPresenter.loadThemes(themeId);
                }
            }
        }
        // The access event is logged with position 0 whether or not the network was available.
        logEvent("ev.theme.list", 0, themeId);
    }

    private void initSimilarList() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvRelativeList.setHasFixedSize(true);
            mRvRelativeList.setLayoutManager(linearLayoutManager);
            similarThemeAdapter = new SimilarThemeAdapter(getActivity());
            mRvRelativeList.setAdapter(similarThemeAdapter);
            similarThemeAdapter.setOnThemeClickListener((adapter, item, position) -> onSimilarThemeClick(adapter, item, position));
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Opens the chosen theme in a new HotRankListActivity with data_from 2, so that screen hides
     * its own similar-theme list and one similar tap does not lead to another.
     */
    private void onSimilarThemeClick(RecyclerView.Adapter adapter, HotThemeInfo item, int position) {
        logEvent("ev.theme.similarClick", position, item.getId());
        Intent intent = new Intent(mContext, HotRankListActivity.class);
        intent.putExtra("data_title", item.getName());
        intent.putExtra("data_theme_id", item.getId());
        intent.putExtra("data_from", 2);
        startActivity(intent);
    }

    /**
     * Sends one access event tagged with EnumTabType.热榜's value and the given theme id, then calls
     * resetToColumnsDetail on the reporter, as onItemClick also does before setting its own path.
     */
    private void logEvent(String evPath, int position, int themeId) {
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self()
                .setPath(evPath)
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(position)
                .pcolumnsId(EnumTabType.热榜.getValue())
                .themeId(themeId)
                .urlType("save_columns_log")
                .send();
        LogReporter.getInstance().resetToColumnsDetail();
    }

    private void initRecyclerView() {
        try {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            // 性能优化
            mRvVideos.setHasFixedSize(true);
            mRvVideos.setLayoutManager(gridLayoutManager);
            videoAdapter = new VideoListAdapter(getActivity(), 6);
            mRvVideos.setAdapter(videoAdapter);
            videoAdapter.setItemClickListener(this);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void onItemClick(VideoListAdapter adapter, View view, Video item, int position) {
        // Taps that ClickGuard.isAllowed(500) refuses are dropped, so a quick burst of taps does
        // not open the player several times.
        if (!ClickGuard.isAllowed(500)) {
            return;
        }
        if (item != null) {
            try {
                Logger.info("jdoe", className + " -> onItemClick : " + item.toString());
                LogReporter.getInstance().resetToColumnsDetail();
                LogReporter.getInstance().setEvPath("ev.theme.list.detail");
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", item.getId());
                // The player gets column 0, this fragment's theme id, and EnumTabType.热榜's value
                // as data_pcolumns_id.
                intent.putExtra("data_columns_id", 0);
                intent.putExtra("data_theme_id", themeId);
                intent.putExtra("data_pcolumns_id", EnumTabType.热榜.getValue());
                intent.putExtra("data_is_gravity", item.isGravity());
                // The module and page index 1 extras are added only when a presenter exists.
                if (mPresenter != null) {
                    intent.putExtra("data_module", EnumTabType.热榜.getValue());
                    intent.putExtra("data_page_index", 1);
                }
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                intent.putExtra("data_has_more", false);
                intent.putExtra("data_ev_path", "ev.theme.list.detail");
                // The cache receives whatever getVideoList returns, which is the presenter's own
                // videos field.
                WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                launchActivity(intent);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
        // The presenter calls this for an unsuccessful or empty video response, so it also ends
        // the loading state.
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        Logger.info("jdoe", className + " -> onError : " + e.getMessage());
        hideLoading();
    }

    /**
     * The presenter calls this when the similar-theme request fails or returns nothing, and it
     * hides the similar title and list instead of leaving an empty section.
     */
    @Override
    public void onLoadComplete() {
        mTvRelativeTopic.setVisibility(View.GONE);
        mRvRelativeList.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped when the views are unbound or the activity is finishing, so a late response does
        // not touch a closing screen.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment through HotRankListComponent with a HotRankListModule built around
        // it. If this does not run, mPresenter stays null and initData loads nothing.
        HotRankListComponent.builder()
                .appComponent(appComponent)
                .module(new HotRankListModule(this)).build()
                .inject(this);
    }

    @Override
    public void initParam(Bundle params) {
        try {
            // If params is null the exception is caught and both fields keep their default 0.
            // fromType is then 0 rather than 1, so the similar list is still requested.
            themeId = params.getInt("data_theme_id");
            fromType = params.getInt("data_from", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(List<Video> videoList) {
        Logger.info("jdoe", className + " -> onSuccess");
        if (videoAdapter != null) {
            // videoList is the presenter's whole videos list, not just the latest response.
            videoAdapter.setNewData(videoList);
        }
        hideLoading();
    }

    @OnClick({R.id.guide_refresh, R.id.layout_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_refresh:
                // Offline, refresh does nothing and the offline layout stays visible. Online, it
                // hides that layout and repeats initData's requests without restarting the loading
                // animation.
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadVideos(themeId);
                        if (fromType != 2) {
                            mPresenter.loadThemes(themeId);
                        }
                    }
                }
                break;
            // Taps on the offline layout are received and ignored, which keeps them from reaching
            // the views beneath it.
            case R.id.layout_default:
                break;
            default:
                break;
        }
    }

    @Override
    public void showHotThemes(List<HotThemeInfo> themeList) {
        if (similarThemeAdapter != null) {
            similarThemeAdapter.setNewData(themeList);
        }
        hideLoading();
    }
}

/*
 * Shows one ranking's videos as a two-column grid. newInstance stores the columns id and source in
 * the arguments, and initParam reads them back. initData builds the grid and, when the network is
 * available, shows the loading animation and asks RankListPresenter for that columns id. The
 * presenter answers through onRankLoaded, which hides the animation and refills the shared videos
 * list. Tapping a card opens a template, theme or player screen, chosen by the video's detail show
 * type.
 */
package com.android.xiu.widget.app.rank.list;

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

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerRankListComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.resp.QueryRankResp;
import com.android.xiu.widget.nbzui.adapter.RankNewAdapter;
import com.jess.arms.base.BaseFragment;

import app.di.RankListModule;

import java.util.ArrayList;
import java.util.List;

import app.rank2.RankView;

import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.jess.arms.utils.ArmsUtils;

/**
 * <p>描述：获取榜单列表</p>
 * 1.提供榜单列表的UI界面<br>
 */
public class RankListFragment extends BaseFragment<RankListPresenter> implements RankView, RankNewAdapter.RankNewClickListener {

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    /**
     * This same list object is handed to the adapter, so onRankLoaded refills it in place before
     * calling setNewData.
     */
    private List<Video> videos = new ArrayList<>();
    private RankNewAdapter adapter;

    /**
     * Set from the tab's bId in RankActivity. It is the request id and is also passed to the
     * player as the rank id.
     */
    private int columnsId;
    private int from;
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * These argument keys must match the ones initParam reads, where each defaults to 0 when
     * absent.
     */
    public static RankListFragment newInstance(int columnsId, int fromId) {
        RankListFragment fragment = new RankListFragment();
        Bundle args = new Bundle();
        args.putInt("data_columns_id", columnsId);
        args.putInt("data_from", fromId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        try {
            // Two cards per row. Caching 20 item views cuts down on rebinding while scrolling.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            rvHot.setHasFixedSize(true);
            rvHot.setNestedScrollingEnabled(false);
            rvHot.setHasFixedSize(true);
            rvHot.setNestedScrollingEnabled(false);

            rvHot.setLayoutManager(gridLayoutManager);
            rvHot.setItemViewCacheSize(20);

            adapter = new RankNewAdapter(getActivity(), videos);
            adapter.setOnVideoClickListener(this);
            rvHot.setAdapter(adapter);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRankLoaded(QueryRankResp resp) {
        // Loading always stops, but only a non-empty video list replaces the grid contents. A null
        // response or an empty list keeps what was shown before and leaves mLayoutDefault hidden.
        hideLoading();
        if (resp != null && resp.getData() != null
                && resp.getData().getVideoList() != null && resp.getData().getVideoList().size() > 0) {
            rvHot.setVisibility(View.VISIBLE);
            videos.clear();
            videos.addAll(resp.getData().getVideoList());
            adapter.setNewData(videos);
        }
    }

    public void hideLoading() {
        // Skips the view changes when the view is unbound or the host activity is gone or
        // finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The grid and adapter are created before any request, so the adapter already exists when
        // onRankLoaded uses it.
        initRecyclerView();
        // When offline, only the default layout shows and nothing is requested; the retry button
        // repeats this check.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();

            if (mPresenter != null) {
                mPresenter.requestRankList(columnsId);
            }
        }
    }

    @Override
    public void initParam(Bundle data) {
        columnsId = data.getInt("data_columns_id", 0);
        this.from = data.getInt("data_from", 0);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rank_new, container, false);
    }

    /**
     * RecyclerView点击事件
     *
     * @param video Video
     */
    @Override
    public void onClick(Video video, int position) {
        if (video != null) {

            // The template branch needs both the matching show type and non-null template info,
            // otherwise the video falls through to the next branches. A template type of 5 picks
            // DynamicTemplateOperationActivity.
            if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                Intent intent;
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
            } else {
                // Every other video opens PlayerActivity, with columnsId passed as both the
                // columns id and the rank id.
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_columns_id", columnsId);
                intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
                intent.putExtra("data_rank_Id", columnsId);
                // Gravity wins over amuse. Show type 重力壁纸 or isGravity() sets only the gravity
                // flag, any other positive show type sets the amuse flag, and 0 without isGravity
                // sets neither.
                if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                    intent.putExtra("data_is_gravity", true);
                } else if (video.getDetailShowType() > 0) {
                    intent.putExtra("data_is_amuse", true);
                }
                intent.putExtra("data_module", EnumTabType.最热壁纸.getValue());
                intent.putExtra("data_module_log", EnumMouldLogType.榜单.getValue());
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_has_more", false);
                // The adapter's current list goes through WeakObjectCache under "data_video_list"
                // instead of as an intent extra.
                WeakObjectCache.getInstance().put("data_video_list", adapter.getData());
                launchActivity(intent);
            }
        }
    }

    /**
     * 启动新的界面
     *
     * @param intent Intent
     */
    public void launchActivity(@NonNull Intent intent) {
        // Starts through ArmsUtils, unlike the template and theme branches, which use the
        // fragment's own startActivity.
        ArmsUtils.startActivity(intent);
    }


    /**
     * Button点击事件
     *
     * @param view 点击事件View
     */
    @OnClick({R.id.btn_retry, R.id.layout_default})
    public void onViewClicked(View view) {
        // Bound to both btn_retry and layout_default, but only btn_retry acts; tapping the default
        // layout itself does nothing.
        int id = view.getId();
        if (id == R.id.btn_retry) {
            // Retry does nothing while offline. Online, it hides the default layout and requests
            // the same columnsId again.
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.requestRankList(columnsId);
                }
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerRankListComponent.builder()
                .appComponent(appComponent)
                .module(new RankListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 显示Loading动画
     */
    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

}

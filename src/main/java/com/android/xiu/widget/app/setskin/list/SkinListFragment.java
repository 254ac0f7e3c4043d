/*
 * Loads one page of skins for a column id and a data type taken from the fragment arguments.
 * Loading is done by a presenter injected through a Dagger component; the presenter reports back
 * through onVideosLoaded, hasMore and onError. The initial load, pull-to-refresh and retry call
 * dropDown, while load-more calls queryVideos, and each of these is skipped with llDefault shown
 * when the network is down. An item click opens a local photo or video picker for two special ids,
 * whose results come back in onActivityResult and lead to SkinSetActivity. Any other id opens
 * PlayerActivity after the presenter's list has been cached.
 */
package com.android.xiu.widget.app.setskin.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerSkinListComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.app.localfile.LocalVideoSelectActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.setskin.SkinSetActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.SkinListModule;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.setskin.list.SkinListView;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

public class SkinListFragment extends BaseFragment<SkinListPresenter> implements SkinListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private VideoListAdapter videoAdapter;
    /**
     * 专辑 ID
     */
    private int columnsId;
    /**
     * 1:动态壁纸 <br/>
     * 2:静态壁纸<br/>
     */
    private int dataType;
    /**
     * Holds the last value passed to hasMore, false until the first callback; the click handler
     * forwards it to the player as "data_has_more".
     */
    private boolean hasMoreData;

    /**
     * The argument keys must match the ones initParam reads back, or both values arrive as 0.
     */
    public static SkinListFragment newInstance(int columnsId, int dataType) {
        SkinListFragment fragment = new SkinListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        bundle.putInt("data_type", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSkinListComponent.builder().setAppComponent(appComponent).setModule(new SkinListModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skin_list, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // When offline, only the placeholder is shown and nothing loads until a refresh or retry;
        // when online, the first page is requested through dropDown.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

    }

    @Override
    public void initParam(Bundle parm) {
        try {
            // Bundle.getInt returns 0 for a missing key; a null bundle throws here, the exception
            // is caught, and both fields stay 0 with the presenter left unconfigured.
            dataType = parm.getInt("data_type");
            columnsId = parm.getInt("data_columns_id");
            if (mPresenter != null) {
                mPresenter.setColumnsId(columnsId);
                mPresenter.setSourceType(dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new HackGridLayoutManager(getActivity(), 2);
        manager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(manager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.I(this);
        refreshLayout.J(this);

        videoAdapter = new VideoListAdapter(getActivity(), 15);
        rvVideos.setAdapter(videoAdapter);

        // A null video is logged with an empty id and still triggers resetToColumnsDetail, but
        // opens nothing.
        videoAdapter.setItemClickListener((adapter, view, video, position) -> {
            Logger.info("neil", TAG + " OnItemClickListener ->  " + ((video != null) ? video.getId() : ""));
            LogReporter.getInstance().resetToColumnsDetail();
            if (video != null) {
                // Ids -2222 and -1111 open the photo and video pickers with request codes 292 and
                // 293; these codes must match the ones checked in onActivityResult.
                if (video.getId() == -2222) {
                    Intent photoIntent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
                    photoIntent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    startActivityForResult(photoIntent, 292);
                } else if (video.getId() == -1111) {
                    Intent videoIntent = new Intent(getActivity(), LocalVideoSelectActivity.class);
                    startActivityForResult(videoIntent, 293);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getValue());
                    intent.putExtra("data_is_amuse", true);
                    intent.putExtra("data_is_gravity", video.isGravity());
                    intent.putExtra("data_type", dataType);

                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.首页功能入口.getValue());
                        // The page index is read from the presenter at click time and is added
                        // only when a presenter exists.
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMoreData);
                    // Caching the list and launching run together on a background task, and
                    // cacheAndLaunch stores the list before it starts the activity.
                    AppExecutors.executeInBackground(() -> cacheAndLaunch(intent));
                }
            }
        });
    }

    private void cacheAndLaunch(Intent intent) {
        // Each launch overwrites the entry under "data_video_list" with the presenter's current
        // list.
        WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }


    @Override
    public void onVideosLoaded(int total, List<Video> videos, int pageIndex, int pageSize) {
        // A null or empty result shows the "暂无内容" label and does not touch the adapter, so earlier
        // items stay on screen; a non-empty page hides the label and passes its index and size to
        // the adapter.
        if (videos == null || videos.isEmpty()) {
            // The null checks cover callbacks that arrive after the binding's unbind has set these
            // view fields to null.
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无内容");
            }
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            videoAdapter.setNewData(videos, pageIndex, pageSize);
        }

        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    @Override
    public void hasMore(boolean isHasMore) {
        hasMoreData = isHasMore;
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            // When no further pages exist, h() is called in addition to the two calls made on
            // every result.
            if (!isHasMore) {
                refreshLayout.h();
            }
        }
    }

    @Override
    public void onError(Throwable errorMsg) {
        // A failed load shows the same empty label as an empty result.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }

    }




    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The video picker's result becomes a Video whose remote and local URLs are both the
        // chosen path; that Video is passed to SkinSetActivity, and the early return keeps the
        // photo branch from running.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK && data != null) { // 选择视频
            String localVideoPath = data.getStringExtra("key_select_video_url");
            Video video = new Video();
            video.setVideoUrl(localVideoPath);
            // Without a returned id, the current time in seconds is used; dividing milliseconds by
            // 1000 brings the value down to about a thousandth, so it fits below the int limit of
            // 2,147,483,647.
            video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
            video.setLocalUrl(localVideoPath);

            Intent intent = new Intent(getActivity(), SkinSetActivity.class);
            intent.putExtra("data", video);
            startActivity(intent);
            return;
        }
        if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) { // 选择图片
            List<String> selectedImageList = data.getStringArrayListExtra("key_widget_select_photo_list");
            // Only the first path is used, as both cover fields, which matches the picker having
            // been asked for at most one image; an empty or null list opens nothing.
            if (selectedImageList != null && selectedImageList.size() > 0) {
                Logger.info("neil", TAG + " -> select photo : " + selectedImageList.get(0));
                Video video = new Video();
                video.setCover(selectedImageList.get(0));
                video.setCoverStand(selectedImageList.get(0));
                video.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
                video.setType(EnumCollectQueryType.图片.getValue());

                Intent intent = new Intent(getActivity(), SkinSetActivity.class);
                intent.putExtra("data", video);
                startActivity(intent);
            }
        }
    }




    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline load-more is handled here without calling the presenter; online it calls
        // queryVideos, whereas initData and onRefresh call dropDown.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.queryVideos();
            }
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

    }



    @OnClick({R.id.tv_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                // Retry does something only when the network is up and a presenter exists; the
                // placeholder is hidden before the reload starts.
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        mPresenter.dropDown();
                    }
                }
                break;

        }
    }
}

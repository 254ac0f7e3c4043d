/*
 * Dialog showing a two-column grid of one kind of video chosen by pageType: favourites, local
 * files or hot videos. inflateView sets the title, prepares the list and starts the first load;
 * favourites and hot videos arrive in pages through ApiRepository and are appended to videos,
 * while local videos replace the adapter data in one go. Load-more requests re-enter loadData, and
 * tapping an item posts a VideoEvent on EventBus2 rather than closing the dialog.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.ApiRepository;

import accessibility.AccessibilityController;

import bus.EventBus2;

import app.listener.RequestCallback;

import app.event.VideoEvent;

import constants.PermissionConstants;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

import permission.PermissionChecker;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用视频列表弹窗
 *
 */
public class VideoListFragment extends BaseDialogView implements VideoListAdapter.ItemClickListener, OnLoadMoreListener {

    private View closeButton;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    private RecyclerView recyclerView;
    private VideoListAdapter adapter;
    /**
     * Next page to request; favourites start at 0, hot videos at 1 (set in inflateView), and it
     * advances only after a page that reports more.
     */
    private int pageIndex = 0;
    /**
     * Every remote item loaded so far, in arrival order; the adapter is handed the whole list plus
     * the range just added.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Start and length of the latest appended batch, e.g. with 10 items held and a page of 6,
     * firstNewIndex is 10 and newItemCount 6, leaving 16 in videos.
     */
    private int firstNewIndex;
    private int newItemCount;
    /**
     * Fixed at construction; inflateView, initRecyclerView and loadData read it to choose title,
     * refresh setup and data source.
     */
    private int pageType;

    public VideoListFragment(Activity activity, int pageType) {
        super(activity);
        this.pageType = pageType;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View inflateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_video_list, null);
        closeButton = view.findViewById(R.id.view_outside);
        titleView = view.findViewById(R.id.tv_title);
        refreshLayout = view.findViewById(R.id.id_smart_refresh_layout);
        emptyView = view.findViewById(R.id.render_error_panel);
        recyclerView = view.findViewById(R.id.video_list);
        // The hot-video branch also moves pageIndex to 1 before loadData runs, so its first
        // request is page 1.
        if (pageType == 2) {
            titleView.setText("我的喜欢");
            titleView.setCompoundDrawablesWithIntrinsicBounds(GlobalApp.getAppContext().getResources().getDrawable(R.mipmap.icon_auto_import_like_small), null, null, null);
        } else if (pageType == 3) {
            titleView.setText("本地视频");
            titleView.setCompoundDrawablesWithIntrinsicBounds(GlobalApp.getAppContext().getResources().getDrawable(R.mipmap.icon_auto_import_native_small), null, null, null);
        } else {
            pageIndex = 1;
            titleView.setText("热门视频");
            titleView.setCompoundDrawablesWithIntrinsicBounds(GlobalApp.getAppContext().getResources().getDrawable(R.mipmap.icon_auto_import_hot_small), null, null, null);
        }
        // The list must be set up before loadData, because the load callbacks write into adapter
        // and refreshLayout.
        initRecyclerView();
        loadData();
        closeButton.setOnClickListener(this);
        return view;
    }

    private void initRecyclerView() {
        // If any step throws, it is printed and the remaining steps are skipped, so adapter can
        // stay null; every later use of it checks for null.
        try {
            int spanCount = 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemViewCacheSize(10);
            adapter = new VideoListAdapter(getActivity(), 18);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(this);
            refreshLayout.j(false);
            if (pageType == 3) {//本地视频不用加载更多
                refreshLayout.G(false);
            } else {
                refreshLayout.G(true);
            }
            refreshLayout.J(this);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void loadData() {
        // pageType 1 pages hot videos, 2 pages favourites, and any other value goes to local
        // files, gated on storage access.
        if (pageType == 1) {//热门视频
            loadHotVideos();
        } else if (pageType == 2) {//我的喜欢
            loadFavoriteVideos();
        } else {//本地视频
            // When AccessibilityController already reports basic permission the storage request is
            // skipped; otherwise local loading waits for the PermissionChecker result.
            boolean showAccess = !AccessibilityController.getInstance().hasBasicPermission();
            if (!showAccess) {
                loadLocalVideos();
            } else {
                PermissionChecker.with(activity)
                        .runtime()
                        .permission(PermissionConstants.PermissionKeys.STORAGE)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            }
        }
    }

    private void onPermissionGranted(List<String> value) {
        loadLocalVideos();
    }

    /**
     * Denial leaves the list empty, shows the empty panel and asks the user by toast to enable
     * storage access.
     */
    private void onPermissionDenied(List<String> value) {
        if (null != emptyView) emptyView.setVisibility(View.VISIBLE);
        ToastHelper.getInstance().showToastText("请开启存储权限");
    }

    /**
     * 加载本地已下载视频
     */
    private void loadLocalVideos() {
        StorageDirs.getLocalVideos(GlobalApp.getAppContext(), false, new RequestCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> value) {
                Logger.info("alex", "onSuccess : " + value.size());
                // The list is passed to updateAdapter through runOnMainDelayed with no delay
                // instead of touching views inside the storage callback.
                AppExecutors.runOnMainDelayed(() -> updateAdapter(value), 0L);
            }

            @Override
            public void onError(String error) {
                Logger.info("alex", "onError : " + error);
                if (null != refreshLayout) {
                    refreshLayout.e();
                }
            }

            private void updateAdapter(List<Video> value) {
                // Local results replace the adapter data wholesale; an empty list shows the empty
                // panel instead.
                if (null != adapter && value.size() > 0) {
                    adapter.setNewData(value);
                } else {
                    if (null != emptyView) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void loadFavoriteVideos() {
        new ApiRepository().queryCollectedVideos(pageIndex, new RequestCallback<QueryVideoResp>() {
            @Override
            public void onSuccess(QueryVideoResp value) {
                // An empty page shows the empty panel only when nothing has loaded yet, and
                // still finishes the load.
                if (value.getData().size() > 0) {
                    firstNewIndex = videos.size();
                    videos.addAll(value.getData());
                    newItemCount = videos.size() - firstNewIndex;
                    if (null != adapter) {
                        adapter.setNewData(videos, firstNewIndex, newItemCount);
                    }
                    // pageIndex advances only when has_more is true; otherwise any further
                    // loadData repeats the same page number.
                    onLoadFinished(value.has_more());
                    if (value.has_more()) {
                        pageIndex += 1;
                        Logger.info("alex", " -> mCurrPageIndex:" + pageIndex);
                    }
                } else {
                    if (null != emptyView && videos.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    onLoadFinished(value.has_more());
                }
            }

            @Override
            public void onError(String error) {
                // A failed request leaves videos and pageIndex unchanged, so the next load-more
                // asks for the same page again.
                if (null != refreshLayout) {
                    refreshLayout.e();
                }
            }
        });
    }

    private void loadHotVideos() {
        new ApiRepository().queryAutoHotVideos(pageIndex, new RequestCallback<QueryVideoResp>() {
            @Override
            public void onSuccess(QueryVideoResp value) {
                // Unlike favourites, an empty hot page is appended as zero items and never shows
                // the empty panel.
                firstNewIndex = videos.size();
                videos.addAll(value.getData());
                newItemCount = videos.size() - firstNewIndex;
                if (null != adapter) {
                    adapter.setNewData(videos, firstNewIndex, newItemCount);
                }
                onLoadFinished(value.has_more());
                if (value.has_more()) {
                    pageIndex += 1;
                    Logger.info("alex", " -> mCurrPageIndex:" + pageIndex);
                }
            }

            @Override
            public void onError(String error) {
                if (null != refreshLayout) {
                    refreshLayout.e();
                }
            }
        });
    }

    @Override
    void onViewClicked(View view) {
        // Clicks reaching this handler always dismiss; inflateView registers only closeButton with
        // this listener.
        dismissDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, no request is sent; b and e are called on the passed layout, which is this
        // method's parameter, not the field of the same name.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            refreshLayout.b();
            refreshLayout.e();
            return;
        }
        loadData();
    }

    /**
     * Runs after each successful favourites or hot response; e is called on the layout first, then
     * G(true) or h depending on hasMore.
     */
    public void onLoadFinished(boolean hasMore) {
        if (null != refreshLayout) {
            refreshLayout.e();
            if (hasMore) {
                refreshLayout.G(true);
            } else {
                refreshLayout.h();
            }
        }
    }

    @Override
    public void onItemClick(VideoListAdapter adapter, View view, Video item, int position) {
        // Null items are ignored; the dialog stays open, and the chosen video travels only as a
        // VideoEvent on EventBus2.
        if (null != item) {
            Logger.info("alex", " -> onItemClick : " + item.toString());
            EventBus2.getInstance().post(new VideoEvent(item));
        }
    }
}

/*
 * Shows a grid of local videos so the user can pick one. Picking one sends its URL and id back to
 * the host activity as RESULT_OK and finishes that activity. initData either asks for storage
 * permission through PermissionChecker or asks the presenter to reload at once, and the presenter
 * answers through showVideos. showVideos moves to the UI thread and fills the grid, with a second
 * scan in some cases. mPresenter must be injected by setupFragmentComponent before initData,
 * because initRecyclerView uses it without a null check. llDefault is shown when permission is
 * denied or the network is unavailable.
 */
package com.android.xiu.widget.app.localfile.videoselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.SelectVideoModule;
import app.injection.DaggerSelectVideoComponent;
import app.permission.PhoneStoragePermission;
import app.ui.adapter.LocalVideoGridAdapter;

import accessibility.AccessibilityController;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listener.RequestCallback;

import constants.PermissionConstants;

import app.device.RomUtils;

import localvideo.SelectVideoView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import permission.PermissionChecker;

import app.util2.NetworkMonitor;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class SelectVideoFragment extends BaseFragment<SelectVideoPresenter> implements SelectVideoView,
    OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.gv_video) GridView gv_video;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.llDefault) LinearLayout llDefault;
    @BindView(R.id.llEmpty) LinearLayout llEmpty;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    /**
     * Created in initRecyclerView, so it is null before initData. Every list that is shown reaches
     * it through setVideos in showVideos3.
     */
    private LocalVideoGridAdapter videoAdapter;


    /**
     * The arguments bundle stays empty, and initParam ignores it.
     */
    public static SelectVideoFragment newInstance() {
        SelectVideoFragment fragment = new SelectVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vrecorder_select, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the view. inject fills mPresenter, and every later
        // presenter call depends on it.
        DaggerSelectVideoComponent.builder()
            .appComponent(appComponent)
            .setModule(new SelectVideoModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initParam(Bundle parameters) {
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // Without basic permission, the storage permission is requested at runtime: if granted,
        // refreshVideos reloads; if denied, showPermissionHint runs. With permission, the
        // presenter reloads directly.
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            PermissionChecker.with(this)
                .runtime().permission(PermissionConstants.PermissionKeys.STORAGE)
                .onGranted(this::refreshVideos)
                .onDenied(this::showPermissionHint)
                .start();
        } else {
            if (mPresenter != null) {
                mPresenter.dropDown();
            }

        }
    }

    /**
     * The granted permission list is ignored; this only starts a fresh load.
     */
    private void refreshVideos(List permissions) {
        if (mPresenter != null) {
            mPresenter.dropDown();
        }
    }


    /**
     * The null check guards against the callback arriving after the views were cleared by unbind.
     */
    private void showPermissionHint(List permissions) {

        ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        if (null != llDefault) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 263 is the request code that openPicker uses for the permission intent. Permission is
        // checked again here because resultCode is never inspected.
        if (requestCode == 263) {
            //申请成功
            if (AccessibilityController.getInstance().hasBasicPermission()) {
                if (null != llDefault) {
                    llDefault.setVisibility(View.GONE);
                }
                if (mPresenter != null) {
                    mPresenter.dropDown();
                }
            }


        }
    }


    /**
     * The signature matches the adapter's item click listener. A null video or a detached fragment
     * returns without doing anything. The two extra keys are what the caller reads back.
     */
    private void returnSelectedVideo(LocalVideoGridAdapter adapter, View itemView, Video video) {

        if (video == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        Intent intent = new Intent();

        intent.putExtra("key_select_video_url", video.getVideoUrl());
        intent.putExtra("key_select_video_id", video.getId());

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    private void initRecyclerView() {

        refreshLayout.I(this);
        refreshLayout.J(this);
        // The adapter starts on whatever list the presenter holds right now, which is the empty
        // ArrayList from its constructor on the first call.
        videoAdapter = new LocalVideoGridAdapter(getActivity(), mPresenter.getVideos());
        gv_video.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this::returnSelectedVideo);
    }

    /**
     * The presenter's scan callback may arrive off the main thread, so the work is posted to the
     * UI thread. If the fragment is detached, the list is dropped silently.
     */
    @Override
    public void showVideos(List<Video> list) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {

                    handleVideos(list);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the list and stops loading more. When the list size equals
     * RomUtils.getHouseKeeperDelay(), a second scan with the flag true runs, and its
     * result replaces both the grid and the presenter's list. If that scan fails, the first list
     * stays.
     */
    private void handleVideos(List<Video> list) {

        onSuccess(list);
        hasMore(false);
        // For example, if getHouseKeeperDelay returns 50, a first list of 50 videos triggers the
        // second scan, but a list of 49 does not.
        if (null != list && list.size() == RomUtils.getHouseKeeperDelay()) {

            StorageDirs.getLocalVideos(GlobalApp.getContext(), true, new RequestCallback<List<Video>>() {

                // Runs on the UI thread. It also stores the list in the presenter so that
                // getVideos matches what the grid shows.
                private void updateVideos(List<Video> list) {

                    showVideos3(list);
                    hasMore(false);

                    if (mPresenter != null) {
                        mPresenter.setVideos(list);
                    }
                }

                @Override public void onSuccess(List<Video> list) {

                    if (getActivity() != null) {

                        getActivity().runOnUiThread(() -> updateVideos(list));

                    }
                }

                @Override public void onError(String msg) {
                }
            });
        }
    }

    /**
     * A non-empty list hides the empty panel and goes to the adapter. A null or empty list shows
     * the no-videos text, and the adapter keeps its previous contents. Either way, refreshLayout.b
     * and e are called afterwards.
     */
    public void showVideos3(List<Video> videos) {

        if (videos != null && !videos.isEmpty()) {

            if (null != llEmpty) {
                llEmpty.setVisibility(View.GONE);
            }
            videoAdapter.setVideos(videos);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.local_no_videos);
        }

        if (null != refreshLayout) {

            refreshLayout.b();
            refreshLayout.e();
        }

    }

    /**
     * handleVideos always passes false here.
     */
    public void hasMore(boolean hasMore) {

        if (null != refreshLayout) {
            refreshLayout.b();
            refreshLayout.e();
            if (!hasMore) {
                refreshLayout.h();//将不会再次触发加载更多事件
            }
        }
    }

    /**
     * No data is loaded here; this only switches llDefault according to network availability.
     */
    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
        }
    }

    /**
     * A reload happens only when the network is available, even though the scan reads local
     * storage.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    /**
     * Shows the list through showVideos3 without calling hasMore.
     */
    public void onSuccess(List<Video> videoList) {

        showVideos3(videoList);

    }

    /**
     * The binding also routes clicks on llDefault here, but only ivBack leads to any action.
     */
    @OnClick({R.id.ivBack, R.id.llDefault}) public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            openPicker();
        }
    }

    private void openPicker() {

        try {
            PhoneStoragePermission permission = new PhoneStoragePermission();
            // The guide description is set from the value of getIconResId, as written.
            permission.setGuideDescFromRes(permission.getIconResId());
            Intent intent = permission.getIntent();
            // the result of this request is handled in onActivityResult
            startActivityForResult(intent, 263);

            // A second activity is started right after the first, with request code 111.
            // onActivityResult has no branch for 111, and any Throwable is only printed.
            intent = permission.buildGuideIntent();
            startActivityForResult(intent, 111);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }
}

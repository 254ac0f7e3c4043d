/*
 * Shows the device's local videos in a grid and opens a tapped video in PhotoVideoActivity.
 * Arguments arrive through initParam, which passes the tab type and search values to
 * LocalVideoPresenter, and through initData, which reads the audio info and then asks the
 * presenter to load with dropDown when the network is up. The presenter answers through
 * showVideos, which moves to the UI thread and fills the adapter. It may also run a second
 * StorageDirs query whose result replaces both the grid and the presenter's list. Activity
 * results, retry clicks, pull-to-refresh and RefreshEvent posts can all restart loading through
 * dropDown.
 */
package com.android.xiu.widget.app.localfile.video;

import org.simple.eventbus.EventBus;

import app.ui.adapter.LocalVideoGridAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import app.listener.RequestCallback;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.IRingInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.device.RomUtils;

import app.di.LocalVideoModule;

import com.jess.arms.utils.ArmsUtils;

import app.event.RefreshEvent;
import app.event.StateEvent;

import app.injection.LocalVideoComponent;

import java.util.List;

import app.localvideo.LocalVideoView;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.RingtoneSetter;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.NetworkMonitor;
import app.util2.StorageDirs;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 本地视频列表
 *
 */
public class LocalVideoFragment extends BaseFragment<LocalVideoPresenter> implements LocalVideoView,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * These values come from the fragment arguments in initParam and initData and are not changed
     * afterwards. Most are only forwarded as extras when a video is opened; columnsId also decides
     * which tabs reload.
     */
    private int from;
    private int productType;
    private String relatedTopic;
    private int relatedTopicId;
    private int columnsId;
    private int relatedId;
    protected boolean jumpFromHotTopic = false;

    @BindView(R.id.gv_video)
    GridView gv_video;
    private LocalVideoGridAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_default)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_sub)
    TextView tvEmptySub;

    @BindView(R.id.btn_go_home)
    Button mGoMainBtn;

    @BindView(R.id.tv_select_tip)
    TextView mTextSelectTip;

    /**
     * Puts the word "视频" into the m_select_tip format string. Any failure, such as a missing
     * resource or a bad format, is printed and swallowed so setup can continue.
     */
    private void showSelectTip() {
        try {
            if (mTextSelectTip != null) {
                mTextSelectTip.setText(String.format(GlobalApp.getContext().getString(R.string.m_select_tip), "视频"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the data_audio_info argument. When present, each opened video is marked as having
     * changed music, with this ring's URL as both its audio and AAC URL, and the info is sent on
     * to PhotoVideoActivity.
     */
    private IRingInfo audioInfo;

    /**
     * A null video does nothing. Otherwise the video is renamed to its own URL, its time name and
     * name are cleared, and its production type is set to 1. It is then stored as AppState's
     * current video before the activity starts, so the next screen reads these edited values. The
     * result comes back with request code 1, which onActivityResult does not handle by code.
     */
    private void onVideoClicked(LocalVideoGridAdapter adapter, View view, final Video video) {
        if (video != null) {
            video.renameFile(video.getVideoUrl());

            Intent intent = new Intent(getActivity(), PhotoVideoActivity.class);
            intent.putExtra("data_module", columnsId);
            intent.putExtra("jump_from_hot_topic_activity", jumpFromHotTopic);
            intent.putExtra("data_related_topic", relatedTopic);
            intent.putExtra("data_related_topic_id", relatedTopicId);
            video.setTimeName(null);
            video.setName(null);
            video.setProductionType(1);
            if(audioInfo != null) {
                video.setChangeMusic(true);
                video.setAudioUrl(audioInfo.getRingUrl());
                video.setAacUrl(audioInfo.getRingUrl());
                intent.putExtra("data_audio_info", audioInfo);
                intent.putExtra("data_related_id", relatedId);
                intent.putExtra("data_play_audio", true);
            }
            AppState.getInstance().setCurrentVideo(video);
            intent.putExtra("data_columns_id", mPresenter.getTabType());// 当前Tab
            intent.putExtra("data_from", from);
            intent.putExtra("data_ev_path", "ev.columns.detail");
            // Falls back to 創作_本地视频 when productType is not positive. For example, with no
            // arguments bundle productType stays 0, so the fallback value is sent.
            intent.putExtra("data_product_type", productType > 0 ? productType : EnumProductionType.创作_本地视频.getValue());
            startActivityForResult(intent, 1);

            // Logs the selection against the current column after the activity has been started.
            new LogReporter.LogBuilder(LogReporter.getInstance())
                    .self()
                    .setPath("ev.create.detail")
                    .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                    .pcolumnsId(columnsId)
                    .urlType("save_columns_log")
                    .appendPath("select_video")
                    .send();
        }
    }

    /**
     * Runs on the UI thread, through showVideos. The list is shown at once and hasMore(false) is
     * applied. Only when the list's size equals RomUtils.getHouseKeeperDelay() is StorageDirs
     * asked again, with true. That second result replaces the grid and the presenter's list, so
     * the adapter and the presenter stay in step.
     */
    private void loadVideoList(List<Video> list) {
        onSuccess(list);
        hasMore(false);
        if (list != null && list.size() == RomUtils.getHouseKeeperDelay()) {
            // The callback posts applyVideos through runOnUiThread so the views are touched on the
            // UI thread. If the fragment has no activity by then, the result is dropped. Errors
            // are ignored and leave the first list showing.
            StorageDirs.getLocalVideos(GlobalApp.getContext(), true, new RequestCallback<List<Video>>() {

                private void applyVideos(List<Video> list) {
                    showVideos2(list);
                    hasMore(false);
                    if (mPresenter != null) {
                        mPresenter.setVideos(list);
                    }
                }

                @Override
                public void onSuccess(List<Video> list) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> applyVideos(list));
                    }
                }

                @Override
                public void onError(String e) {

                }
            });
        }
    }

    /**
     * Must run before any load, because showVideos2 writes straight into this adapter. The adapter
     * starts with the presenter's list as it is at this moment; later lists reach the grid only
     * through adapter.setVideos.
     */
    private void initRecyclerView() {
        refreshLayout.I(this);
        refreshLayout.J(this);
        adapter = new LocalVideoGridAdapter(getActivity(), mPresenter.getVideos());
        gv_video.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, video) -> onVideoClicked(adapter, view, video));
    }

    /**
     * A null or empty list shows the empty layout with the video_empty text and hides the select
     * tip, but leaves the adapter's old contents in place. Otherwise the empty layout is hidden
     * and the adapter gets the new list. In both cases b and e are then called on the refresh
     * layout.
     */
    public void showVideos2(@Nullable List<Video> list) {
        if (list == null || list.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(R.string.video_empty);
            if(mTextSelectTip != null) mTextSelectTip.setVisibility(View.GONE);
        } else {
            if (llEmpty != null) llEmpty.setVisibility(View.GONE);
            adapter.setVideos(list);
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Calls b and e as showVideos2 does, and h as well when has is false. Every call in this class
     * passes false.
     */
    public void hasMore(boolean has) {
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!has) {
                refreshLayout.h();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            audioInfo = (IRingInfo) getArguments().getSerializable("data_audio_info");
            relatedId = getArguments().getInt("data_related_id");
            productType = getArguments().getInt("data_product_type", EnumProductionType.未知.getValue());
        }
        showSelectTip();
        initRecyclerView();
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            if(mTextSelectTip != null) mTextSelectTip.setVisibility(View.GONE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();//获取视频
        }
    }

    @Override
    public void initParam(Bundle bundl) {
        try {
            columnsId = bundl.getInt("data_columns_id", EnumTabType.本地视频.getValue());
            from = bundl.getInt("data_from");
            jumpFromHotTopic = bundl.getBoolean("jump_from_hot_topic_activity", false);
            relatedTopic = bundl.getString("data_related_topic");
            relatedTopicId = bundl.getInt("data_related_topic_id", 0);
            String keyword = bundl.getString("data_search_keyword");
            int keywordId = bundl.getInt("data_search_keyword_id");
            if (mPresenter != null) mPresenter.setSearchParams(columnsId, keywordId, keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_local_video, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        LocalVideoComponent.builder()
                .appComponent(appComponent)
                .module(new LocalVideoModule(this))
                .build()
                .inject(this);
    }

    public void killMyself() {
        com.jess.arms.mvp.c_2.b(this);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showVideos(@Nullable List<Video> list) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> loadVideoList(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((columnsId == EnumTabType.收藏.getValue()) || (columnsId == EnumTabType.我设置的来电秀.getValue() || columnsId == EnumTabType.锁屏.getValue()) || columnsId == EnumTabType.壁纸.getValue() && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.dropDown();//获取视频
                return;
            }
        }
        // Request 996 clears the guide-dismissed flag and calls RingtoneSetter. Request 997 sets
        // the flag and calls RingSetManager with -2, then posts the Boolean result as a
        // StateEvent. Any other request code does nothing here.
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        }else if(requestCode == 997){
            GuideConfigStore.getInstance().setGuideDismissed(true);
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void dismiss() {

                }

                @Override
                public void onAction(int progress) {

                }

                @Override
                public void onResult(Boolean ret) {
                    EventBus.getDefault().post(new StateEvent(ret));
                }
            });
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (columnsId == EnumTabType.收藏.getValue() || (columnsId == EnumTabType.我设置的来电秀.getValue() || columnsId == EnumTabType.锁屏.getValue()) || columnsId == EnumTabType.壁纸.getValue()) {
            if (mPresenter != null) mPresenter.dropDown();//获取视频
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            if(mTextSelectTip != null) mTextSelectTip.setVisibility(View.GONE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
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
            if (mPresenter != null) mPresenter.dropDown();//获取视频
        }
    }

    public void onSuccess(@Nullable List<Video> list) {
        showVideos2(list);
    }

    @OnClick({R.id.retry_button, R.id.btn_default, R.id.btn_go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry_button:
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null){
                    llDefault.setVisibility(View.GONE);
                    mPresenter.dropDown();//获取视频
                }
                break;
            case R.id.btn_default:
                break;
            case R.id.btn_go_home:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("key_to_home_page", true);
                launchActivity(intent);
                killMyself();
                break;
        }
    }
}

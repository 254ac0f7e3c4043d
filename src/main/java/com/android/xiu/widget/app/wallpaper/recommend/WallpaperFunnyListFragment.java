/*
 * Shows a paged, pull-to-refresh list of Video items whose content source is chosen by the integer
 * dataType read from the fragment arguments. Injection supplies the presenter, initParam passes it
 * the columns id and list type, and initData builds the RecyclerView and adapter, then asks the
 * presenter for the first page unless the network is down. The FunnyListView callbacks showVideos,
 * hasMore and onError toggle the empty view and settle the refresh layout, while refresh and
 * load-more gestures go back to the presenter. Tapping an item opens a screen chosen by the
 * video's detail show type; for the player it adds list-context extras and puts the presenter's
 * list into WeakObjectCache.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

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

import app.injection.DaggerWallpaperFunnyListComponent;

import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.inputskin.InputSkinSetActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.WallpaperFunnyModule;

import app.wallpaper.funny.FunnyListView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

/**
 * Implements FunnyListView and both refresh-layout listener interfaces, so one instance is both
 * the view callback target and the gesture handler.
 */
public class WallpaperFunnyListFragment extends BaseFragment<WallpaperFunnyListPresenter> implements FunnyListView, OnLoadMoreListener,
        OnRefreshListener {

    /**
     * These five views are assigned by WallpaperFunnyListFragment_ViewBinding and set back to null
     * by its unbind, which is why several callbacks check them for null before use.
     */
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

    /**
     * List type code from "data_type"; it selects the adapter variant, the first load in initData,
     * the query in onLoadMore and the extras sent on item click.
     */
    private int dataType;

    /**
     * Read from "data_columns_id"; newInstance never stores it, so a fragment made there reads
     * Bundle's default of 0.
     */
    private int columnsId;

    /**
     * Only forwarded to the player as "data_amuse_location"; 0 when the argument is absent.
     */
    private int amuseLocation;

    /**
     * Last value given to hasMore, false until the first call; sent as "data_has_more" when
     * opening the player.
     */
    private boolean moreAvailable;

    private VideoListAdapter videoAdapter;

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // The module is built from this fragment and inject(this) fills its injected members;
        // mPresenter is still null-checked throughout below.
        DaggerWallpaperFunnyListComponent
                .builder()
                .setAppComponent(appComponent)
                .setWallpaperFunnyListModule(new WallpaperFunnyModule(this))
                .build()
                .inject(this);
    }

    /**
     * Only "data_type" is stored, so callers needing a columns id or amuse location must add those
     * arguments themselves, or initParam reads 0 for both.
     */
    public static WallpaperFunnyListFragment newInstance(int dataType) {
        WallpaperFunnyListFragment fragment = new WallpaperFunnyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_type", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A null bundle makes getInt throw, which is caught here, leaving all three fields at 0
        // and the presenter unconfigured.
        try {
            dataType = bundle.getInt("data_type");
            columnsId = bundle.getInt("data_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");
            // The presenter gets the columns id and list type only if it already exists at this
            // point.
            if (mPresenter != null) {
                mPresenter.setColumnsId(columnsId);
                mPresenter.setListType(dataType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_wallpaper_recommend, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before any load request, because showVideos writes into
        // videoAdapter.
        initRecyclerView();
        // Offline: show ll_default and request nothing, so a later refresh, load-more or retry tap
        // has to start the load.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // The 今日主推 list starts from loadCachedList; every other type starts from dropDown,
                // the same call onRefresh makes.
                if (dataType == EnumListType.今日主推.getCode()) {
                    mPresenter.loadCachedList();
                } else {
                    mPresenter.dropDown();
                }
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(gridLayoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.I(this);
        refreshLayout.J(this);
        // The adapter's second argument depends on the list type: AI绘画相关作品 gives 6, 朋友圈背景 19, 键盘皮肤
        // 20 and every other type 15.
        if (dataType == EnumListType.AI绘画相关作品.getCode()) {
            videoAdapter = new VideoListAdapter(getActivity(), 6);
        } else if (dataType == EnumListType.朋友圈背景.getCode()) {
            videoAdapter = new VideoListAdapter(getActivity(), 19);
        } else if (dataType == EnumListType.键盘皮肤.getCode()) {
            videoAdapter = new VideoListAdapter(getActivity(), 20);
        } else {
            videoAdapter = new VideoListAdapter(getActivity(), 15);
        }
        rvVideos.setAdapter(videoAdapter);
        videoAdapter.setItemClickListener((adapter, view, video, position) -> {
            onVideoItemClick(adapter, view, video, position);
        });
    }

    private void onVideoItemClick(VideoListAdapter adapter, View view, Video video, int position) {
        // Logging and the LogReporter reset come before the null check, so both run even when the
        // tapped video is null.
        Logger.info("dev", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
        LogReporter.getInstance().resetToColumnsDetail();
        if (video == null) {
            return;
        }
        // Routing checks run in order and the first match returns: 创作模版 with template info, then
        // 主题 with subject info, then 键盘皮肤; a 创作模版 or 主题 video whose info object is null falls
        // through to the player path.
        if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
            Intent intent;
            // Template type 5 opens the dynamic template screen, any other type the regular one;
            // both receive the template info as "data".
            if (video.getCreateTemplateInfo().getType() == 5) {
                intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
            } else {
                intent = new Intent(getActivity(), TemplateOperationActivity.class);
            }
            intent.putExtra("data", video.getCreateTemplateInfo());
            startActivity(intent);
            return;
        }
        if (video.getDetailShowType() == EnumShowType.主题.getValue() && video.getSubjectInfo() != null) {
            Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
            intent.putExtra("data", video.getSubjectInfo());
            startActivity(intent);
            return;
        }
        if (video.getDetailShowType() == EnumShowType.键盘皮肤.getValue()) {
            Intent intent = new Intent(getActivity(), InputSkinSetActivity.class);
            // The keyboard skin screen receives the whole Video rather than a sub-object.
            intent.putExtra("data", video);
            startActivity(intent);
            return;
        }
        // Default path: the player gets the video id plus this list's columns id and amuse
        // location.
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_video_id", video.getId());
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_amuse_location", amuseLocation);
        // The gravity flag is checked first; a show type of 0 or less with no gravity sets neither
        // flag.
        if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
            intent.putExtra("data_is_gravity", true);
        } else if (video.getDetailShowType() > 0) {
            intent.putExtra("data_is_amuse", true);
        }
        // The pcolumns id follows the list type, and types not named here, such as 键盘皮肤, fall into
        // the 趣味 branch. For 视频彩铃 the id is 动态壁纸 and data_is_amuse is set true whatever the show
        // type gave.
        if (dataType == EnumListType.视频彩铃.getCode()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
            intent.putExtra("data_is_amuse", true);
        } else if (dataType == EnumListType.今日主推.getCode() || dataType == EnumListType.功能榜单.getCode()) {
            //今日主推进详情统计今日主推
            intent.putExtra("data_pcolumns_id", EnumTabType.今日主推.getValue());
        } else if (dataType == EnumListType.AI绘画相关作品.getCode()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.AI绘画作品.getValue());
        } else if (dataType == EnumListType.首页功能入口.getCode() || dataType == EnumListType.朋友圈背景.getCode()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.首页功能入口.getValue());
        } else if (dataType == EnumListType.时间渐变壁纸.getCode()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.时间壁纸.getValue());
        } else if (dataType == EnumListType.微信昵称.getCode()) {
            intent.putExtra("data_pcolumns_id", EnumTabType.微信昵称.getValue());
        } else {
            //趣味进详情统计趣味
            intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
        }
        // data_module and data_page_index are added only when the presenter exists; the module
        // mapping matches the pcolumns mapping except that 视频彩铃 maps to 视频彩铃 instead of 动态壁纸.
        if (mPresenter != null) {
            if (dataType == EnumListType.视频彩铃.getCode()) {
                intent.putExtra("data_module", EnumTabType.视频彩铃.getValue());
            } else if (dataType == EnumListType.今日主推.getCode() || dataType == EnumListType.功能榜单.getCode()) {
                intent.putExtra("data_module", EnumTabType.今日主推.getValue());
            } else if (dataType == EnumListType.AI绘画相关作品.getCode()) {
                intent.putExtra("data_module", EnumTabType.AI绘画作品.getValue());
            } else if (dataType == EnumListType.首页功能入口.getCode() || dataType == EnumListType.朋友圈背景.getCode()) {
                intent.putExtra("data_module", EnumTabType.首页功能入口.getValue());
            } else if (dataType == EnumListType.时间渐变壁纸.getCode()) {
                intent.putExtra("data_module", EnumTabType.时间壁纸.getValue());
            } else if (dataType == EnumListType.微信昵称.getCode()) {
                intent.putExtra("data_module", EnumTabType.微信昵称.getValue());
            } else {
                //趣味
                intent.putExtra("data_module", EnumTabType.趣味.getValue());
            }
            intent.putExtra("data_page_index", mPresenter.getPageIndex());
        }
        // Seven list types log under 壁纸; the rest, including 微信昵称 and 键盘皮肤, log under 趣味. Example:
        // a 微信昵称 list and a video with show type 0 and no gravity give pcolumns and module 微信昵称,
        // module log 趣味, and no gravity or amuse flag.
        if (dataType == EnumListType.视频彩铃.getCode() || dataType == EnumListType.今日主推.getCode()
                || dataType == EnumListType.功能榜单.getCode() || dataType == EnumListType.AI绘画相关作品.getCode()
                || dataType == EnumListType.首页功能入口.getCode() || dataType == EnumListType.时间渐变壁纸.getCode()
                || dataType == EnumListType.朋友圈背景.getCode()) {
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        } else {
            //趣味
            intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
        }
        intent.putExtra("data_has_more", moreAvailable);
        // Caching the list and starting the activity run on a background executor, in that order,
        // so the list is stored before the player is launched.
        AppExecutors.executeInBackground(() -> saveVideoListAndLaunch(intent));
    }

    private void saveVideoListAndLaunch(Intent intent) {
        // Requires mPresenter to be set; its current list is put under "data_video_list".
        WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Starts the activity through ArmsUtils instead of the fragment's own startActivity used by
     * the other routes.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the empty state with the 暂无内容 text only while the views are still bound, then
        // makes the same two refresh-layout calls as showVideos.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        refreshLayout.b();
        refreshLayout.e();
    }

    @Override
    public void showVideos(int fileType, List<Video> videos, int crtPage, int totalPages) {
        // A null or empty page shows the empty state and leaves the adapter's current items in
        // place; a non-empty one hides it and gives the items and page numbers to the adapter.
        if (videos == null || videos.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            videoAdapter.setNewData(videos, crtPage, totalPages);
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    @OnClick({R.id.btnEmptyRetry, R.id.ll_default})
    public void onViewClicked(View view) {
        // Both bound views route here, but only the retry button acts, and only when online with a
        // presenter; tapping ll_default does nothing.
        if (view.getId() == R.id.btnEmptyRetry && NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
            llDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    @Override
    public void hasMore(boolean moreAvailable) {
        // Stored before touching the layout, so a later item tap sends the latest value even after
        // the views are unbound.
        this.moreAvailable = moreAvailable;
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            // h() is called only when no more pages are available.
            if (!moreAvailable) {
                refreshLayout.h();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The layout used in this method is the parameter, which shadows the field of the same
        // name.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // Each list type has its own next-page query; 首页功能入口, 朋友圈背景 and 键盘皮肤 share
                // queryHomeEnterVideos, and unnamed types such as 功能榜单 and 时间渐变壁纸 use
                // queryAmuseVideos.
                if (dataType == EnumListType.视频彩铃.getCode()) {
                    mPresenter.queryVrbtVideos();
                } else if (dataType == EnumListType.今日主推.getCode()) {
                    mPresenter.queryTodayVideos();
                } else if (dataType == EnumListType.AI绘画相关作品.getCode()) {
                    mPresenter.queryAiPaintVideos();
                } else if (dataType == EnumListType.首页功能入口.getCode() || dataType == EnumListType.朋友圈背景.getCode() ||
                        dataType == EnumListType.键盘皮肤.getCode()) {
                    mPresenter.queryHomeEnterVideos();
                } else if (dataType == EnumListType.微信昵称.getCode()) {
                    mPresenter.queryNicknameVideos();
                } else {
                    mPresenter.queryAmuseVideos();
                }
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
                // Refresh always calls dropDown, even for 今日主推, which initData starts with
                // loadCachedList instead.
                mPresenter.dropDown();
            }
        }
    }
}

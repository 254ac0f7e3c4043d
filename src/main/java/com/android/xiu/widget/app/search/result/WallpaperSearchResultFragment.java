/*
 * Shows wallpaper search results in a three-column grid and falls back to a second, recommended
 * grid when the search returns nothing or fails. Arguments from newInstance are read in initParam
 * and passed to the presenter; initData and onRefresh then request the first page with dropDown,
 * and onLoadMore requests further pages with search. The presenter answers through showVideos,
 * showMoreVideos, hasMore, showJumpInfo and onError. Whether ll_empty is visible decides which
 * list a load-more feeds and whether the recommend layout follows hasMore. Item clicks open the
 * player and hand over the presenter's video list through WeakObjectCache.
 */
package com.android.xiu.widget.app.search.result;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.injection.DaggerWallpaperSearchResultComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.rank.RankActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.search.want.UserWantEditActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.JumpInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.VideoListNewAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.WallpaperSearchResultModule;

import debug.DebugLog;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.RefreshKeywordEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.wallpaper.search.SearchResultView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

import app.analytics.EventTracker;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

public class WallpaperSearchResultFragment extends BaseFragment<WallpaperSearchResultPresenter> implements SearchResultView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recommend_refresh_layout)
    SmartRefreshLayout recommendRefreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.rv_recommend_videos)
    RecyclerView rvRecommendVideos;

    /**
     * Last value reported through hasMore; it is sent to the player as data_has_more so that
     * screen knows whether more pages exist.
     */
    private boolean hasMoreData;

    /**
     * videoAdapter is built in initRecyclerView. recommendAdapter stays null until
     * initRecommendRecyclerView runs, which happens only after a search error or on a load-more
     * while ll_empty is visible.
     */
    private VideoListNewAdapter videoAdapter, recommendAdapter;

    private String searchKeyword;
    /**
     * Search context read from the fragment arguments in initParam and copied into every player
     * intent started from the result list.
     */
    private int columnsId, searchKeywordId, searchKeywordPos, searchFrom;

    /**
     * Defaults the column to 动静混合 so a fragment built without arguments still has a column id;
     * initParam overwrites it.
     */
    public WallpaperSearchResultFragment() {
        columnsId = EnumTabType.动静混合.getValue();
    }

    /**
     * Sets up the recommendation list that replaces the results after a failed search; onError
     * calls it on every error, so each call installs a new adapter.
     */
    private void initRecommendRecyclerView() {
        tvCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCategory.getPaint().setAntiAlias(true);


        // Three items per row, matching the main result grid.
        LinearLayoutManager linearLayoutManager = new HackGridLayoutManager(getActivity(), 3);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        rvRecommendVideos.setLayoutManager(linearLayoutManager); // 设置 RecyclerView 布局管理器
        rvRecommendVideos.setHasFixedSize(true); // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        // Nested scrolling is turned off so the list scrolls together with its refresh layout
        // instead of on its own.
        rvRecommendVideos.setNestedScrollingEnabled(false);

        recommendRefreshLayout.j(false);
        recommendRefreshLayout.G(true);
        recommendRefreshLayout.I(this);

        // Same adapter class as the result list, created with 17 instead of 6 as its second
        // argument.
        recommendAdapter = new VideoListNewAdapter(getActivity(), 17);
        rvRecommendVideos.setAdapter(recommendAdapter); // 设置 RecyclerView 适配器
        recommendAdapter.setOnItemClickListener((adapter1, view, video, pos) -> onRecommendItemClick(adapter1, view, video, pos));

    }

    /**
     * Opens the item tapped in the recommendation list. An item with a positive rank id opens the
     * ranking screen; any other item opens the player under the 动态壁纸 column.
     */
    private void onRecommendItemClick(VideoListNewAdapter adapter, View view, Video video, int pos) {
        try {
            Logger.info("alex", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
            if (video != null) {

                // A rank id of 0 or below counts as a wallpaper; for example, rankId 3 logs a
                // tab_click with rank_id 3 and opens RankActivity with the whole Video as data.
                if (video.getRankId() > 0) { // 排行榜
                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rank").buildProperties("rank_id", video.getRankId()));
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", video);
                    // This is the only click routed through ArmsUtils; the others use the
                    // fragment's startActivity.
                    launchActivity(intent);

                } else { // 壁纸

                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());

                    intent.putExtra("data_is_gravity", video.isGravity());

                    // Module and page index are added only when a presenter exists; the player
                    // then gets 搜索推荐 rather than the 搜索 module used for result clicks.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.搜索推荐.getValue());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }

                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMoreData);

                    // The list is put in the cache under data_video_list just before the player
                    // starts, instead of being sent as an intent extra.
                    WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList2());
                    startActivity(intent);
                }
            }

        } catch (Exception e) {
            // Any exception while building or starting the intent is printed and dropped, so a
            // failed tap leaves the screen unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Opens the tapped search result in the player with the keyword, its id, position and source,
     * the current column and the paging state.
     */
    private void onVideoItemClick(VideoListNewAdapter adapter, View view, Video video, int pos) {

        try {
            Logger.info("alex", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));

            if (video != null) {

                Intent intent = new Intent(getActivity(), PlayerActivity.class);

                intent.putExtra("data_search_keyword_id", searchKeywordId);
                intent.putExtra("data_search_keyword_pos", searchKeywordPos);
                intent.putExtra("data_search_keyword", searchKeyword);
                intent.putExtra("data_search_from", searchFrom);

                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_pcolumns_id", columnsId);

                intent.putExtra("data_is_gravity", video.isGravity());

                if (mPresenter != null) {
                    intent.putExtra("data_module", EnumTabType.搜索.getValue());
                    intent.putExtra("data_page_index", mPresenter.getPageIndex());
                }
                intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());

                intent.putExtra("data_has_more", hasMoreData);

                // The event path depends on the column: a 动态壁纸 column gives
                // ev.wp_search.live.detail, a 静态壁纸 column gives ev.wp_search.static.detail, and
                // any other column id gives ev.search.detail.
                String evPathStr;
                if (columnsId == EnumTabType.动态壁纸.getValue()) {
                    evPathStr = "ev.wp_search.live.detail";

                } else if (columnsId == EnumTabType.静态壁纸.getValue()) {
                    evPathStr = "ev.wp_search.static.detail";

                } else {
                    evPathStr = "ev.search.detail";
                }

                intent.putExtra("data_ev_path", evPathStr);
                // The same path is set on LogReporter and put in the intent, so logging and the
                // player both see it.
                LogReporter.getInstance().setEvPath(evPathStr);

                WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList2());
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建碎片
     */
    public static WallpaperSearchResultFragment newInstance(int columnsId, String keyword, int keywordId, int keywordPos, int searchFrom) {
        WallpaperSearchResultFragment fragment = new WallpaperSearchResultFragment();
        // These keys are the ones initParam reads back; a key left out there comes back as 0, or
        // null for the keyword.
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", columnsId);
        args.putString("data_search_keyword", keyword);
        args.putInt("data_search_keyword_id", keywordId);
        args.putInt("data_search_keyword_pos", keywordPos);
        args.putInt("data_search_from", searchFrom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the feature screen that the jump info names by ability type. Some types pass
     * ability_id as data_columns_id, some pass columns_id, and others pass no column at all.
     */
    private void processJumpInfo(JumpInfo jumpInfo) {
        int type = jumpInfo.getAbility_type();
        final int dataId = jumpInfo.getAbility_id(); // columnsId
        final int childrenId = jumpInfo.getColumns_id();

        Logger.info("alex", TAG + " -> processGoFunction type : " + type);

        // Type 0 is not logged; it then reaches the default branch and opens nothing.
        if (type != 0) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "jump_enter").buildProperties("ability_type", type));
        }

        Intent intent;
        // Types 1 to 18 each start one activity; any other value does nothing.
        switch (type) {
            case 1: // 分身

                intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);

                break;
            case 2: // 皮肤
                intent = new Intent(getActivity(), SkinListActivity.class);
                intent.putExtra("data_columns_id", dataId);
                startActivity(intent);

                break;
            case 3: // 3D壁纸

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "3D壁纸");
                intent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                intent.putExtra("data_columns_id", dataId);
                startActivity(intent);

                break;
            case 4: // 互动壁纸
                intent = new Intent(getActivity(), InteractionWallpaperActivity.class);
                startActivity(intent);

                break;
            // The category screen always opens at column 0, whatever ids the jump info carries.
            case 5: // 分类

                intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);

                break;
            case 6: // DIY壁纸
                intent = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent);

                break;
            case 7: // 导入视频
                intent = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent);
                break;
            // Types 8 and 9 open the same activity and differ only in title and in data_type, 0 or
            // 1.
            case 8: // AI绘画

                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_title", "AI绘画");
                intent.putExtra("data_type", 0);
                startActivity(intent);

                break;
            case 9: // 漫画

                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_title", "明星漫画脸");
                intent.putExtra("data_type", 1);
                startActivity(intent);

                break;
            // Types 10, 11 and 17 use columns_id (childrenId) rather than ability_id.
            case 10: // 收款码壁纸

                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "收款码壁纸");
                intent.putExtra("data_columns_id", childrenId);
                startActivity(intent);

                break;
            case 11: // 情侣壁纸

                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "情侣壁纸");
                intent.putExtra("data_columns_id", childrenId);
                startActivity(intent);

                break;
            case 12: // 时间渐变壁纸

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "时间渐变壁纸");
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                intent.putExtra("data_columns_id", dataId);
                startActivity(intent);

                break;
            case 13: // 主题

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "主题");
                intent.putExtra("data_type", EnumListType.主题.getCode());
                intent.putExtra("data_from", 0);
                startActivity(intent);
                break;
            case 14: // 小组件

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "小组件");
                intent.putExtra("data_type", EnumListType.组件.getCode());
                startActivity(intent);
                break;
            case 15: // 昵称

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "动态昵称");
                intent.putExtra("data_type", EnumListType.微信昵称.getCode());
                startActivity(intent);

                break;
            case 16: // 文字锁

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "文字锁");
                intent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                intent.putExtra("data_columns_id", dataId);
                startActivity(intent);

                break;
            case 17: // 创作模板

                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "创作模板");
                intent.putExtra("data_columns_id", childrenId);
                startActivity(intent);

                break;
            case 18: // 键盘皮肤

                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "键盘皮肤");
                intent.putExtra("data_type", EnumListType.键盘皮肤.getCode());
                intent.putExtra("data_columns_id", dataId);
                startActivity(intent);

                break;
            // Unknown types fall here; because showJumpInfo has already finished the activity, the
            // screen closes without opening anything.
            default:
                break;
        }
    }

    /**
     * Sets up the main result grid: this fragment is given to the refresh layout for both refresh
     * and load-more, and taps go to onVideoItemClick.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new HackGridLayoutManager(getActivity(), 3);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        rvVideos.setLayoutManager(linearLayoutManager); // 设置 RecyclerView 布局管理器
        rvVideos.setHasFixedSize(true); // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.I(this);
        refreshLayout.J(this);

        // Created with 6, where the recommendation adapter uses 17.
        videoAdapter = new VideoListNewAdapter(getActivity(), 6);
        rvVideos.setAdapter(videoAdapter); // 设置 RecyclerView 适配器

        videoAdapter.setOnItemClickListener((adapter1, view, video, pos) -> onVideoItemClick(adapter1, view, video, pos));
    }

    /**
     * Shows a page of results from the presenter. An empty or null list makes ll_empty visible and
     * keeps the adapter's old rows.
     */
    @Override
    public void showVideos(int position, List<Video> videos, int offset, int limit2) {
        if (videos == null || videos.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {

            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }

            // The offset and limit are passed on so the adapter can place this page in its data.
            videoAdapter.setNewData(videos, offset, limit2);
        }

        // The same two refresh-layout calls run here whether or not the page was empty, as they do
        // in hasMore and onError.
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Receives recommended videos. This needs recommendAdapter, which onError and onLoadMore
     * create before they call queryCategoryVideos.
     */
    @Override
    public void showMoreVideos(int position, List<Video> videos, int offset, int limit2) {
        recommendAdapter.setNewData(videos, offset, limit2);
    }

    /**
     * Saves the paging flag for later player intents and updates the result layout; when there is
     * no more data it also makes the extra h() call.
     */
    @Override
    public void hasMore(boolean bool) {
        this.hasMoreData = bool;

        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!bool) {
                refreshLayout.h();
            }
        }

        // 无搜索结果时，推荐列表同步加载状态
        if (llEmpty != null && llEmpty.getVisibility() == View.VISIBLE) {
            // The recommend layout is updated only while ll_empty is visible, that is, while
            // load-more is filling the recommendation list.
            if (recommendRefreshLayout != null) {
                recommendRefreshLayout.b();
                recommendRefreshLayout.e();

                if (!bool) {
                    recommendRefreshLayout.h();
                }
            }
        }
    }

    /**
     * Handles a jump the presenter returns instead of a list. It does nothing when the fragment
     * has no activity.
     */
    @Override
    public void showJumpInfo(JumpInfo jumpInfo) {

        if (getActivity() != null) {
            // The host activity is finished first and the target screen started after it; finish()
            // does not clear getActivity(), so processJumpInfo can still build its intents.
            getActivity().finish();
            processJumpInfo(jumpInfo);
        }
    }

    /**
     * Runs the first load. The grid and the want-button are set up every time, but the request is
     * sent only when the network is up.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The empty result offers to tell what was wanted.
        llEmpty.findViewById(R.id.tv_user_want).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserWantEditActivity.class)));
        // With no network, ll_default is shown and nothing is requested; the retry button in
        // onViewClicked later calls dropDown.
        boolean networkAvailable = NetworkMonitor.getInstance().isNetworkAvailable();

        if (!networkAvailable) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                WallpaperSearchResultPresenter searchResultPresenter = mPresenter;
                if (searchResultPresenter != null) {
                    searchResultPresenter.dropDown();
                }
            }
        }
    }

    /**
     * Reads the values written by newInstance. Missing int keys give 0 and a missing keyword gives
     * null.
     */
    @Override
    public void initParam(Bundle fragmentBundle) {
        columnsId = fragmentBundle.getInt("data_pcolumns_id");
        searchKeyword = fragmentBundle.getString("data_search_keyword");
        searchKeywordId = fragmentBundle.getInt("data_search_keyword_id");
        searchKeywordPos = fragmentBundle.getInt("data_search_keyword_pos");
        searchFrom = fragmentBundle.getInt("data_search_from");

        // The presenter receives the values only if it already exists when this runs; otherwise
        // only the fields hold them.
        if (mPresenter != null) {
            mPresenter.setSearchParams(columnsId, searchKeyword, searchKeywordId, searchKeywordPos, searchFrom);
        }
    }

    /**
     * Injects mPresenter through Dagger, with a module built on this fragment so the presenter can
     * call back into it as its view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWallpaperSearchResultComponent
                .builder()
                .appComponent(appComponent)
                .module(new WallpaperSearchResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the inflated view to the container to the
        // fragment system.
        return inflater.inflate(R.layout.fragment_search_result_list, container, false);
    }

    /**
     * Starts the intent through ArmsUtils instead of the fragment's own startActivity.
     */
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Handles a failed search by switching to recommendations: ll_empty is shown, the recommend
     * list is rebuilt, category videos are requested and a search_fail action is logged.
     */
    @Override
    public void onError(Throwable e) {
        refreshLayout.b();
        refreshLayout.e();

        // 搜索失败时展示推荐列表
        if (llEmpty != null) {

            if (mPresenter != null) {
                llEmpty.setVisibility(View.VISIBLE);
                // The recommend list must exist before queryCategoryVideos runs, because its
                // answer comes back through showMoreVideos into recommendAdapter.
                initRecommendRecyclerView();

                WallpaperSearchResultPresenter searchResultPresenter = mPresenter;
                if (searchResultPresenter != null) {
                    searchResultPresenter.queryCategoryVideos();

                    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "search_fail"));
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshKeywordEvent event) {
        // Reacts to a new keyword from the event bus by running a fresh search with it.
        DebugLog.log(TAG + " -> onEventMainThread -> RefreshResultEvent");
        Logger.info("alex", TAG + " -> onEventMainThread -> RefreshEvent");
        if (event != null && refreshLayout != null && mPresenter != null) {
            String key = event.getKeyWord();
            // An empty or null keyword is ignored, so the current results stay.
            if (!TextUtils.isEmpty(key)) {
                mPresenter.setKeyword(key);
                // The keyword is set on the presenter before onRefresh so that dropDown searches
                // the new term; scrolling to the top comes afterwards.
                onRefresh(refreshLayout);

                rvVideos.smoothScrollToPosition(0);
            }

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page for whichever list is showing. Without a network nothing is
        // requested and ll_default is shown.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            // The parameter hides the field of the same name, so these calls act on the layout
            // that started the load, not always the result layout.
            refreshLayout.b();
            refreshLayout.e();

        } else {
            llDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                // While ll_empty is visible, load-more fetches more recommendations instead of
                // more search results.
                if (llEmpty != null && llEmpty.getVisibility() == View.VISIBLE) {
                    if (recommendAdapter == null) {
                        initRecommendRecyclerView();
                    }
                    mPresenter.queryCategoryVideos();
                } else {
                    mPresenter.search();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a network the refresh stops at once and shows ll_default; otherwise dropDown
        // reloads from the first page.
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
     * Handles the bound clicks from the no-network and empty views. ll_default is bound here but
     * has no case, so a tap on it falls to default and does nothing.
     */
    @OnClick({R.id.btn_retry, R.id.tv_category, R.id.ll_diy_wallpaper, R.id.ll_import_video, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry: // 重试按钮
                // Retry does nothing while the network is still down or the presenter is missing,
                // so ll_default stays visible.
                boolean networkAvailable = NetworkMonitor.getInstance().isNetworkAvailable();
                if (networkAvailable) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        mPresenter.dropDown();
                    }
                }
                break;

            case R.id.tv_category: // 查看分类
                Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);

                // The analytics event is logged after the screen has been started.
                EventTracker.logEvent("action_go_category_from_search", "点击去分类");
                break;

            case R.id.ll_diy_wallpaper: // DIY壁纸

                intent = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent);

                EventTracker.logEvent("action_go_diy_from_search", "点击DIY壁纸");
                break;

            case R.id.ll_import_video: // 导入视频

                intent = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent);

                EventTracker.logEvent("action_go_import_from_search", "点击导入视频");
                break;
            // Taps on ll_default arrive here as well.
            default:
                break;
        }
    }


}

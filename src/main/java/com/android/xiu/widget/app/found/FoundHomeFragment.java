/*
 * Shows the discovery home screen as four lists, three horizontal rows and a four-column grid, all
 * filled from one server response. initData sets up the lists and, when the network is up, asks
 * the injected presenter to load. The presenter answers through onSuccess, onError or showMessage,
 * and onSuccess routes each entry to the right adapter by its type field. Item clicks and the
 * "more" links open player, list or category activities. The recommended videos are kept in
 * videoList and put into WeakObjectCache before some of those pages open. llDefault serves as the
 * offline view and llEmpty as the empty view.
 */
package com.android.xiu.widget.app.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerFoundHomeComponent;

import com.android.xiu.widget.app.category.list.CategoryListActivity;
import com.android.xiu.widget.app.collection.CollectionActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.CompilationInfo;
import com.android.xiu.widget.model.entity.FoundHomeInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.FoundAvatarAdapter;
import com.android.xiu.widget.nbzui.adapter.FoundCategoryAdapter;
import com.android.xiu.widget.nbzui.adapter.FoundCollectionAdapter;
import com.android.xiu.widget.nbzui.adapter.FoundTodayAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;
import com.galmevio.base.core.ui.decoration.SpacesItemDecoration;
import com.galmevio.client.domain.enums.EnumListType;

import app.di.FoundHomeModule;

import java.util.ArrayList;
import java.util.List;

import foundhome.ConfigContract;

import com.jess.arms.di.component.AppComponent;

import app.util.ScreenUtils;
import com.jess.arms.utils.ArmsUtils;
import app.logging.LogReporter;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

public class FoundHomeFragment extends BaseFragment<FoundHomePresenter> implements ConfigContract {
    /**
     * Created with no data in initRecyclerView; dispatchHomeInfo fills them later, so they must
     * exist before any response arrives.
     */
    private FoundTodayAdapter todayAdapter;
    private FoundAvatarAdapter avatarAdapter;
    private FoundCollectionAdapter collectionAdapter;
    private FoundCategoryAdapter categoryAdapter;

    /**
     * FoundHomeFragment_ViewBinding writes these package-private fields directly and sets them to
     * null again in unbind.
     */
    @BindView(R.id.rl_today_recommend)
    RelativeLayout mRlTodayRecommend;
    @BindView(R.id.rv_today_recommend)
    RecyclerView rvTodayRecommend;

    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;

    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;

    @BindView(R.id.rl_hot_category)
    RelativeLayout mRlHotCategory;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Holds a copy of the latest type 1 entry's video list, cleared and refilled on each load;
     * this list is put into WeakObjectCache before the list or player page opens.
     */
    private List<Video> videoList = new ArrayList<>();

    private void openCollectionPage() {

        Intent intent = new Intent(getActivity(), CollectionActivity.class);
        intent.putExtra("data_from", 2);
        launchActivity(intent);

    }

    private void openFunnyListPage(String title, int type, int columnsId, int amuseLocation) {
        // Puts the current videoList into the cache under the key data_video_list, because the
        // intent below carries only the title and ids.
        WeakObjectCache.getInstance().put("data_video_list", videoList);
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", type);
        intent.putExtra("data_columns_id", columnsId);
        intent.putExtra("data_amuse_location", amuseLocation);
        startActivity(intent);
    }

    /**
     * Used by playVideo so that the cache write and the launch happen in one call, in that order.
     */
    private void launchIntentWithCache(Intent intent) {
        WeakObjectCache.getInstance().put("data_video_list", videoList);
        launchActivity(intent);
    }

    private void playVideo(Video video, int position) {
        LogReporter.getInstance().resetToColumnsDetail();
        final Intent intent = new Intent(mContext, PlayerActivity.class);
        intent.putExtra("data_video_id", video.getId());
        intent.putExtra("data_pcolumns_id", EnumTabType.今日主推.getValue());
        intent.putExtra("data_is_gravity", video.isGravity());
        intent.putExtra("data_module", EnumTabType.今日主推.getValue());
        intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        intent.putExtra("data_page_index", 2);
        intent.putExtra("data_has_more", true);
        // The intent is built on the calling thread, but the cache write and the launch are handed
        // to AppExecutors.executeInBackground.
        AppExecutors.executeInBackground(() -> launchIntentWithCache(intent));
    }

    private void openAvatarHome(Category category, int position) {
        Intent intent = new Intent(getActivity(), AvatarHomeActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void playCompilation(CompilationInfo compilationInfo, int position) {
        // The same path goes to LogReporter unchanged and to the player with an ev. prefix, giving
        // ev.compilation.find.compilation_list.compilation_video.detail.
        String evPath = "compilation.find.compilation_list.compilation_video.detail";
        LogReporter.getInstance().setEvPath(evPath);
        final Intent intent = new Intent(mContext, PlayerActivity.class);
        // Unlike playVideo, this puts nothing into the cache and sends a video id of 0 next to the
        // compilation id.
        intent.putExtra("data_video_id", 0);
        intent.putExtra("data_compilation_Id", compilationInfo.getCompilationId());
        intent.putExtra("data_module", EnumTabType.合集.getValue());
        intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
        intent.putExtra("data_page_index", 1);
        intent.putExtra("data_has_more", false);

        intent.putExtra("data_ev_path", "ev." + evPath);
        launchActivity(intent);
    }

    private void openCategoryList(RecyclerView.Adapter adapter, Category category, int position) {
        Logger.info("devlog", TAG + " -> category : " + category.toString());
        Intent intent = new Intent(mContext, CategoryListActivity.class);
        intent.putExtra("data_title", category.getName());
        intent.putExtra("data_pcolumns_id", EnumTabType.分类.getValue());
        // The category's parent id is sent as the column id and its own id as the second column
        // id, so the list page gets both levels.
        intent.putExtra("data_columns_id", category.getParentId());
        intent.putExtra("data_second_columns_id", category.getId());
        startActivity(intent);

    }

    /**
     * Routes one response entry by its type. Type 1 fills the recommendation row and videoList, 2
     * the avatar row, 3 the compilation row and 4 the category grid. Null entries and any other
     * type are ignored.
     */
    private void dispatchHomeInfo(FoundHomeInfo homeInfo) {
        if (homeInfo != null) {
            if (homeInfo.getType() == 1) {
                todayAdapter.setNewData(homeInfo.getRecVideoList());
                // Clearing first keeps videoList equal to the latest list, so it does not grow
                // across reloads.
                videoList.clear();
                videoList.addAll(homeInfo.getRecVideoList());
            } else if (homeInfo.getType() == 2) {
                avatarAdapter.setNewData(homeInfo.getAvatarColumnsList());
            } else if (homeInfo.getType() == 3) {
                collectionAdapter.setNewData(homeInfo.getCompilationList());
            } else if (homeInfo.getType() == 4) {
                categoryAdapter.setNewData(homeInfo.getColumnsList());
            }
        }

    }


    /**
     * Each of the four lists is set up the same way: a layout manager, a fixed size, nested
     * scrolling turned off, an adapter with no data, then a listener that forwards item clicks to
     * the matching play or open method.
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvTodayRecommend.setLayoutManager(layoutManager);
            rvTodayRecommend.setHasFixedSize(true);
            rvTodayRecommend.setNestedScrollingEnabled(false);
            todayAdapter = new FoundTodayAdapter(getActivity(), null);
            rvTodayRecommend.setAdapter(todayAdapter);
            todayAdapter.setListener((video, position) -> playVideo(video, position));


            LinearLayoutManager avatarLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvAvatar.setLayoutManager(avatarLayoutManager);
            rvAvatar.setHasFixedSize(true);
            rvAvatar.setNestedScrollingEnabled(false);
            avatarAdapter = new FoundAvatarAdapter(getActivity(), null);
            rvAvatar.setAdapter(avatarAdapter);
            avatarAdapter.setListener((category, pos) -> openAvatarHome(category, pos));

            LinearLayoutManager collectionLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            rvCollection.setLayoutManager(collectionLayoutManager);
            rvCollection.setHasFixedSize(true);
            rvCollection.setNestedScrollingEnabled(false);
            collectionAdapter = new FoundCollectionAdapter(getActivity(), null);
            rvCollection.setAdapter(collectionAdapter);
            // Only the compilation row gets item spacing: 8 dp, converted to pixels for the
            // current screen.
            rvCollection.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(getActivity(), 8.0F)));
            collectionAdapter.setListener((info, pos) -> playCompilation(info, pos));

            // The category grid shows four columns per row.
            HackGridLayoutManager layoutManager3 = new HackGridLayoutManager(getActivity(), 4);
            layoutManager3.setSmoothScrollbarEnabled(true);
            rvCategory.setLayoutManager(layoutManager3);
            rvCategory.setHasFixedSize(true);
            rvCategory.setNestedScrollingEnabled(false);
            categoryAdapter = new FoundCategoryAdapter(getActivity(), null);
            rvCategory.setAdapter(categoryAdapter);
            categoryAdapter.setListener((adapter, category, pos) -> openCategoryList(adapter, category, pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        c_2.a(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters must exist before the request, so that onSuccess can dispatch into them.
        initRecyclerView();
        // When offline, this shows the retry view, ends any loading indicator and skips the
        // request; tapping tv_network_error tries again later.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }
        llDefault.setVisibility(View.GONE);
        // mPresenter comes from the injection in setupFragmentComponent; without it, nothing is
        // requested.
        if (mPresenter != null) {
            showLoading();
            mPresenter.dropDown();
        }
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_found_home, container, false);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        // An error only ends the loading indicator; neither the empty view nor the retry view is
        // shown.
        Logger.info("devlog", TAG + " -> onError");
        hideLoading();
    }

    @Override
    public void onSuccess(List<FoundHomeInfo> items) {
        // A null or empty list shows the empty view with its text and returns, and the sections
        // keep whatever data they held before.
        if (items == null || items.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
            hideLoading();
            return;
        }

        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }

        // Entries are dispatched in list order. For example, [type 4, type 1] fills the category
        // grid first, then the recommendation row and videoList.
        for (FoundHomeInfo info : items) {
            dispatchHomeInfo(info);
        }
        hideLoading();
    }

    @OnClick({R.id.tv_today_more, R.id.tv_avatar_more, R.id.tv_collection_more, R.id.tv_network_error, R.id.ll_default})
    public void onViewClicked(View view) {
        // ll_default is registered for clicks but has no case here, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.tv_network_error:
                // Retries only when the network is back and a presenter exists; otherwise the
                // retry view stays as it is.
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
            case R.id.tv_today_more:
                Logger.info("devlog", TAG + " -> click today more");
                openFunnyListPage("今日主推", EnumListType.今日主推.getCode(), 1, 1);
                break;
            case R.id.tv_avatar_more:
                Logger.info("devlog", TAG + " -> click avatar more");
                // Opens the avatar page at position 0, where openAvatarHome passes the tapped
                // item's position instead.
                Intent avatarIntent = new Intent(getActivity(), AvatarHomeActivity.class);
                avatarIntent.putExtra("position", 0);
                startActivity(avatarIntent);
                break;
            case R.id.tv_collection_more:
                Logger.info("devlog", TAG + " -> click collection more");
                openCollectionPage();
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component around a FoundHomeModule that wraps this fragment, then injects it;
        // mPresenter is set here.
        DaggerFoundHomeComponent.builder()
                .appComponent(appComponent)
                .module(new FoundHomeModule(this))
                .build().inject(this);
    }


    public void showLoading() {
        c_2.e(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The presenter calls this when a response lacks the success flag or data; the message is
        // shown through ArmsUtils.makeText and loading ends.
        ArmsUtils.makeText(message);
        hideLoading();
    }
}

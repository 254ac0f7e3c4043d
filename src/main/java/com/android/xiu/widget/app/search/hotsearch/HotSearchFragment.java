/*
 * Shows the videos of one hot column in a three-column grid and opens the right detail screen when
 * an item is tapped. The column id travels from newInstance through the fragment arguments into
 * columnsId, which initData passes to the presenter; the presenter calls onSuccess with the loaded
 * list. The tap handler picks a screen from the video's detail show type. For the player it passes
 * ids in the intent but puts the whole list in a shared cache under a key.
 */
package com.android.xiu.widget.app.search.hotsearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.DaggerHotSearchComponent;

import app.logging.LogReporter;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.model.entity.HotColumnsInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.VideoListNewAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;

import app.di.HotSearchModule;

import java.util.ArrayList;
import java.util.List;

import hotsearchcontract.HotSearchContractView;

import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

public class HotSearchFragment extends BaseFragment<HotSearchPresenter> implements HotSearchContractView {
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    protected final String tag = getClass().getSimpleName();
    /**
     * Stays 0 when no arguments were given, and that 0 is then the id sent in the request.
     */
    private int columnsId;
    private VideoListNewAdapter adapter;
    /**
     * Kept separate from the adapter's list; this copy is what the player screen reads from the
     * cache.
     */
    private List<Video> videoList = new ArrayList<>();

    private void initRecyclerView() {
        try {
            // Held through the LinearLayoutManager type, so the grid manager must subclass it;
            // span count 3 gives three items per row.
            LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvItems.setLayoutManager(layoutManager);
            mRvItems.setHasFixedSize(true);
            mRvItems.setNestedScrollingEnabled(true);
            adapter = new VideoListNewAdapter(getActivity(), 17);
            mRvItems.setAdapter(adapter);
            // The lambda parameter named Adapter is just the adapter passed back by the listener.
            adapter.setOnItemClickListener((Adapter, view, video, position) -> onVideoItemClick(Adapter, view, video, position));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the click with the column id and sets the event path, then routes by show type: a
     * template goes to one of two template screens, a subject to its detail, anything else to the
     * player. A null video does nothing, and any exception is only printed.
     */
    private void onVideoItemClick(VideoListNewAdapter Adapter, View view, Video video, int position) {
        if (null != video) {
            try {
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "hot_production").buildProperties("columns_id", columnsId));
                LogReporter.getInstance().setEvPath("ev.hot_columns.detail");
                Intent intent;
                // Both the show type and a non-null template object are required; a template show
                // type with no template falls through to the player branch.
                if (video.getDetailShowType() == EnumShowType.创作模版.getValue() && video.getCreateTemplateInfo() != null) {
                    if (video.getCreateTemplateInfo().getType() == 5) {//静态和动态两种查看模板详情
                        intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                    } else {
                        intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    }
                    intent.putExtra("data", video.getCreateTemplateInfo());
                    startActivity(intent);
                } else if (video.getDetailShowType() == EnumShowType.主题.getValue() && video.getSubjectInfo() != null) {
                    intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    intent.putExtra("data", video.getSubjectInfo());
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_hot_columns_id", columnsId);
                    intent.putExtra("data_pcolumns_id", EnumTabType.热门壁纸.getValue());
                    // Gravity wins: a gravity show type, or the gravity flag, sets only the
                    // gravity extra. Otherwise any show type above 0 sets the amuse extra, so a
                    // type of 0 on a non-gravity video sets neither.
                    if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                        intent.putExtra("data_is_gravity", true);
                    } else {
                        if (video.getDetailShowType() > 0) {
                            intent.putExtra("data_is_amuse", true);
                        }
                    }
                    // Module and page index are sent only when the presenter was injected.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.热门壁纸.getValue());
                        intent.putExtra("data_page_index", 1);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    // The player is told there are no more pages, so it works with just the list
                    // cached below.
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The list travels through the cache rather than the intent, so the player
                    // must read it back under the same key.
                    WeakObjectCache.getInstance().put("data_video_list", videoList);
                    startActivity(intent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A null column info gives a fragment with no arguments, so initParam finds nothing and
     * columnsId keeps its default of 0.
     */
    public static HotSearchFragment newInstance(HotColumnsInfo data) {
        HotSearchFragment fragment = new HotSearchFragment();
        if (null != data) {
            Bundle args = new Bundle();
            args.putInt("data_hot_search_id", data.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The recycler view must be set up before loading, because onSuccess writes into the adapter
     * it creates. This also relies on initParam having already filled columnsId.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        if (null != mPresenter) {
            mPresenter.loadHotColumns(columnsId);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        if (null != bundle) {
            columnsId = bundle.getInt("data_hot_search_id");
        }
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_collect, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this fragment as the view, then
        // injects the presenter into this fragment.
        DaggerHotSearchComponent.builder().setAppComponent(appComponent).setHotSearchModule(new HotSearchModule(this)).build().inject(this);
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }

    /**
     * This no-arg form is what the presenter calls on a failed load; it is empty, so the grid
     * keeps its current items.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(List<Video> videoList) {
        // Each call replaces the field's contents, while the adapter gets the passed list. The field is
        // what the player receives.
        this.videoList.clear();
        this.videoList.addAll(videoList);
        // The presenter passes its own growing list here, so the adapter holds that instance while
        // the field holds a copy.
        adapter.setNewData(videoList);
    }
}

/*
 * Shows a paged two-column grid of templates and routes taps on them to other screens.
 * TemplatePresenter does the loading: pull-to-refresh calls dropDown, load-more calls
 * loadTemplates, and the presenter reports back through showTemplates, hasMore and onError. The
 * adapter starts on the presenter's own list and later receives each updated list through
 * setNewData, together with the old size and the number of items added. Before every load the
 * network is checked, and the offline panel (llDefault) is shown or hidden to match. The arguments
 * from newInstance set the template type passed to the presenter and decide whether the root view
 * gets bottom padding.
 */
package com.android.xiu.widget.app.create.recommend.template;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerTemplateComponent;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecActivity;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.TemplateInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.TemplateAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.TemplateModule;

import java.util.ArrayList;
import java.util.List;

import app.template2.TemplateView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

public class TemplateFragment extends BaseFragment<TemplatePresenter> implements TemplateView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Built in initRecyclerView; it needs mPresenter to be injected first, because it reads the
     * presenter's list without a null check.
     */
    private TemplateAdapter adapter;
    /**
     * Holds only the single clicked DIY video, so the player is handed a one-item list through
     * WeakObjectCache.
     */
    private List<Video> videos = new ArrayList<>();

    /**
     * Not a page counter: it holds the template type read from the "data" argument (default 1) and
     * is forwarded to the presenter's setTemplateType.
     */
    private int pageIndex = 1;
    /**
     * Read from "data_from"; the value 1, which is also the default, adds 80dp of bottom padding
     * to the root view in initData.
     */
    private int dataFrom = 1;

    /**
     * Set on every tap so that onActivityResult can still read the style code after the photo
     * picker returns.
     */
    private TemplateInfo clickedInfo;

    /**
     * Stores the list in the shared cache before the launch, so it is already there when the
     * player starts; it runs on the background executor started in onTemplateClicked.
     */
    private void launchPlayerWithVideos(Intent intent) {
        WeakObjectCache.getInstance().put("data_video_list", videos);
        launchActivity(intent);
    }

    /**
     * Logs a page_click (biz_type 4 plus the item id), then picks a screen by type: 1 opens the AI
     * home, 2 opens the one-photo picker for result 292, 3 opens the player when a DIY video
     * exists, 5 opens the dynamic operation screen, and any other type opens
     * TemplateOperationActivity. Any exception is printed and the tap then does nothing more.
     */
    private void onTemplateClicked(TemplateAdapter adapter, View view, TemplateInfo item, int position) {
        try {
            Logger.info("alex", TAG + " -> click type : " + item.getType());

            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "create_template_new")
                    .buildProperties("biz_id", item.getId())
                    .buildProperties("biz_type", 4)
            );

            // Stored before the type check, so a type-2 result can use it later.
            clickedInfo = item;
            if (item.getType() == 1) {
                Intent intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_from", 2);
                intent.putExtra("data_style_code", item.getStyleCode());
                intent.putExtra("data_desc_text", item.getImgDesc());
                startActivity(intent);
            } else if (item.getType() == 2) {
                Intent intent = new Intent(getActivity(), LocalPhotoSelectActivity.class);
                // Only one image may be picked; request code 292 is matched again in
                // onActivityResult.
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivityForResult(intent, 292);
            } else if (item.getType() == 3) {
                // A type-3 item with no DIY video does nothing after logging.
                if (item.getDiyVideo() != null) {
                    Video clickedVideo = item.getDiyVideo();
                    // The template's VIP flag is copied onto the video, and its detail show type
                    // is set to 1, before the video is sent on.
                    clickedVideo.setVipExclusive(item.isVipExclusive());

                    clickedVideo.setDetailShowType(1);

                    // The list is cleared first so that only this video is passed on; this matches
                    // data_page_index 1 and data_has_more false below.
                    videos.clear();
                    videos.add(clickedVideo);

                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", clickedVideo.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
                    intent.putExtra("data_is_amuse", true);
                    intent.putExtra("data_is_gravity", clickedVideo.isGravity());
                    intent.putExtra("data_module", EnumTabType.趣味.getValue());
                    intent.putExtra("data_page_index", 1);
                    intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());  //日志
                    intent.putExtra("data_has_more", false);

                    // The cache write and the launch run off the calling thread through
                    // launchActivity, not through the fragment's own startActivity.
                    AppExecutors.executeInBackground(() -> launchPlayerWithVideos(intent));
                }
            } else if (item.getType() == 5) {
                Intent intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), TemplateOperationActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is stored under "data" and the origin under "data_from"; initParam reads both back
     * and falls back to 1 when a key is missing.
     */
    public static TemplateFragment newInstance(int type, int from) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        args.putInt("data", type);
        args.putInt("data_from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up a two-column HackGridLayoutManager. This fragment, which implements both the refresh
     * and the load-more listener, is handed to the refresh layout.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);

        refreshLayout.I(this);
        refreshLayout.J(this);

        adapter = new TemplateAdapter(getActivity(), mPresenter.getTemplateList());
        rvVideos.setAdapter(adapter);

        // The lambda passes each item click on to onTemplateClicked with the same arguments.
        adapter.setItemClickListener((adapter1, view, item, position) -> onTemplateClicked(adapter1, view, item, position));
    }

    /**
     * For non-empty data, hides the empty panel and forwards the old size and the added count; for
     * example, 21 items on screen plus 20 new ones and one inserted ad gives 21 and 21. Null or
     * empty data shows the empty panel instead. View fields are null-checked because unbind sets
     * them to null.
     */
    @Override
    public void showTemplates(int pageIndex, List<TemplateInfo> data, int originSize, int increaseSize) {
        if (data != null && !data.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setNewData(data, originSize, increaseSize);
        } else if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }

        // The same two refreshLayout calls are made whatever the data was.
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Repeats the two refreshLayout calls and makes a third call, h(), only when the server
     * reports no further pages.
     */
    @Override
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!hasMore) {
                refreshLayout.h();
            }
        }
    }

    /**
     * The list must be built before any load so that the adapter exists when results arrive.
     * Without a network no request is made, and the offline panel stays up until iv_default is
     * tapped.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();

        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();
        } else {
            llDefault.setVisibility(View.VISIBLE);
        }

        if (dataFrom == 1) {
            mClRootView.setPadding(0, 0, 0, com.jess.arms.utils.ArmsUtils.dip2px(GlobalApp.getContext(), 80.0F));
        }
    }

    /**
     * A null bundle keeps both defaults of 1. The type has to reach the presenter before dropDown
     * runs in initData, or the first request uses the presenter's own default.
     */
    @Override
    public void initParam(Bundle data) {
        if (data != null) {
            pageIndex = data.getInt("data", 1);
            dataFrom = data.getInt("data_from", 1);
        }

        if (mPresenter != null) mPresenter.setTemplateType(pageIndex);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle saveInstanceState) {
        return inflater.inflate(R.layout.fragment_templates_list, container, false);
    }

    /**
     * Goes through the ArmsUtils static starter; launchPlayerWithVideos uses it from the
     * background thread.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Acts only on request 292 with RESULT_OK. It takes the first picked path and opens
     * BradeTecActivity with that path and the remembered style code. Null data, an empty or
     * missing path list, or no remembered template leads to nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
            // 获取图片路径列表
            if (data == null) {
                return;
            }

            List<String> pathList = data.getStringArrayListExtra("key_widget_select_photo_list");
            if (pathList != null && pathList.size() > 0 && clickedInfo != null) {
                String photo = pathList.get(0);
                Logger.info("alex", TAG + " -> select photo : " + photo);
                Intent intent = new Intent(getActivity(), BradeTecActivity.class);
                intent.putExtra("data", clickedInfo.getStyleCode());
                intent.putExtra("photo", photo);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the Dagger component with a TemplateModule for this view and injects the presenter;
     * mPresenter is null until this has run.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerTemplateComponent.builder()
                .initialize(appComponent)
                .module(new TemplateModule(this))
                .build()
                .inject(this);
    }

    /**
     * Shows the empty panel and makes the two refreshLayout calls; the adapter keeps whatever it
     * already showed.
     */
    @Override
    public void onError(Throwable e) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Asks for the presenter's current pageIndex. When offline it makes the two refreshLayout
     * calls itself, since no response will arrive to make them.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.loadTemplates();
        } else {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * dropDown resets the presenter to page 1 and clears its ad position before reloading.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();
        } else {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Bound to both iv_default and ll_default, but only the iv_default branch reloads, and only
     * when the network is up and the presenter exists.
     */
    @OnClick({R.id.iv_default, R.id.ll_default})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_default) {
            if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                llDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }
}

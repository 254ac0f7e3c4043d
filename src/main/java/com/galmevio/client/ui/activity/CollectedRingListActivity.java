/*
 * Shows the signed-in user's collected rings in a pull-to-refresh list that pages in 20-item
 * steps. loadRings does all fetching: it calls presenter.queryCollectList on a background task,
 * then updates ringItems, the adapter, the load-more state and the empty image. A load is
 * triggered by a pull refresh, the auto refresh queued in initView, scroll prefetch and load-more
 * (both deduplicated through requestedPages), a tap on the empty image, and a
 * "refresh_all_ring_list" event. page holds the next page to ask for and moves forward only on a
 * successful response. Ring playback is stopped when the screen opens, when it is left and on pull
 * refreshes.
 */
package com.galmevio.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.biz.impl.ApiFactory;

import com.android.ring.entity.RingItem;
import com.beizi.ad.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.resp.QueryRingChannelContentRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumHeadType;

import app.biz.ApiService;

import event.EventMessage;

import app.ringlist.RingListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chanven.lib.cptr.PtrHandler;

import app.ring.util.RingUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import app.util.NetworkUtil;

import app.util2.PrefsStore;

import task.AsyncTask;

/***********************************************************************
 * 收藏铃声列表
 ***********************************************************************/
public class CollectedRingListActivity extends RingBaseActivity implements View.OnClickListener, OnScrollPreLoadListener, OnLoadMoreListener {

    private PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    private RingListAdapter adapter;
    /**
     * Shared by reference with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RingItem> ringItems = new ArrayList<>();
    private ImageView backToTopButton;
    private ImageView emptyImage;
    private TextView closeButton, titleView;
    /**
     * Next page to fetch: starts at 1, returns to 1 on any refresh, and rises by one after each
     * successful response.
     */
    private int page = 1;// 请求页数
    /**
     * Keys mark pages already requested by scroll or load-more so each page is fetched once;
     * values are unused. It is cleared after a successful refresh; a failed next-page request
     * drops its page so it can be asked for again.
     */
    private Map<Integer, String> requestedPages = new HashMap<>();

    private ApiService presenter;

    /**
     * 是否为下拉刷新
     */
    private boolean pullRefresh;
    /**
     * 标题名称
     */
    private String headerName;
    /**
     * 区别显示来源
     */
    private Integer type;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Prefetch fires while the first visible row lies strictly inside the current page's
        // range. With page 2 the range is rows 21 to 39; rows 20 and 40 do not trigger it, and row
        // 0 never does.
        if (firstVisibleItem != 0) {
            if (firstVisibleItem > (page - 1) * 20 && firstVisibleItem < page * 20) {
                if (!requestedPages.containsKey(page)) {
                    requestedPages.put(page, "");
                    loadRings(false);
                }
            }
        }
        // 判断是否展示回到顶部按钮
        if (firstVisibleItem > 40 && backToTopButton.getVisibility() == View.GONE) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && backToTopButton.getVisibility() == View.VISIBLE) {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Same guard as onScroll, so scroll prefetch and load-more never request the same page
        // twice.
        if (!requestedPages.containsKey(page)) {
            requestedPages.put(page, "");
            loadRings(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refresh_layout);
        this.backToTopButton = (ImageView) findViewById(R.id.back_to_top_button);
        this.emptyImage = (ImageView) findViewById(R.id.empty_image);
        this.listView = (ListView) findViewById(R.id.lv_collected_ring);
        this.closeButton = (TextView) findViewById(R.id.tv_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);

        closeButton.setOnClickListener(this);
        this.backToTopButton.setOnClickListener(this);
        this.emptyImage.setOnClickListener(this);

        EventBus.getDefault().register(this);

        // Used only to run queryCollectList in the background task.
        presenter = ApiFactory.create(CollectedRingListActivity.this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        headerName = intent.getStringExtra("header_name");
        this.titleView.setText(headerName);
        this.titleView.setTextColor(this.getResources().getColor(R.color.white));
        //最后一个item是加载更多
        this.refreshLayout.setAutoLoadMoreEnable(true);
        this.refreshLayout.setOnScrollPreLoadListener(this);
        this.refreshLayout.setLoadMoreEnable(true);
        // The footer stays hidden until the first successful response makes it visible.
        this.refreshLayout.setFooterVisibility(false);
        this.refreshLayout.setOnLoadMoreListener(this);

        // The adapter receives the same list and the source type; adapter.isPlaying is read later
        // when the user leaves.
        this.adapter = new RingListAdapter(this, ringItems, listView, type);
        this.listView.setAdapter(adapter);
        this.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullRefresh = true;
                // page is also reset inside loadRings(true); setting it here makes it 1 before the
                // request runs.
                page = 1;
                loadRings(true);
            }
        });
        // Queued rather than called directly, so the first refresh starts after initView has
        // returned.
        this.refreshLayout.postDelayed(() -> CollectedRingListActivity.this.autoRefresh(), 0);
        // 关闭铃声播放
        RingUtils.stopRingPlayer(CollectedRingListActivity.this);
    }

    private void autoRefresh() {
        this.refreshLayout.setLoadMoreEnable(true);
        this.refreshLayout.h(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_to_top_button:
                refreshLayout.E();
                break;
            case R.id.empty_image:
                // A tap on the empty or error picture retries a full refresh from page 1.
                loadRings(true);
                break;
            case R.id.tv_back:
                // Both branches finish; playback is stopped only when the adapter reports it is
                // playing.
                if (adapter.isPlaying) {
                    this.finish();
                    // 关闭铃声播放
                    RingUtils.stopRingPlayer(CollectedRingListActivity.this);
                } else {
                    this.finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_ring_list);
        this.init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        pullRefresh = false;
    }

    @Subscriber
    public void onEventMainThread(EventMessage<?> msg) {
        // Only messages addressed to this class's simple name are handled, and the payload is
        // matched by equals against command strings.
        if (msg.isTarget(CollectedRingListActivity.class.getSimpleName())) {
            if (msg.getData().equals("refresh_collect_data_null")) {
                // Shows the empty-collection picture without reloading the list.
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_collect_empty));
            }
            if (msg.getData().equals("refresh_all_ring_list")) {
                loadRings(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Also hands the event to super afterwards, so default back handling still runs.
            this.finish();
            // 关闭铃声播放
            RingUtils.stopRingPlayer(CollectedRingListActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void updateEmptyView(int size) {
        // With no network the error picture wins whatever the size; otherwise size 0 shows an
        // empty picture and any other size hides it.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_network_error));
        } else {
            if (size == 0) {
                // Collected-ring screens get the empty-collection picture, every other type the
                // general empty-list picture.
                if (type.intValue() == EnumHeadType.收藏铃声.getCode()) {
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_collect_empty));
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_normal_list));
                }

            } else {
                emptyImage.setVisibility(View.GONE);
            }
        }

    }

    public void loadRings(final boolean refresh) {
        // Without a stored user nothing is requested, and no refresh or empty state is touched.
        final User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user == null) {
            return;
        }

        if (refresh) {
            page = 1;
        }
        // page is read when doInBackground runs, not when loadRings is called, so the request uses
        // the field's value at that moment.
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryRingChannelContentRingResp resp = null;

            @Override
            public void doInBackground() {
                // 查询用户收藏列表
                resp = presenter.queryCollectList(user.getId(), page, 20);
            }

            @Override
            public void onError(Exception e) {
                if (!refresh) {
                    // A failed next-page fetch drops its key so scroll or load-more can request it
                    // again; page is unchanged because it only moves forward on success.
                    requestedPages.remove(page);
                }
                // A failed refresh that already has items keeps them on screen; otherwise the
                // empty or network picture is shown through updateEmptyView(0).
                if (refresh && ringItems.size() > 0) {
                    refreshLayout.D();
                } else {
                    if (refresh) {
                        refreshLayout.D();
                    }
                    refreshLayout.s(true);
                    updateEmptyView(0);
                }
            }

            @Override
            public void onPostExecute() {
                if (resp != null && resp.isFlag()) {
                    // Advanced before branching, so a successful refresh moves page from 1 to 2,
                    // ready for the next load.
                    page++;
                    if (refresh) {
                        if (pullRefresh) {
                            // 下拉刷新，关闭铃声播放
                            RingUtils.stopRingPlayer(CollectedRingListActivity.this);
                        }
                        // Cleared so that pages fetched again after the refresh are not blocked by
                        // old keys.
                        requestedPages.clear();
                        ringItems.clear();
                        ringItems.addAll(resp.getList());
                        refreshLayout.setFooterVisibility(true);
                        refreshLayout.D();
                        adapter.notifyDataSetChanged();
                        refreshLayout.s(resp.has_more());
                        // The empty picture follows the size of this first page; later pages never
                        // change it.
                        updateEmptyView(resp.getList().size());
                    } else {
                        ringItems.addAll(resp.getList());
                        adapter.notifyDataSetChanged();
                        refreshLayout.s(resp.has_more());
                    }
                } else {
                    // A refresh with no valid response updates the empty view as if the list were
                    // empty, even when ringItems still holds earlier rows.
                    if (refresh) {
                        refreshLayout.D();
                        updateEmptyView(0);
                    }
                    // page stays unchanged and a next-page key stays in requestedPages, so that
                    // page is not requested again by scrolling until a successful refresh clears
                    // the map.
                    refreshLayout.setFooterVisibility(true);
                    refreshLayout.s(false);
                }
            }
        });

    }
}

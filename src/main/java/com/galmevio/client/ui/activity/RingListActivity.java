/*
 * Shows a paged ring list for the column id taken from the Intent, 20 items per page, with
 * pull-to-refresh, load-more and scroll preloading. initData stops any playing ring, shows the
 * cached first page from IndexCache at once, then refreshes page 1 from ApiService. loadRingList
 * queries on a background task and applies the result when it completes. pageIndex, loadedPages
 * and ringItems (the list shared with RingListAdapter) are shared by every load path. EventBus
 * messages aimed at this class can show the empty-collection image or force a reload, and a
 * back-to-top button appears past row 40.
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

import com.android.ring.entity.RingItem;
import com.beizi.ad.R;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.domain.enums.EnumColumnsOperateType;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumLogType;

import app.ringlist.RingListAdapter;

import app.biz.impl.ApiFactory;

import cache.IndexCache;

import app.biz.ApiService;

import app.session.GuideConfigStore;

import event.EventMessage;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;

import app.order.RingSetManager;
import app.order.RingtoneSetter;
import app.order.SaveLogHelper;

import com.chanven.lib.cptr.PtrHandler;

import app.ring.util.RingUtils;

import app.util.NetworkUtil;

import task.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/*
 * 彩铃列表
 */

public class RingListActivity extends RingBaseActivity implements
		View.OnClickListener, OnScrollPreLoadListener, OnLoadMoreListener {
	private TextView backButton;
	private TextView titleText;

	/**
	 * Next page to request; starts at 1, reset to 1 before every refresh and incremented only
	 * after a successful query.
	 */
	private int pageIndex = 1;
	private ImageView backToTopButton;
	private PtrClassicFrameLayout refreshLayout;
	private RingListAdapter ringAdapter;
	private ApiService ringService;
	private String columnId;
	private List<RingItem> ringItems = new ArrayList<RingItem>();
	private ListView ringListView;
	private ImageView emptyImageView;
	/**
	 * Read from the 'type' extra (default 0); passed to the adapter and compared in
	 * logColumnVisit.
	 */
	private Integer listType;
	/**
	 * Set once the cached page is shown; from then on updateEmptyState never changes the empty
	 * image.
	 */
	private boolean loadedFromCache;
	/**
	 * Keys are page numbers already requested by scrolling or load-more; values are unused.
	 * Cleared on a successful refresh or cache load, and a failed append removes its key so it can
	 * be retried.
	 */
	private Map<Integer, String> loadedPages = new HashMap<Integer, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collected_ring_list);

		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.swipe_refresh);
		backToTopButton = (ImageView) findViewById(R.id.iv_back_to_top);
		emptyImageView = (ImageView) findViewById(R.id.iv_empty);
		ringListView = (ListView) findViewById(R.id.list_view);
		backButton = (TextView) findViewById(R.id.tv_back);
		titleText = (TextView) findViewById(R.id.tv_title);

		backButton.setOnClickListener(this);
		backToTopButton.setOnClickListener(this);
		emptyImageView.setOnClickListener(this);

		// Registered here and unregistered in onDestroy, for onEventMainThread.
		EventBus.getDefault().register(this);

		ringService = ApiFactory.create(this);

		Intent intent = getIntent();
		columnId = intent.getStringExtra("item_id");
		listType = intent.getIntExtra("type", 0);
		String headerName = intent.getStringExtra("header_name");

		titleText.setText(headerName);

		refreshLayout.setAutoLoadMoreEnable(true);
		refreshLayout.setOnScrollPreLoadListener(this); // 监听预加载

		refreshLayout.setLoadMoreEnable(true);
		refreshLayout.setFooterVisibility(false);
		refreshLayout.setOnLoadMoreListener(this);

		ringAdapter = new RingListAdapter(this, ringItems, ringListView,
				listType);

		ringListView.setAdapter(ringAdapter);

		// Pull-to-refresh restarts at page 1 and replaces the list.
		refreshLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				pageIndex = 1;
				loadRingList(true);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			// When the adapter reports playback, exitPage also stops the ring player.
			if (ringAdapter.isPlaying) {
				exitPage();
			} else {
				finish();
			}
			break;
		case R.id.iv_back_to_top:
			refreshLayout.E();
			break;
		case R.id.iv_empty:
			pageIndex = 1;
			loadRingList(true);
			break;
		default:
			break;
		}
	}
  
	
	@Subscriber
	public void onEventMainThread(EventMessage<?> eventMessage) {
		// Only messages targeted at this class's simple name are handled; the two data strings are
		// checked independently.
		if (eventMessage.isTarget(RingListActivity.class.getSimpleName())) {

			if (eventMessage.getData().equals("refresh_collect_data_null")) { //收藏刷新
				emptyImageView.setVisibility(View.VISIBLE);
				emptyImageView.setImageDrawable(getResources().getDrawable(
						R.drawable.pic_collect_empty));   //无收藏图片
			}
			
			if (eventMessage.getData().equals("refresh_all_ring_list")) { //刷新列表
				pageIndex = 1;
				loadRingList(true);
			}
		}
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Preloads page pageIndex while the first visible row is strictly inside that page's
		// 20-row range; e.g. pageIndex 3 fires only for rows 41 to 59. The loadedPages mark stops
		// repeat requests from both scroll events and onLoadMore.
		if (firstVisibleItem != 0) {
			if (firstVisibleItem > (pageIndex - 1) * 20
					&& firstVisibleItem < pageIndex * 20
					&& !loadedPages.containsKey(pageIndex)) {
				loadedPages.put(pageIndex, "");
				loadRingList(false);
			}
		}

		// Shows past row 40 and hides below it; exactly row 40 leaves the button as it is.
		if (firstVisibleItem > 40) {
			if (backToTopButton.getVisibility() == View.GONE) {
				backToTopButton.setVisibility(View.VISIBLE);
			}
		} else if (firstVisibleItem < 40) {
			if (backToTopButton.getVisibility() == View.VISIBLE) {
				backToTopButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Shares the loadedPages guard with onScroll, so page pageIndex is requested once until
		// the map is cleared or the request fails.
		if (!loadedPages.containsKey(pageIndex)) {
			loadedPages.put(pageIndex, "");
			loadRingList(false);
		}

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		RingUtils.stopRingPlayer(this);
		loadCachedRings();
		logColumnVisit();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes 996 and 997 both dismiss the guide, then apply the ring through
		// RingtoneSetter or RingSetManager respectively.
		if (requestCode == 996) {
			GuideConfigStore.getInstance().setGuideDismissed(true);
			RingtoneSetter.getInstance().setRing();
		} else if (requestCode == 997) {
			GuideConfigStore.getInstance().setGuideDismissed(true);
			RingSetManager.getInstance().setRingWithoutCallback();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first back press runs exitPage, and super still receives the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && 0 == event.getRepeatCount()) {
			exitPage();
		}

		return super.onKeyDown(keyCode, event);
	}

	private void exitPage() {
		finish();
		RingUtils.stopRingPlayer(this);
	}

	/**
	 * Skipped once cached data has been shown; otherwise shows the network-error image when
	 * offline, the empty-list image for size 0, and hides the image for any other size.
	 */
	public void updateEmptyState(int size) {

		if (loadedFromCache) {
			return;
		}

		if (!NetworkUtil.isNetworkAvailable(this)) {
			emptyImageView.setVisibility(View.VISIBLE);
			emptyImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.pic_network_error));
			return;
		}

		if (size == 0) {
			emptyImageView.setVisibility(View.VISIBLE);
			emptyImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.pic_normal_list));
		} else {
			emptyImageView.setVisibility(View.GONE);
		}
	}

	public void logColumnVisit() {
		// Only lists opened with the 快捷入口 type code log a column visit, through the throttled
		// SaveLogHelper.
		if (listType.intValue() == EnumHeadType.快捷入口.getCode()) {
			SaveLogReq saveLogReq = new SaveLogReq();
			saveLogReq.setType(EnumLogType.栏目访问.getCode());
			saveLogReq.setColumns_id(columnId);
			saveLogReq.setColumns_operate_type(EnumColumnsOperateType.访问.getCode());
			SaveLogHelper.saveLogThrottled(this, saveLogReq);
		}
	}

	/**
	 * Queries page pageIndex with 20 rows in doInBackground and applies it in onPostExecute;
	 * refresh true replaces ringItems and clears loadedPages, false appends and notifies the
	 * adapter.
	 */
	public void loadRingList(final boolean refresh) {
		AsyncTask
				.execute(new AsyncTask.TaskCallback() {
					QueryIndexRingListRingResp result = null;

					@Override
					public void onPostExecute() {

						// On success pageIndex moves to the next page; a refresh also stops the
						// player and resets the adapter's playing position before replacing the
						// items.
						if (result.isFlag()) {
							pageIndex++;
							if (refresh) {
								RingUtils.stopRingPlayer(RingListActivity.this);
								loadedPages.clear();
								ringItems.clear();
								ringItems.addAll(result.getList());
								refreshLayout.setFooterVisibility(true);
								refreshLayout.D();
								ringAdapter.resetPlayingPosition();
								refreshLayout.s(result.has_more());
								updateEmptyState(result.getList().size());
							} else {
								ringItems.addAll(result.getList());
								ringAdapter.notifyDataSetChanged();
								refreshLayout.s(result.has_more());
							}
						} else {
							// For a refresh, a result without the flag shows the empty state;
							// pageIndex stays unchanged.
							if (refresh) {
								refreshLayout.D();
								updateEmptyState(0);
							}
							refreshLayout.setFooterVisibility(true);
							refreshLayout.s(false);
						}
					}

					@Override
					public void doInBackground() {
						result = ringService.queryIndexRingList(columnId,
								pageIndex, 20);
					}

					@Override
					public void onError(Exception e) {
						// A failed append unmarks its page so scrolling or load-more can ask
						// again. A failed refresh over existing items keeps them, and every other
						// failure, appends included, calls updateEmptyState(0).
						if (!refresh) {
							loadedPages.remove(pageIndex);
						}
						if (refresh && ringItems.size() > 0) {
							refreshLayout.D();
						} else {
							if (refresh) {
								refreshLayout.D();
							}
							refreshLayout.s(true);
							updateEmptyState(0);
						}
					}
				});
	}

	/**
	 * Reads cached page 1 for columnId; when present it fills the list at once, sets
	 * loadedFromCache and then refreshes from the network. When the cache read throws, the network
	 * refresh runs directly.
	 */
	public void loadCachedRings() {
		AsyncTask
				.execute(new AsyncTask.TaskCallback() {
					QueryIndexRingListRingResp result = null;

					@Override
					public void onPostExecute() {

						if (result != null) {
							loadedPages.clear();
							ringItems.clear();
							ringItems.addAll(result.getList());
							ringAdapter.notifyDataSetChanged();
							refreshLayout.setFooterVisibility(true);
							loadedFromCache = true;
							pageIndex = 1;
							loadRingList(true);
						} else {
							// With no cache, load-more is re-enabled in a post to refreshLayout,
							// and no loadRingList call is made in this branch.
							refreshLayout.postDelayed(() -> {
								refreshLayout.setLoadMoreEnable(true);
								refreshLayout.h(true);
							}, 0);
						}
					}

					@Override
					public void doInBackground() {
						result = IndexCache.getInstance().getRingList(columnId, 1);
					}

					@Override
					public void onError(Exception e) {
						pageIndex = 1;
						loadRingList(true);
					}
				});

	}
}

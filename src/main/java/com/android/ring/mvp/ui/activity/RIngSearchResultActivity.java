/*
 * Shows ring search results for a keyword, either typed or handed over in the Intent with a
 * hot-word id, in a pull-to-refresh list paged 20 rows at a time. initData reads the keyword and
 * id and calls loadLocalSearchResult, which shows a cached result if there is one and then reloads
 * from the server. Scrolling and load-more fetch further pages through loadSearchResult, which
 * queries on a background task and updates resultList, page_index and searchResultMap in
 * onPostExecute. Every non-null server response also sends a search log and a bell log.
 * Pull-to-refresh, the refresh button and an EventBus message each reload from page 1.
 */
package com.android.ring.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ring.R;
import com.android.ring.entity.HotWord;
import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.BellLogReq;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.QueryHotWordListRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;
import com.galmevio.client.domain.enums.EnumColumnsOperateType;
import com.galmevio.client.domain.enums.EnumColumnsVisitFromType;
import com.galmevio.client.domain.enums.EnumLogType;
import com.galmevio.client.ui.activity.BaseWithHeaderActivity;

import app.biz.ApiService;

import app.biz.impl.ApiFactory;

import app.order.BellLogSender;
import app.order.RingSetManager;
import app.order.RingtoneSetter;
import app.order.SaveLogHelper;

import app.session.GuideConfigStore;

import cache.IndexCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import task.AsyncTask;

import app.search.SearchHistory;
import app.search.SearchPresenter;

import app.ringlist.RingListAdapter;

import app.ring.util.RingUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event.EventMessage;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.NetworkUtil;
import app.util.StringUtils;

/**
 * 搜索结果页面
 */
public class RIngSearchResultActivity extends BaseWithHeaderActivity implements TextView.OnEditorActionListener,
        OnScrollPreLoadListener, OnLoadMoreListener {
    private RingListAdapter adapter;
    private PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Pages shown so far, 1 after a reload. loadSearchResult(true) requests this page,
     * loadSearchResult(false) requests the next one, and the preload window in onScroll is worked
     * out from it.
     */
    private int page_index = 1;
    // keyword_id为空代表是直接输入关键字查找的情况，否则是热搜词汇
    private String keyword_id = null;
    /**
     * Position of the keyword in the cached hot-word list, counted from 1 and set by findHotWord;
     * it keeps its old value when no hot word matches.
     */
    private int hotPosition;
    private ApiService searchPresenter;
    private String keyword;
    private EditText searchEditText;
    private ListView listView;
    private ImageView refreshButton;
    private ImageView backToTopButton;
    /**
     * Keys are page_index values for which a next-page request has started, so onScroll and
     * onLoadMore never ask twice for the same page; a successful reload clears it.
     */
    private Map<Integer, String> searchResultMap = new HashMap<>();
    private List<RingItem> resultList = new ArrayList<>();
    private SearchPresenter searchAssistant = new SearchPresenter();
    private ImageView clearInputButton;
    private TextView searchButton;
    private LinearLayout hotWordLayout;
    private SearchHistory searchHistory = new SearchHistory();
    /**
     * Log type code given to the adapter. initData maps the Intent's visit type to the matching
     * operation type, and saveSearchLog overwrites it on each log.
     */
    private int logType;
    private boolean hasResult;
    /**
     * Set by pull-to-refresh; while it is true, a successful reload stops the ring player before
     * the list is replaced.
     */
    private boolean needReload = false;
    /**
     * Set once a cached list has been shown; from then on updateClearButton leaves the refresh
     * button as it is.
     */
    private boolean searchInProgress = false;

    private void loadMoreEnable(){
        ptrFrameLayout.setLoadMoreEnable(true);
        ptrFrameLayout.h(true);
    }


    /**
     * Looks up the keyword by exact, case-sensitive name in the cached hot words and returns the
     * first match, storing its position in hotPosition (a match at index 2 gives 3). Returns null
     * when the cache, its list or a match is missing.
     */
    private HotWord findHotWord(String keyword) {

        QueryHotWordListRingResp hotWordResp = IndexCache.getInstance().getHotWords();
        List<HotWord> listHotWords = null;
        if (hotWordResp != null) {
            listHotWords = hotWordResp.getList();
        }

        HotWord hotWord = null;
        if (listHotWords != null) {
            if (!listHotWords.isEmpty()) {
                for (int i = 0; i < listHotWords.size(); i++) {
                    if (listHotWords.get(i).getName().equals(keyword)) {
                        hotPosition = i + 1;
                        hotWord = listHotWords.get(i);
                        break;
                    }
                }
            }
        }

        return hotWord;
    }


    private void startSearch() {

        // Posted with zero delay, so load-more is switched on from the UI thread's queue after the
        // current click or editor event is done.
        ptrFrameLayout.postDelayed(()->loadMoreEnable(), 0);

        KeyboardUtils.clearFocusAndHideKeyboard(searchEditText);
        keyword = searchEditText.getEditableText().toString().trim();
        hotWordLayout.setVisibility(View.GONE);

        searchHistory.addHistory(keyword);

        // 优先查看是否属于热词
        HotWord hotWord = findHotWord(keyword);

        if (hotWord != null) {
            // keyword_id decides the id sent by loadSearchResult ("0" when empty) and whether
            // saveSearchLog writes a search or a column visit.
            keyword_id = hotWord.getId();
        } else {
            keyword_id = null;
        }
        headerFlag = false;

        page_index = 1;
    }

    /**
     * 设置按钮状态，用于当加载不到数据的时候
     */
    public void updateClearButton(int size) {
        // Nothing changes while searchInProgress is true. Otherwise, with no network the error
        // picture shows whatever size is; with a network, size 0 shows the empty-list picture and
        // any other size hides the button.
        if (searchInProgress) {
            return;
        }

        if (refreshButton != null) {
            if (!NetworkUtil.isNetworkAvailable(GlobalApp.getContext())) {
                refreshButton.setVisibility(View.VISIBLE);
                refreshButton.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(R.drawable.pic_network_error));
            } else {
                if (size == 0) {
                    refreshButton.setVisibility(View.VISIBLE);
                    refreshButton.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(R.drawable.pic_normal_list));
                } else {
                    refreshButton.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 保存日志
     */
    public void saveSearchLog(boolean hasResult, boolean isClickSearch) {
        SaveLogReq req = new SaveLogReq();
        // A typed keyword with no keyword_id is logged as a search. A hot word is logged as a
        // search only when isClickSearch is true, and otherwise as a visit to column keyword_id
        // from the hot-word source. A blank keyword with no id also ends up in the hot-word
        // branch.
        if (keyword_id == null && StringUtils.isNotBlank(keyword)) {
            logType = EnumLogType.搜索操作.getCode();
            req.setType(EnumLogType.搜索.getCode());
            req.setHas_result(hasResult);
            req.setSearch_keyword(keyword);
        } else {
            if (isClickSearch) {
                logType = EnumLogType.搜索操作.getCode();
                req.setType(EnumLogType.搜索.getCode());
                req.setHas_result(hasResult);
                req.setSearch_keyword(keyword);
            } else {
                logType = EnumLogType.栏目操作.getCode();
                req.setType(EnumLogType.栏目访问.getCode());
                req.setHas_result(hasResult);
                req.setColumns_operate_type(EnumColumnsOperateType.访问.getCode());
                req.setColumns_id(keyword_id);
                req.setColumns_visit_from(EnumColumnsVisitFromType.热词.getCode());
            }
        }

        SaveLogHelper.saveLogThrottled(this, req);
    }

    /**
     * 加载搜索结果，为true时重新加载当前页，否则加载下一页
     */
    public void loadSearchResult(final boolean isScrolling) {
        // Example: with page_index 2, a reload requests page 2 and a next-page load requests page
        // 3.
        final int page;
        if (isScrolling) {
            page = page_index;
        } else {
            page = page_index + 1;
        }
        AsyncTask.TaskCallback tc = new AsyncTask.TaskCallback() {

            QuerySearchListRingResp searchResult = null;

            @Override
            public void onError(Exception e) {
                if (!isScrolling) {
                    // page - 1 equals the page_index key that onScroll or onLoadMore stored, so
                    // removing it lets the same next page be requested again.
                    searchResultMap.remove(page - 1);
                }
                // A failed reload with rows on screen keeps the list and the refresh button as
                // they are; a failed next page, or a reload with an empty list, sets the button as
                // for an empty list.
                if (isScrolling && resultList.size() > 0) {
                    ptrFrameLayout.D();
                } else {
                    if (isScrolling) {
                        ptrFrameLayout.D();
                    }
                    ptrFrameLayout.s(true);
                    updateClearButton(0);
                }
                e.printStackTrace();
            }

            // An empty or null keyword_id is sent as "0"; each request asks for 20 rows.
            @Override
            public void doInBackground() {
                // 加载结果
                searchResult = searchPresenter.querySearchList(keyword,
                        TextUtils.isEmpty(keyword_id) ? "0" : keyword_id, page, 20);
            }
            @Override
            public void onPostExecute() {
                // A null result stops here, with no logs, no change to the list and no change to
                // load-more.
                if (searchResult == null)
                    return;

                // 记录是否有结果
                hasResult = searchResult.getList() != null && !searchResult.getList().isEmpty();

                // 第一条结果没有栏目id时按关键字搜索记录
                boolean clickSearch = searchResult.getList() != null && !searchResult.getList().isEmpty()
                        && searchResult.getList().get(0).getColumns_id() == null;
                                        // clickSearch is true only when the first row has no
                                        // column id, so a hot-word search with no rows is logged
                                        // as a column visit. Both logs go out for every non-null
                                        // response, next pages included, before isFlag is checked.
                                        saveSearchLog(hasResult, clickSearch);
                logBellSearch(hasResult);
                adapter.setHotInfo(hasResult, hotPosition);

                if (searchResult.isFlag()) {
                    if (isScrolling) {
                        // 停止播放
                        if (needReload) {
                            RingUtils.stopRingPlayer(GlobalApp.getContext());
                        }
                        // A reload replaces everything, so the next-page guards start over too;
                        // page_index is not changed here.
                        searchResultMap.clear();
                        resultList.clear();
                        if (searchResult.getList() != null) {
                            resultList.addAll(searchResult.getList());
                        }
                        ptrFrameLayout.setFooterVisibility(true);
                        ptrFrameLayout.D();
                        adapter.resetPlayingPosition();
                        ptrFrameLayout.s(searchResult.has_more());
                        updateClearButton(resultList.size());
                    } else {
                        // page_index moves on even when the page is empty, which also moves the
                        // preload window; rows are appended only when there are some.
                        page_index++;
                        if (hasResult) {
                            resultList.addAll(searchResult.getList());
                        }
                        adapter.notifyDataSetChanged();
                        ptrFrameLayout.s(searchResult.has_more());
                    }
                } else {
                    // With a false flag the current rows stay; on a reload the refresh button is
                    // also set as for an empty list.
                    if (isScrolling) {
                        ptrFrameLayout.D();
                        updateClearButton(0);
                    }
                    ptrFrameLayout.setFooterVisibility(true);
                    ptrFrameLayout.s(false);
                }
            }
        };

        AsyncTask.execute(tc);

    }

    /**
     * 从本地缓存加载搜索结果
     */
    public void loadLocalSearchResult() {
        AsyncTask.TaskCallback tc = new AsyncTask.TaskCallback() {
            QuerySearchListRingResp searchResult = null;

            // A failed cache read falls back to a fresh server reload.
            @Override
            public void onError(Exception e) {
                // 加载新结果
                loadSearchResult(true);
            }

            @Override
            public void doInBackground() {
                // 查找缓存以及本地
                searchResult = IndexCache.getInstance().getSearchResultById(keyword_id);
            }

            @Override
            public void onPostExecute() {

                // A cached list is shown at once and then replaced by a server reload of
                // page_index.
                if (searchResult != null && searchResult.getList() != null) {

                    searchResultMap.clear();
                    resultList.clear();
                    resultList.addAll(searchResult.getList());
                    adapter.setHotInfo(!searchResult.getList().isEmpty(), hotPosition);

                    adapter.notifyDataSetChanged();

                    ptrFrameLayout.setFooterVisibility(true);
                    searchInProgress = true;
                    // 加载最新的线上数据
                    loadSearchResult(true);

                } else {
                    // With no cached list, no request is made here; only load-more is switched on,
                    // posted the same way as in startSearch.
                    ptrFrameLayout.postDelayed(()->this.enableLoadMore(), 0);
                }
            }

            private void enableLoadMore() {
                ptrFrameLayout.setLoadMoreEnable(true);
                ptrFrameLayout.h(true);
            }
        };

        AsyncTask.execute(tc);
    }

    /**
     * 滑动到当前页范围内时，预加载下一页
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Preloads when the first visible row lies strictly inside the current page's range and
        // that page has no request yet. Example: page_index 1 triggers for rows 1 to 19 and loads
        // page 2; after that, page_index 2 triggers for rows 21 to 39. Row 0 and exact page
        // boundaries never trigger.
        if (firstVisibleItem != 0
                && firstVisibleItem > (page_index - 1) * 20
                && firstVisibleItem < page_index * 20
                && !searchResultMap.containsKey(page_index)) {
            searchResultMap.put(page_index, "");
            loadSearchResult(false);
        }

        // The back-to-top button shows past row 40 and hides below it; at exactly row 40 it keeps
        // its current state.
        if (firstVisibleItem > 40 && backToTopButton.getVisibility() == View.GONE) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && backToTopButton.getVisibility() == View.VISIBLE) {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the same per-page guard as onScroll, so a load-more and a preload for the same page
        // start only one request.
        if (!searchResultMap.containsKey(page_index)) {
            searchResultMap.put(page_index, "");
            loadSearchResult(false);
        }
    }

    @Override
    public void finish() {
        KeyboardUtils.clearFocusAndHideKeyboard(searchEditText);
        // Ring playback stops before the activity closes, and the custom transition replaces the
        // default one.
        RingUtils.stopRingPlayer(this);
        super.finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 点击之前列表的type
        Intent intent = getIntent();
        // A missing "type" extra counts as a column visit. Visit and search codes are mapped to
        // their operation codes, and any other value is kept as it is.
        logType = intent.getIntExtra("type", EnumLogType.栏目访问.getCode());
        if (logType == EnumLogType.栏目访问.getCode()) {
            logType = EnumLogType.栏目操作.getCode();
        } else if (logType == EnumLogType.搜索.getCode()) {
            logType = EnumLogType.搜索操作.getCode();
        }

        keyword = intent.getStringExtra("focus_name");
        keyword_id = intent.getStringExtra("focus_id");

        actionClickListener = this;
        // The adapter gets the keyword, id and log type as they are at this point; this class
        // passes them to it only here, even though later searches change these fields.
        adapter = new RingListAdapter(this, resultList, listView, logType, keyword_id, keyword);
        listView.setAdapter(adapter);

        if (StringUtils.isNotBlank(keyword)) {
            searchEditText.setText(keyword);
            // 选择结尾
            ActivityUtils.setSelection(searchEditText, keyword.length());
            clearInputButton.setVisibility(View.VISIBLE);
            searchButton.setText(context.getString(R.string.search));
        }

        searchAssistant.init(this, searchHistory, null, searchEditText, searchButton,
                clearInputButton);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // needReload makes the reload stop the ring player first; page_index goes back to
                // 1 so that page 1 is requested.
                needReload = true;
                page_index = 1; // 设置第一页为1
                loadSearchResult(true);
            }
        });
        ptrFrameLayout.setOnLoadMoreListener(this);

        // Called only for its effect on hotPosition, which setHotInfo and the bell log read; the
        // returned hot word is ignored.
        findHotWord(keyword);

        loadLocalSearchResult();
    }

    @Override
    public void initView(Bundle arg0) {
        ptrFrameLayout = findViewById(R.id.fragment_list_pfl);

        backToTopButton = findViewById(R.id.back_to_top_button);
        searchPresenter = ApiFactory.create(this);
        backLayout = findViewById(R.id.back_layout);
        refreshButton = (ImageView) findViewById(R.id.refresh_button);
        listView = findViewById(R.id.list_view);
        searchButton = (TextView) this.findViewById(R.id.search_button);
        clearInputButton = (ImageView) findViewById(R.id.clear_input_btn);
        clearInputButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        backToTopButton.setOnClickListener(this);
        searchEditText = (EditText) findViewById(R.id.search_edit_box);
        hotWordLayout = (LinearLayout) findViewById(R.id.hot_word_list);
        searchEditText.setOnEditorActionListener(this);

        ptrFrameLayout.setAutoLoadMoreEnable(true);
        ptrFrameLayout.setOnScrollPreLoadListener(this);
        ptrFrameLayout.setLoadMoreEnable(true);
        ptrFrameLayout.setFooterVisibility(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes mark the guide as dismissed and then set the ring, each through a
        // different manager.
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            RingSetManager.getInstance().setRingWithoutCallback();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.search_button:
                if (StringUtils.isNotBlank(searchEditText.getText().toString())) {
                    startSearch();
                } else {
                    ActivityUtils.showEmptyInputTip(context, searchEditText);
                }
                break;
            case R.id.hot_word_right_image:
                // extraFlag makes this a one-shot action, cleared after the first search it
                // starts.
                if (extraFlag) {
                    startSearch();
                    extraFlag = false;
                }
                break;
            case R.id.back_layout:
                KeyboardUtils.clearFocusAndHideKeyboard(searchEditText);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.refresh_button:
                page_index = 1;
                loadSearchResult(true);
                break;
            case R.id.clear_input_btn:
                clearInputButton.setVisibility(View.GONE);
                searchEditText.setText("");
                KeyboardUtils.requestFocusAndShowKeyboard(searchEditText);
                break;
            case R.id.back_to_top_button:
                ptrFrameLayout.E();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        /*
         * 判断是否是搜索键
		 */
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getId() == R.id.search_edit_box) {
            // Blank input shows a tip and returns true, consuming the search action. After a real
            // search, false is returned so the editor's default handling still runs.
            if (StringUtils.isBlank(searchEditText.getEditableText().toString())) {
                ActivityUtils.showEmptyInputTip(getApplicationContext(), searchEditText);
                return true;
            }

            startSearch();

        }
        return false;
    }

    @Subscriber
    public void onEventMainThread(EventMessage<?> eventMessage) {

        // Only messages aimed at this class's simple name and carrying the refresh data reload the
        // list from page 1.
        if (eventMessage.isTarget(RIngSearchResultActivity.class.getSimpleName())) {
            if (eventMessage.getData().equals("refresh_all_search_result")) {
                // 加载新结果
                page_index = 1;
                loadSearchResult(true);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, not auto-repeats, goes through finish, so the keyboard is hidden
        // and playback stops.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_search_result);
        init(savedInstanceState);
        // Registered after init, so the fields the handler uses already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        RingUtils.stopRingPlayer(GlobalApp.getContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void logBellSearch(boolean hasResult) {
        try {
            BellLogReq logReq = new BellLogReq();
            logReq.setPcolumns_id(0);
            logReq.setPcolumns_name("");
            logReq.setColumns_id(0);
            logReq.setColumns_name("");
            logReq.setEv_path("ev.bell_search");
            logReq.setKeyword(keyword);
            // hot is true whenever keyword_id is not blank; the column fields are always 0 and
            // empty names.
            logReq.setHot(StringUtils.isNotBlank(keyword_id));
            logReq.setHot_position(hotPosition);
            logReq.setHas_result(hasResult);

            BellLogSender.getInstance().sendBellLog(logReq);
        } catch (Throwable t) {
            // Failures are printed and swallowed, so a logging error never stops onPostExecute
            // from updating the list.
            t.printStackTrace();
        }
    }
}

/*
 * Lets the user search rings by keyword and pick one to return to the calling screen. loadData
 * fetches 20-item pages in a background task into ringItems, and the adapter displays that list. A
 * pull-to-refresh replaces the list, while scrolling or the load-more callback appends the next
 * page. The field page counts pages already merged, and loadedPages marks pages whose follow-up
 * request has started, so one position does not fire the same request twice. Choosing a ring
 * downloads its audio to a local file and then finishes with the item as the result.
 */
package com.android.ring.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.android.ring.entity.RingItem;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;

import app.biz.ApiService;

import app.config.AppManager;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import app.order.BellLogSender;

import app.ring.util.RingUtils;

import app.biz.impl.ApiFactory;

import com.chanven.lib.cptr.PtrHandler;

import app.ringlist.RingSelectListAdapter;

import utils.FileUtil;
import app.util2.StorageDirs;

import task.AsyncTask;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.NetworkUtil;
import app.util.StringUtils;

public class SelectSearchListActivity extends RingBaseActivity implements View.OnClickListener, OnScrollPreLoadListener,
        OnLoadMoreListener, TextView.OnEditorActionListener, TextWatcher, RingSelectListAdapter.OnMusicChangeListener {
    /** The ring download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;

    private ApiService presenter;
    private TextView backButton;
    private ImageView clearButton;
    /**
     * Set by pull-to-refresh; a successful refresh stops the ring player only while this is true.
     */
    private boolean refreshing = false;
    private boolean loading;
    private List<RingItem> ringItems = new ArrayList<RingItem>();
    private RingSelectListAdapter adapter;
    private ListView listView;
    private String keyword;
    private LinearLayout tipLayout;
    private EditText searchEdit;
    private TextView searchButton;
    private ImageView backToTopButton;
    private PtrClassicFrameLayout ptrLayout;
    /**
     * Last page merged into ringItems, starting at 1. A load-more request asks for page + 1, and
     * page advances only when that response succeeds.
     */
    private int page = 1;
    /**
     * Keys are values of page for which a next-page request has started; the values are unused. A
     * successful refresh clears it, and a failed load-more removes its key so the page can be
     * requested again.
     */
    private Map<Integer, String> loadedPages = new HashMap<Integer, String>();
    private ImageView emptyImage;
    /**
     * Id of the last item chosen; a second choice of the same item can reuse its downloaded file.
     */
    private String lastSelectedId;

    /**
     * Resets paging to the first page and takes the trimmed box text as the new keyword.
     * Re-enabling load-more is posted to the layout's queue with zero delay, so it runs after the
     * current event finishes.
     */
    private void doSearch() {
        ptrLayout.postDelayed(this::enableLoadMore, 0);
        KeyboardUtils.clearFocusAndHideKeyboard(searchEdit);
        keyword = searchEdit.getEditableText().toString().trim();
        tipLayout.setVisibility(View.GONE);
        loading = false;
        page = 1;
    }

    /**
     * Returns the item to the caller under the extra ring_list_select_info. A blank path keeps the
     * item's own play URL, which the download-failure branch relies on.
     */
    private void finishWithResult(RingItem ringItem, String path) {
        if (StringUtils.isNotBlank(path)) {
            ringItem.setPlay_url(path);
        }
        Intent intent = new Intent();
        intent.putExtra("ring_list_select_info", ringItem);
        setResult(Activity.RESULT_OK, intent);
        overridePendingTransition(R.anim.ring_stay, R.anim.ring_slide_out_down);
        finish();
    }

    private void initKeyword() {
        Intent intent = getIntent();
        String keyWord = intent.getStringExtra("keyword");
        searchEdit.setText(keyWord);
        doSearch();
    }

    private void enableLoadMore() {
        ptrLayout.setLoadMoreEnable(true);
        ptrLayout.h(true);
    }

    public void updateEmptyImage(int n) {
        if (null != emptyImage) {
            // A missing network takes precedence over the count, so the network picture shows even
            // when results exist.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ring_net_layout));
                return;
            }
            if (n == 0) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.ring_search_layout));
            } else {
                emptyImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the search in a background task with a page size of 20. With refresh true it asks for
     * page itself and replaces the list; otherwise it asks for page + 1 and appends. Example: page
     * 2 with refresh false requests page 3 and sets page to 3 on success.
     */
    public void loadData(boolean refresh) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QuerySearchListRingResp resp = null;

            @Override
            public void onError(Exception e) {
                // On a failed append, the mark for this page is dropped so scrolling can request
                // it again. The empty picture appears only when the list is still empty.
                if (!refresh && ringItems.size() > 0) {
                    loadedPages.remove(page);
                    ptrLayout.s(true);
                } else if (refresh && ringItems.size() > 0) {
                    ptrLayout.D();
                } else {
                    if (refresh) {
                        ptrLayout.D();
                    }
                    ptrLayout.s(true);
                    updateEmptyImage(0);
                }
            }

            @Override
            public void doInBackground() {
                // Copied to a local, so page itself changes only in onPostExecute after a success.
                int requestPage = page;
                if (!refresh) {
                    requestPage++;
                }
                resp = presenter.querySearchList(keyword, "", requestPage, 20);
            }

            @Override
            public void onPostExecute() {
                if (null == resp) return;
                // A false flag or a missing list ends loading; on a refresh the empty picture is
                // also shown.
                if (!resp.isFlag() || null == resp.getList()) {
                    if (refresh) {
                        ptrLayout.D();
                        updateEmptyImage(0);
                    }
                    ptrLayout.setFooterVisibility(true);
                    ptrLayout.s(false);
                    return;
                }
                if (refresh) {
                    if (refreshing) {
                        RingUtils.stopRingPlayer(SelectSearchListActivity.this);
                    }
                    // A refresh clears the preload marks along with the items, because numbering
                    // restarts from the page just fetched.
                    loadedPages.clear();
                    ringItems.clear();
                    ringItems.addAll(resp.getList());
                    ptrLayout.setFooterVisibility(true);
                    ptrLayout.D();
                    adapter.notifyDataSetChanged();
                    ptrLayout.s(resp.has_more());
                    updateEmptyImage(resp.getList().size());
                } else {
                    // page advances only here, matching the page + 1 that doInBackground
                    // requested.
                    page = page + 1;
                    ringItems.addAll(resp.getList());
                    adapter.notifyDataSetChanged();
                    ptrLayout.s(resp.has_more());
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isNotBlank(s.toString())) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Example with page 1: firstVisibleItem 5 lies inside (0, 20) and 1 is not yet in loadedPages,
     * so 1 is marked and page 2 is requested. Once page becomes 2, positions 21 to 39 trigger page
     * 3. Position 0 never triggers a load.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Preload the next page once the list has scrolled into the current one
        if (!loadedPages.containsKey(page) && firstVisibleItem != 0 && firstVisibleItem > (page - 1) * 20 && firstVisibleItem < page * 20) {
            loadedPages.put(page, "");
            loadData(false);
        }

        // Positions above 40 show the back-to-top button and positions below 40 hide it. Exactly
        // 40 leaves it unchanged, and the visibility checks skip redundant updates.
        if (firstVisibleItem > 40 && backToTopButton.getVisibility() == View.GONE) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && backToTopButton.getVisibility() == View.VISIBLE) {
            backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onLoadMore() {
        // Shares the loadedPages guard with onScroll, so whichever fires first for a page sends
        // the only request.
        if (!loadedPages.containsKey(page)) {
            loadedPages.put(page, "");
            loadData(false);
        }
    }

    @Override
    public void onMusicChange(RingItem ringItem) {
        // Ignored unless the item has a play URL.
        if (ringItem != null && !TextUtils.isEmpty(ringItem.getPlay_url())) {
            // The player's duration divided by 1000 replaces the item's duration only when it is
            // positive.
            if (AppManager.getInstance().getPlayerService().getDuration() > 0) {
                ringItem.setDuration(String.valueOf(AppManager.getInstance().getPlayerService().getDuration() / 1000));
            }
            // Example: an item with id 42 maps to music_42_a.aac inside the audio directory.
            String path = StorageDirs.getAudioDir(getApplicationContext()) + File.separator + "music_" + ringItem.getId() + "_" + "a" + ".aac";
            // A second choice of the same item whose file already exists finishes at once, without
            // downloading again.
            if (StringUtils.isNotBlank(lastSelectedId) && lastSelectedId.equals(ringItem.getId()) && FileUtil.fileExists(path)) {
                finishWithResult(ringItem, path);
                return;
            }
            lastSelectedId = ringItem.getId();
            // Either outcome finishes the screen. A success passes the local path; a failure
            // passes null, so the item keeps its remote URL.
            DownloadManager.getInstance().startDownload(ringItem.getPlay_url(), path, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloaded(long length) {
                    finishWithResult(ringItem, path);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    finishWithResult(ringItem, null);
                }
            }));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and the list share ringItems, so loadData only needs to change that list and
        // notify. This relies on initView having already set listView and ptrLayout.
        adapter = new RingSelectListAdapter(this, ringItems, listView, 0, 0, keyword);
        adapter.setOnMusicChangeListener(this);
        listView.setAdapter(adapter);
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts from page 1 and replaces the list.
                refreshing = true;
                page = 1;
                loadData(true);
            }
        });
        ptrLayout.setOnLoadMoreListener(SelectSearchListActivity.this);
        // Called last, after the adapter and handlers exist, because it fills the search box and
        // runs doSearch.
        initKeyword();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = ApiFactory.create(this);
        ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.common_list_layout);
        backButton = (TextView) findViewById(R.id.back_btn);
        listView = (ListView) findViewById(R.id.ring_list);
        tipLayout = (LinearLayout) findViewById(R.id.hot_key_tip);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchButton = (TextView) findViewById(R.id.search_btn);
        clearButton = (ImageView) findViewById(R.id.delete);
        backToTopButton = (ImageView) findViewById(R.id.back_to_top_button);
        emptyImage = (ImageView) findViewById(R.id.empty_img);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        emptyImage.setOnClickListener(this);
        backToTopButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);

        // Load-more starts enabled with its footer hidden; loadData shows the footer once a
        // response arrives.
        ptrLayout.setAutoLoadMoreEnable(true);
        ptrLayout.setOnScrollPreLoadListener(this);
        ptrLayout.setLoadMoreEnable(true);
        ptrLayout.setFooterVisibility(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                // The raw text is only checked for blankness here; doSearch reads and trims it
                // again.
                keyword = searchEdit.getText().toString();
                if (StringUtils.isNotBlank(keyword)) {
                    doSearch();
                } else {
                    ActivityUtils.showEmptyInputTip(context, searchEdit);
                }
                break;
            case R.id.back_btn:
                KeyboardUtils.clearFocusAndHideKeyboard(searchEdit);
                finish();
                overridePendingTransition(R.anim.ring_stay, R.anim.ring_slide_out_down);
                break;
            case R.id.tv_error_hint:
                doSearch();
                break;
            case R.id.delete:
                clearButton.setVisibility(View.GONE);
                searchEdit.setText("");
                KeyboardUtils.requestFocusAndShowKeyboard(searchEdit);
                break;
            case R.id.empty_img:
                // Tapping the empty picture retries as a refresh from page 1 without setting
                // refreshing.
                page = 1;
                loadData(true);
                break;
            case R.id.back_to_top_button:
                ptrLayout.E();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ring_select_search_layout);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BellLogSender.getInstance().setChannel("");
        // Stops ring playback whenever the screen is destroyed, which also covers the on-screen
        // back button, since it only finishes.
        RingUtils.stopRingPlayer(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A blank query shows a tip and consumes the action. A non-blank one runs doSearch and
        // returns false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getId() == searchEdit.getId()) {
            if (StringUtils.isBlank(searchEdit.getEditableText().toString())) {
                ActivityUtils.showEmptyInputTip(this, searchEdit);
                return true;
            }
            doSearch();
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here. It hides the keyboard, stops playback and
        // finishes with the slide-down exit animation instead of the default one.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            KeyboardUtils.clearFocusAndHideKeyboard(searchEdit);
            RingUtils.stopRingPlayer(this);
            finish();
            overridePendingTransition(R.anim.ring_stay, R.anim.ring_slide_out_down);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

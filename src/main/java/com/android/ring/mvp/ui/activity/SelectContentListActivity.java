/*
 * Shows a paged list of rings for one column, lets the user pick one, and returns it to the caller
 * with its audio downloaded to a local file where possible. Initial data comes from a cached list
 * when one exists, followed by a server refresh through ApiService; later pages arrive through
 * scroll preloading or load-more, 20 items per request. loadRingList, onScroll and onLoadMore
 * share three pieces of state: pageIndex (the next page to fetch), loadedPages (pages already
 * requested) and ringItems (the list the adapter draws from). Searches open
 * SelectSearchListActivity and forward its pick as this screen's result. initView must have
 * created the presenter, adapter and views before any load runs.
 */
package com.android.ring.mvp.ui.activity;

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

import app.biz.ApiService;

import app.biz.impl.ApiFactory;

import cache.IndexCache;

import com.android.ring.R;
import com.android.ring.entity.RingItem;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.android.xiu.widget.model.req.BellLogReq;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import app.download.DownloadManager;
import app.download.WeakDownloadListener;

import event.EventMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.chanven.lib.cptr.loadmore.OnScrollPreLoadListener;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import app.config.AppManager;

import app.order.BellLogSender;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.ring.util.RingUtils;

import com.chanven.lib.cptr.PtrHandler;

import app.ringlist.RingSelectListAdapter;

import task.AsyncTask;

import utils.FileUtil;
import app.util2.PrefsStore;
import app.util2.StorageDirs;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.NetworkUtil;
import app.util.ParseUtils;
import app.util.StringUtils;

/**
 * The activity itself acts as the listener for clicks, scroll preloading, load-more, the search
 * field's editor action and text changes, and the adapter's pick callback.
 */
public class SelectContentListActivity extends RingBaseActivity implements View.OnClickListener, OnScrollPreLoadListener, OnLoadMoreListener, TextView.OnEditorActionListener, TextWatcher, RingSelectListAdapter.OnMusicChangeListener {
    /** The download's listener: WeakDownloadListener holds it only weakly, and without this a collection drops its callbacks. */
    private WeakDownloadListener.Listener downloadListener;
    /**
     * Built over ringItems itself, so each change to that list followed by notifyDataSetChanged is
     * what redraws the rows.
     */
    private RingSelectListAdapter listAdapter;
    private PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    private TextView cancelView;
    private ImageView emptyImage;
    /**
     * Column id, used both as the server query key and as the cache key. initView replaces an
     * empty id or "0" with "7".
     */
    private String itemId;
    private ApiService presenter;
    /**
     * One-based number of the next page to request. Every full reload sets it back to 1 before
     * calling loadRingList(true).
     */
    private int pageIndex = 1;
    /**
     * Keys are page numbers already requested and not failed, so the same page is not fetched
     * twice. The string values are never read.
     */
    private Map<Integer, String> loadedPages = new HashMap<>();
    /**
     * Set once the cached list has been shown. After that, updateEmptyView returns at once and
     * never changes the empty image again.
     */
    private boolean dataLoaded;
    private List<RingItem> ringItems = new ArrayList<>();
    /**
     * Optional item from the intent, put back at position 0 each time the list is rebuilt from
     * page 1.
     */
    private RingItem audioInfo;
    /**
     * The caller's current selection. Its id marks the first matching item of page 1 as selected.
     */
    private RingItem selectedRing;
    private ImageView backToTopButton;
    private TextView searchView;
    private LinearLayout searchLayout;
    /**
     * Numeric form of itemId, used for the column log and passed to the adapter.
     */
    private int parentColumnId;
    private EditText searchInput;
    private ImageView clearButton;
    /**
     * Id of the ring whose download last started. A second pick of the same ring can then reuse
     * the file already saved.
     */
    private String lastRingId;

    /**
     * Sends one column-entry log built from parentColumnId. Any Throwable is caught and printed,
     * so a logging failure cannot stop initView.
     */
    private void reportColumnLog() {
        try {
            BellLogReq bellLogReq = new BellLogReq();
            bellLogReq.setPcolumns_id(this.parentColumnId);
            bellLogReq.setPcolumns_name("");
            bellLogReq.setColumns_id(0);
            bellLogReq.setColumns_name("");
            bellLogReq.setEv_path("ev.bell_columns.music");
            BellLogSender.getInstance().sendBellLog(bellLogReq);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A blank or whitespace-only keyword only hides the keyboard. Otherwise the search screen
     * opens with request code 1, and onActivityResult handles what it returns.
     */
    private void startSearch() {
        String keyword = this.searchInput.getText().toString().trim();
        if (StringUtils.isBlank(keyword)) {
            KeyboardUtils.hideKeyboardForView(this.searchInput);
            return;
        }
        Intent intent = new Intent(this, SelectSearchListActivity.class);
        intent.putExtra("keyword", keyword);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * A non-blank localPath overwrites play_url, so the caller receives the downloaded file.
     * Passing null (a failed download) keeps the remote url. finish then also stops the player.
     */
    private void returnResult(RingItem ringItem, String localPath) {
        if (StringUtils.isNotBlank(localPath)) {
            ringItem.setPlay_url(localPath);
        }
        Intent intent = new Intent();
        intent.putExtra("ring_list_select_info", ringItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The search bar is shown only when the "enable_music_search" preference is true. It is GONE
     * otherwise, including when the flag was never stored and getBoolean yields false.
     */
    private void updateSearchVisibility() {
        boolean enabled = PrefsStore.getInstance().getBoolean("enable_music_search");
        if (this.searchLayout != null) {
            this.searchLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A missing network takes priority over an empty list. For example, count 0 while online shows
     * the empty-list image, and count 5 hides the image. Once dataLoaded is true, none of this
     * runs.
     */
    public void updateEmptyView(int count) {
        if (this.dataLoaded) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_network_error));
        } else if (count == 0) {
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_normal_list));
        } else {
            this.emptyImage.setVisibility(View.GONE);
        }
    }

    /**
     * With refresh true, the list is rebuilt from page pageIndex, which callers set to 1 first.
     * With refresh false, page pageIndex is appended. The request runs on a background thread, and
     * the list is changed only in onError or onPostExecute.
     */
    public void loadRingList(final boolean refresh) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryIndexRingListRingResp result = null;

            @Override
            public void onError(Exception e) {
                // A failed append removes its page mark, so the next scroll or load-more asks for
                // that page again. A refresh never adds a mark, so it has nothing to remove.
                if (!refresh) {
                    SelectContentListActivity.this.loadedPages.remove(SelectContentListActivity.this.pageIndex);
                }
                // This branch covers a failed append, or a failed refresh with nothing on screen;
                // both update the empty image. A failed refresh over existing items leaves the
                // list as it was.
                if (!refresh || SelectContentListActivity.this.ringItems.size() <= 0) {
                    if (refresh) {
                        SelectContentListActivity.this.refreshLayout.D();
                    }
                    SelectContentListActivity.this.refreshLayout.s(true);
                    SelectContentListActivity.this.updateEmptyView(0);
                    return;
                }
                SelectContentListActivity.this.refreshLayout.D();
            }

            @Override
            public void doInBackground() {
                // The page size 20 must match the 20 used for the page ranges in onScroll, or
                // preloading would start at the wrong positions.
                this.result = SelectContentListActivity.this.presenter.queryIndexRingList(SelectContentListActivity.this.itemId, SelectContentListActivity.this.pageIndex, 20);
            }

            @Override
            public void onPostExecute() {
                if (this.result.isFlag()) {
                    List<RingItem> list = this.result.getList();
                    // A refresh replaces the list under any ring that is playing, so the player is
                    // stopped first. loadedPages is also cleared, so page tracking starts again
                    // from page 2.
                    if (refresh) {
                        RingUtils.stopRingPlayer(SelectContentListActivity.this);
                        SelectContentListActivity.this.loadedPages.clear();
                        SelectContentListActivity.this.ringItems.clear();
                        if (SelectContentListActivity.this.audioInfo != null) {
                            SelectContentListActivity.this.ringItems.add(0, SelectContentListActivity.this.audioInfo);
                        }
                        // Only the first item whose id equals selectedRing's id is marked, and
                        // only within the newly loaded page.
                        if (SelectContentListActivity.this.selectedRing != null) {
                            Iterator<RingItem> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                RingItem item = iterator.next();
                                if (TextUtils.equals(item.getId(), SelectContentListActivity.this.selectedRing.getId())) {
                                    item.setSelected(true);
                                    break;
                                }
                            }
                        }
                        SelectContentListActivity.this.ringItems.addAll(list);
                        SelectContentListActivity.this.listAdapter.notifyDataSetChanged();
                        SelectContentListActivity.this.refreshLayout.setFooterVisibility(true);
                        SelectContentListActivity.this.refreshLayout.D();
                        SelectContentListActivity.this.refreshLayout.s(this.result.has_more());
                        SelectContentListActivity.this.updateEmptyView(list.size());
                    } else {
                        // When there is no cache, the first load is an append with pageIndex 1
                        // into an empty list. The pinned audioInfo item and the selection mark are
                        // applied there, since later pages only add to the end.
                        if (SelectContentListActivity.this.pageIndex == 1) {
                            if (SelectContentListActivity.this.audioInfo != null) {
                                SelectContentListActivity.this.ringItems.add(0, SelectContentListActivity.this.audioInfo);
                            }
                            if (SelectContentListActivity.this.selectedRing != null) {
                                Iterator<RingItem> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    RingItem item = iterator.next();
                                    if (TextUtils.equals(item.getId(), SelectContentListActivity.this.selectedRing.getId())) {
                                        item.setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                        SelectContentListActivity.this.ringItems.addAll(list);
                        SelectContentListActivity.this.listAdapter.notifyDataSetChanged();
                        SelectContentListActivity.this.refreshLayout.s(this.result.has_more());
                    }
                    // pageIndex is advanced only on success, so it always names the next page to
                    // request. A page the server refuses keeps its key in loadedPages, so neither
                    // scrolling nor load-more asks for it again until a successful refresh clears
                    // the map; a page whose request throws is unmarked in onError.
                    SelectContentListActivity.this.pageIndex = SelectContentListActivity.this.pageIndex + 1;
                } else {
                    // On a refused request, only a refresh updates the empty image. In both modes
                    // the footer stays visible and false is passed to s.
                    if (refresh) {
                        SelectContentListActivity.this.refreshLayout.D();
                        SelectContentListActivity.this.updateEmptyView(0);
                    }
                    SelectContentListActivity.this.refreshLayout.setFooterVisibility(true);
                    SelectContentListActivity.this.refreshLayout.s(false);
                }
            }
        });
    }

    /**
     * Reads a cached list for itemId in the background. If the cache read throws, onError falls
     * back to a server refresh from page 1.
     */
    public void loadInitialData() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {

            QueryIndexRingListRingResp result = null;

            // Re-enables load-more on the layout and calls h(true). This runs only when no cached
            // list was found.
            private void finishLoading() {
                SelectContentListActivity.this.refreshLayout.setLoadMoreEnable(true);
                SelectContentListActivity.this.refreshLayout.h(true);
            }

            @Override
            public void onError(Exception e) {
                SelectContentListActivity.this.pageIndex = 1;
                SelectContentListActivity.this.loadRingList(true);
            }

            @Override
            public void doInBackground() {
                this.result = IndexCache.getInstance().getCachedRingList(SelectContentListActivity.this.itemId);
            }

            @Override
            public void onPostExecute() {
                if (this.result != null) {
                    // Show the cached list first, then refresh it from the server
                    SelectContentListActivity.this.loadedPages.clear();
                    SelectContentListActivity.this.ringItems.clear();
                    if (SelectContentListActivity.this.audioInfo != null) {
                        SelectContentListActivity.this.ringItems.add(0, SelectContentListActivity.this.audioInfo);
                    }
                    // The cached items are shown without the selectedRing mark. The server refresh
                    // that follows rebuilds the list and applies the mark.
                    SelectContentListActivity.this.ringItems.addAll(this.result.getList());
                    SelectContentListActivity.this.listAdapter.notifyDataSetChanged();
                    SelectContentListActivity.this.refreshLayout.setFooterVisibility(true);
                    // From here updateEmptyView returns early, so the refresh started next cannot
                    // show an empty or error image over the cached rows.
                    SelectContentListActivity.this.dataLoaded = true;
                    SelectContentListActivity.this.pageIndex = 1;
                    SelectContentListActivity.this.loadRingList(true);
                    return;
                }
                // With no cache, no server request is made here. finishLoading is posted with zero
                // delay, so it runs on a later pass of the main thread.
                SelectContentListActivity.this.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishLoading();
                    }
                }, 0);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only text such as "  " counts as blank, so the clear button is hidden.
        if (StringUtils.isNotBlank(editable.toString())) {
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Preload the next page once the scroll position enters the current page range
        if (!(this.loadedPages.containsKey(Integer.valueOf(this.pageIndex)) || firstVisibleItem == 0)) {
            // Example: after page 1 has loaded, pageIndex is 2. A first visible row of 25 gives 25
            // > 20 and 25 < 40, so page 2 is marked and requested. A first visible row of exactly
            // 20 or 40 does not trigger a request.
            int page = this.pageIndex;
            if (firstVisibleItem > (page - 1) * 20 && firstVisibleItem < page * 20) {
                this.loadedPages.put(Integer.valueOf(this.pageIndex), "");
                loadRingList(false);
            }
        }
        // The back-to-top button appears past row 40 and hides below it. At exactly 40 it keeps
        // its current state.
        if (firstVisibleItem > 40 && this.backToTopButton.getVisibility() == View.GONE) {
            this.backToTopButton.setVisibility(View.VISIBLE);
        } else if (firstVisibleItem < 40 && this.backToTopButton.getVisibility() == View.VISIBLE) {
            this.backToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Uses the same loadedPages guard as onScroll, so a load-more that fires while a scroll
     * preload is in flight does not request that page again.
     */
    @Override
    public void onLoadMore() {
        if (!this.loadedPages.containsKey(Integer.valueOf(this.pageIndex))) {
            this.loadedPages.put(Integer.valueOf(this.pageIndex), "");
            loadRingList(false);
        }
    }

    @Override
    public void onMusicChange(final RingItem ringItem) {
        // Only an item with a play url, or one whose id is "-1", is handled. Any other pick is
        // ignored.
        if (ringItem != null && (!TextUtils.isEmpty(ringItem.getPlay_url()) || TextUtils.equals(ringItem.getId(), "-1"))) {
            // The player reports the duration in milliseconds; it is stored as whole seconds. For
            // example, 30500 becomes "30". A duration of 0 or less leaves the item's duration
            // unchanged.
            if (AppManager.getInstance().getPlayerService().getDuration() > 0) {
                ringItem.setDuration(String.valueOf(AppManager.getInstance().getPlayerService().getDuration() / 1000));
            }
            final String audioDir = StorageDirs.getAudioDir(getApplicationContext());
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(audioDir);
            pathBuilder.append(File.separator);
            pathBuilder.append("music_");
            String suffix = "_a.aac";
            pathBuilder.append(ringItem.getId());
            pathBuilder.append(suffix);
            // The target path is the audio directory, then a separator, then "music_" plus the id
            // plus "_a.aac". For example, id 123 gives .../music_123_a.aac.
            final String filePath = pathBuilder.toString();
            // Reuse the already downloaded file when the same ring is picked again
            if (StringUtils.isNotBlank(this.lastRingId) && this.lastRingId.equals(ringItem.getId()) && FileUtil.fileExists(filePath)) {
                returnResult(ringItem, filePath);
                return;
            }
            // Recorded before the download finishes. The early return above therefore needs both a
            // matching id and an existing file.
            this.lastRingId = ringItem.getId();
            // Whether the download succeeds or fails, returnResult is called and the screen
            // closes. A failure sends the item with its original remote url.
            DownloadManager.getInstance().startDownload(ringItem.getPlay_url(), filePath, new WeakDownloadListener(downloadListener = new WeakDownloadListener.Listener() {
                @Override
                public void onDownloadFailed(Exception e) {
                    SelectContentListActivity.this.returnResult(ringItem, null);
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloaded(long length) {
                    SelectContentListActivity.this.returnResult(ringItem, filePath);
                }
            }));
        }
    }

    /**
     * Every exit route passes through here (cancel, pick, back key and the search result), so the
     * player is always stopped before the screen closes.
     */
    @Override
    public void finish() {
        RingUtils.stopRingPlayer(this);
        super.finish();
    }

    /**
     * Stops anything left playing before the first load begins.
     */
    @Override
    public void initData(Bundle bundle) {
        RingUtils.stopRingPlayer(this);
        loadInitialData();
    }

    @Override
    public void initView(Bundle bundle) {
        this.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.pull_refresh_list);
        this.backToTopButton = (ImageView) findViewById(R.id.back_to_top_button);
        this.emptyImage = (ImageView) findViewById(R.id.empty_data_iv);
        this.listView = (ListView) findViewById(R.id.refresh_list);
        this.cancelView = (TextView) findViewById(R.id.cancel_button);
        this.searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        this.searchInput = (EditText) findViewById(R.id.et_search_input);
        this.clearButton = (ImageView) findViewById(R.id.iv_search_input_delete);
        this.searchView = (TextView) findViewById(R.id.start_search_btn);
        this.backToTopButton.setOnClickListener(this);
        this.emptyImage.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.searchInput.setOnEditorActionListener(this);
        this.searchInput.addTextChangedListener(this);
        this.searchView.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        // Matched by unregister in onDestroy. Events are delivered to onEventMainThread.
        EventBus.getDefault().register(this);
        this.presenter = ApiFactory.create(this);
        Intent intent = getIntent();
        this.itemId = intent.getStringExtra("item_id");
        // Example: an extra of "0" or no extra at all both give itemId "7" and parentColumnId 7.
        if (TextUtils.isEmpty(this.itemId) || TextUtils.equals(this.itemId, "0")) {
            this.itemId = "7";
        }
        this.parentColumnId = ParseUtils.parseInt(this.itemId);
        updateSearchVisibility();
        this.selectedRing = (RingItem) intent.getSerializableExtra("data_select_list");
        this.audioInfo = (RingItem) intent.getSerializableExtra("data_audio_info");
        this.refreshLayout.setAutoLoadMoreEnable(true);
        this.refreshLayout.setOnScrollPreLoadListener(this);
        this.refreshLayout.setLoadMoreEnable(true);
        this.refreshLayout.setFooterVisibility(false);
        this.refreshLayout.setOnLoadMoreListener(this);
        // The adapter receives 1 when an audioInfo item will be pinned at the top and 0 otherwise.
        // It receives ringItems itself, not a copy.
        this.listAdapter = new RingSelectListAdapter(this, this.ringItems, this.listView, this.parentColumnId, this.audioInfo != null ? 1 : 0, "");
        this.listAdapter.setOnMusicChangeListener(this);
        this.listView.setAdapter(this.listAdapter);
        // Pull-to-refresh resets to page 1 and rebuilds the list.
        this.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                SelectContentListActivity.this.pageIndex = 1;
                SelectContentListActivity.this.loadRingList(true);
            }
        });
        reportColumnLog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the search screen. Its pick is forwarded under the same key. This
        // screen closes even when the search was cancelled or returned no data, and in that case
        // no result is set here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ring_list_select_info", data.getSerializableExtra("ring_list_select_info"));
                setResult(RESULT_OK, resultIntent);
            }
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_input_delete:
                // Clearing the text also fires afterTextChanged, which hides the button as well.
                // Focus and the keyboard then return to the field.
                this.clearButton.setVisibility(View.GONE);
                this.searchInput.setText("");
                KeyboardUtils.requestFocusAndShowKeyboard(this.searchInput);
                return;
            case R.id.start_search_btn:
                startSearch();
                return;
            case R.id.cancel_button:
                finish();
                // The transition is overridden after finish so that it applies to the closing
                // animation.
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                return;
            case R.id.back_to_top_button:
                this.refreshLayout.E();
                return;
            case R.id.empty_data_iv:
                // Tapping the empty or error image retries a full reload from page 1.
                this.pageIndex = 1;
                loadRingList(true);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_content_list);
        init(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        RingUtils.stopRingPlayer(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true only for a blank query consumes the key; after a search starts the event
        // is left unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && textView.getId() == this.searchInput.getId()) {
            if (StringUtils.isBlank(this.searchInput.getEditableText().toString())) {
                KeyboardUtils.hideKeyboardForView(this.searchInput);
                return true;
            }
            startSearch();
        }
        return false;
    }

    @Subscriber
    public void onEventMainThread(EventMessage<?> eventMessage) {
        // Only messages targeted at this class's simple name are handled. The two data values are
        // checked independently.
        if (eventMessage.isTarget(SelectContentListActivity.class.getSimpleName())) {
            // The collection-empty image is shown whatever the list currently holds.
            if (eventMessage.getData().equals("refresh_collect_data_null")) {
                this.emptyImage.setVisibility(View.VISIBLE);
                this.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_collect_empty));
            }
            // A full reload from page 1, the same as pull-to-refresh.
            if (eventMessage.getData().equals("refresh_all_ring_list")) {
                this.pageIndex = 1;
                loadRingList(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // finish releases the player before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The key event still goes to the default handler after finish has already run.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

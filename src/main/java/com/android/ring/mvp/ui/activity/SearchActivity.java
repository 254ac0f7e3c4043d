/*
 * Runs the search screen: it sends a typed, hot, history or suggested keyword to
 * RIngSearchResultActivity, then closes itself. Typing triggers suggestions, served from a string
 * cache when the keyword is already stored there, otherwise requested through the presenter, which
 * calls back into showSuggestions. Hot words are loaded in the background, and matching one by
 * name attaches its id to the result request. initView must run before the lists, adapters and
 * cache are set up in initData, because the listeners it registers use those fields.
 */
package com.android.ring.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.android.ring.R;
import com.android.ring.entity.HotWord;
import com.android.ring.mvp.presenter.RingSearchPresenter;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.access.model.resp.QueryHotWordListRingResp;
import com.galmevio.client.domain.entity.SuggestKeyword;
import com.galmevio.client.domain.enums.EnumLogType;

import app.ring.RingSuggestView;

import app.ringlist.HotWordAdapter;
import app.ringlist.StringListAdapter;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.PrefsStore;

import app.config.AppManager;

import cache.IndexCache;

import task.AsyncTask;

import cache.StringKeyCache;

import ring.di.DaggerActivityComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends RingBaseActivity<RingSearchPresenter> implements RingSuggestView, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 返回按钮
     */
    private LinearLayout backLayout;
    /**
     * 搜索输入框
     */
    private EditText searchInput;
    /**
     * 清除按钮
     */
    private ImageView clearButton;
    /**
     * 搜索按钮
     */
    private LinearLayout searchButton;
    /**
     * 热词
     */
    private ListView hotWordList;
    /**
     * 提示词
     */
    private ListView suggestList;
    /**
     * 历史搜索记录
     */
    public static ListView historyList;
    /**
     * 没有搜索结果时提示布局
     */
    private LinearLayout emptyLayout;
    /**
     * 历史搜索记录底部的清空布局
     */
    public static LinearLayout historyFooter;
    /**
     * Hot word rows have no header view, so a click position maps straight to an index in
     * hotWords.
     */
    private HotWordAdapter hotWordAdapter;
    private StringListAdapter suggestAdapter;
    /**
     * 热词数据集合
     */
    private ArrayList<HotWord> hotWords;
    /**
     * 搜到历史记录数据集合
     */
    private ArrayList<String> historyWords;
    /**
     * 建议词数据集合
     */
    private List<String> suggestions = null;
    /**
     * 搜索类型
     */
    private Integer searchType;
    /**
     * cache为了缓存建议词的
     */
    private StringKeyCache<String> cache;
    /**
     * Holds the JSON text of the last suggestion list written into cache; it is only written,
     * never read back here.
     */
    private String lastJson;

    /**
     * 清空历史数据
     */
    private void clearHistory(View v) {
        // Empties the shared list and stores the empty list under "search_history", so the cleared
        // state also survives the save in onDestroy.
        historyWords.clear();
        PrefsStore.getInstance().putStringList("search_history", historyWords);
        historyFooter.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
    }

    /**
     * 监听软键盘的搜索按钮
     * 返回true时，表示监听了点击搜索按钮事件。
     */
    private boolean submitSearch(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_SEARCH covers the keyboard's search key, and IME_NULL covers a hardware enter
        // key; other actions return false so the default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String keywords = searchInput.getText().toString();
            if (StringUtils.isNotBlank(keywords)) {
                // A case-insensitive name match with a loaded hot word sends its id; otherwise
                // searchType is set to the plain search code and no id is sent.
                if (StringUtils.isNotBlank(findHotWordId(keywords))) {
                    openResult(keywords, findHotWordId(keywords));
                } else {
                    searchType = EnumLogType.搜索操作.getCode();
                    openResult(keywords, null);
                }
                // History is saved after openResult has already called finish, which is fine
                // because finish only schedules the teardown.
                saveHistory(keywords);
                return true;
            } else {
                ActivityUtils.showEmptyInputTip(context, searchInput);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the id of the first hot word whose name equals keyword, ignoring case, or "" when
     * none matches. Before loadHotWords has filled hotWords, every keyword gets "", so all
     * searches take the plain search path.
     */
    public String findHotWordId(String keyword) {
        for (HotWord hotWord : hotWords) {
            if (hotWord.getName().equalsIgnoreCase(keyword)) {
                return hotWord.getId();
            }
        }
        return "";
    }

    /**
     * 显示提示词
     */
    @Override
    public void showSuggestions(String key, List<SuggestKeyword> suggestKeywords) {
        // An empty result leaves the previous suggestions in place and only shows the empty-result
        // layout.
        if (suggestKeywords.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            suggestions.clear();
            for (SuggestKeyword suggestKeyword : suggestKeywords) {
                suggestions.add(suggestKeyword.getName());
            }
            suggestAdapter.notifyDataSetChanged();
            // Only the first result for a key is stored, so a later fetch for the same key does
            // not overwrite the cached JSON.
            if (!cache.contains(key)) {
                lastJson = JSON.toJSONString(suggestions);
                cache.put(key, lastJson);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public boolean isTouchOutside(View view, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. For example, an input at left 40, top 100, width 200 and height 50 spans
        // x 40–240 and y 100–150, so a touch at (300, 120) returns true. The comparisons are
        // strict, so a touch exactly on an edge also counts as outside.
        if ((view != null) && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if ((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the cached suggestion JSON off the UI thread, then rebuilds suggestions from it in
     * onPostExecute.
     */
    public void loadSuggestions(String keyword) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            String cachedJson = null;

            @Override
            public void doInBackground() {
                // Runs off the UI thread. cachedJson carries the cached value to onPostExecute.
                cachedJson = cache.get(keyword);
            }

            @Override
            public void onPostExecute() {
                emptyLayout.setVisibility(View.GONE);
                suggestions.clear();
                // When the cached text yields no list, the entry is dropped and a fresh request
                // goes to the presenter, whose answer arrives later through showSuggestions. The
                // adapter is notified right away, so the list shows empty until that answer
                // arrives.
                List<String> result = JSON.parseObject(cachedJson, List.class);
                if (result == null) {
                    cache.remove(keyword);
                    mPresenter.searchSuggest(keyword);
                    suggestAdapter.notifyDataSetChanged();
                    return;
                }
                suggestions.addAll(result);
                suggestAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void loadHotWords() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryHotWordListRingResp hotWordResult = null;

            @Override
            public void doInBackground() {
                hotWordResult = IndexCache.getInstance().getHotWords();
            }

            @Override
            public void onPostExecute() {
                if (hotWordResult != null && hotWordResult.getList() != null && !hotWordResult.getList().isEmpty()) {
                    // Copies the response list into hotWords before handing it to the adapter, so
                    // findHotWordId and onItemClick use the same data the list displays.
                    runOnUiThread(() -> {
                        hotWords.clear();
                        hotWords.addAll(hotWordResult.getList());
                        hotWordAdapter.setHotWords(hotWords);
                    });
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused
        // input, and the event then goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View view = getCurrentFocus();
            if (isTouchOutside(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Binds views and registers listeners first; the history list built below then replaces
        // the empty list created just before it.
        initView();
        hotWords = new ArrayList<>();
        historyWords = new ArrayList<>();
        suggestions = new ArrayList<>();

        historyWords = PrefsStore.getInstance().getStringList("search_history");
        // With no saved history, both the history list and its clear footer are hidden, so an
        // empty header does not show.
        if (historyWords.isEmpty()) {
            historyList.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
        }
        mPresenter.initService();
        hotWordAdapter = new HotWordAdapter(this);
        suggestAdapter = new StringListAdapter(this, suggestions);
        hotWordList.setAdapter(hotWordAdapter);
        suggestList.setAdapter(suggestAdapter);
        loadHotWords();
        // The cache is assigned only here, at the end, while the text watcher from initView reads
        // it on every change.
        cache = AppManager.getInstance().getSecondaryStore();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rring_search;
    }

    @Override
    public void onClick(View view) {
        // The search button follows the same rules as the keyboard search action in submitSearch;
        // an empty or blank input only shows the empty-input tip.
        switch (view.getId()) {
            case R.id.search_backLayout:
                finish();
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
            case R.id.search_searchButton:
                String keywords = searchInput.getText().toString();
                if (StringUtils.isNotBlank(keywords)) {
                    if (StringUtils.isNotBlank(findHotWordId(keywords))) {
                        openResult(keywords, findHotWordId(keywords));
                    } else {
                        searchType = EnumLogType.搜索操作.getCode();
                        openResult(keywords, null);
                    }
                    saveHistory(keywords);
                    return;
                } else {
                    ActivityUtils.showEmptyInputTip(context, searchInput);
                    return;
                }
            case R.id.search_clearButton:
                // Setting the text to "" also fires the watcher, which hides the clear button and
                // shows the empty layout as well.
                searchInput.setText("");
                clearButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the history once more on teardown, so saves made through saveHistory and
        // clearHistory are repeated here.
        PrefsStore.getInstance().putStringList("search_history", historyWords);
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each list has its own index rule. Hot words use position as is. History and suggestions
        // subtract one for the header added in initView, so a click on the header (position 0)
        // gives index -1 and is ignored.
        if (parent == hotWordList) {
            if (position < 0 || position >= hotWords.size())
                return;
            HotWord hotWord = hotWords.get(position);
            openResult(hotWord.getName(), hotWord.getId());
            saveHistory(hotWord.getName());
        } else if (parent == historyList) {
            // For example, a click at position 3 in the history list opens historyWords.get(2).
            int index = position - 1;
            if (index < 0 || index >= historyWords.size()) {
                return;
            }
            if (StringUtils.isNotBlank(findHotWordId(historyWords.get(index)))) {
                openResult(historyWords.get(index), findHotWordId(historyWords.get(index)));
            } else {
                searchType = EnumLogType.搜索操作.getCode();
                openResult(historyWords.get(index), null);
            }
            saveHistory(historyWords.get(index));
        } else if (parent == suggestList) {
            int index = position - 1;
            if (index < 0 || index >= suggestions.size())
                return;
            if (StringUtils.isNotBlank(findHotWordId(suggestions.get(index)))) {
                openResult(suggestions.get(index), findHotWordId(suggestions.get(index)));
            } else {
                searchType = EnumLogType.搜索操作.getCode();
                openResult(suggestions.get(index), null);
            }
            saveHistory(suggestions.get(index));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the fade transition, then the event still goes to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade, R.anim.hold);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    private void addSearchWatcher(EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.VISIBLE);
                    // A nonempty keyword that is already cached is served through loadSuggestions;
                    // otherwise the presenter is asked directly. Each keystroke starts one of
                    // these lookups.
                    if (cache.contains(s.toString())) {
                        loadSuggestions(s.toString());
                    } else {
                        mPresenter.searchSuggest(s.toString());
                    }
                } else {
                    clearButton.setVisibility(View.GONE);
                    // Clearing the text shows the empty layout but leaves the last suggestions in
                    // the list.
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 把关键词移到历史记录末尾并保存
     */
    public void saveHistory(String keyword) {
        // Removes earlier copies of keyword before appending it, so it ends up last. For example,
        // [a, b, c] saved with "a" becomes [b, c, a] and is written to prefs immediately.
        for (int i = 0; i < historyWords.size(); i++) {
            if (keyword.equals(historyWords.get(i))) {
                historyWords.remove(i);
            }
        }
        historyWords.add(keyword);
        PrefsStore.getInstance().putStringList("search_history", historyWords);
    }

    public void openResult(String keyword, String focusId) {
        Intent intent = new Intent(context, RIngSearchResultActivity.class);
        // searchType is null until some search that did not match a hot word sets it, so a hot
        // word search can carry either null or the code left by an earlier plain search.
        intent.putExtra("type", searchType);
        intent.putExtra("focus_id", focusId);
        intent.putExtra("focus_name", keyword);
        startActivityForResult(intent, 8);
        // The screen closes right after starting the result screen, so it does not stay on the
        // back stack.
        finish();
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * 初始化组件
     */
    public void initView() {
        backLayout = (LinearLayout) findViewById(R.id.search_backLayout);
        searchInput = (EditText) findViewById(R.id.search_searchInput);
        clearButton = (ImageView) findViewById(R.id.search_clearButton);
        searchButton = (LinearLayout) findViewById(R.id.search_searchButton);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_huo_search_layout);
        hotWordList = (ListView) findViewById(R.id.hot_serch_list);
        suggestList = (ListView) findViewById(R.id.suggest_serch_list);
        historyList = (ListView) findViewById(R.id.history_serch_list);

        clearButton.setVisibility(View.GONE);

        backLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        hotWordList.setOnItemClickListener(this);
        historyList.setOnItemClickListener(this);
        suggestList.setOnItemClickListener(this);
        clearButton.setOnClickListener(this);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // historyList and historyFooter are static, so each new instance's initView replaces the
        // views that earlier instances stored in them.
        historyFooter = (LinearLayout) layoutInflater.inflate(R.layout.footer_serchhistory_layout, null);
        LinearLayout historyHeader = (LinearLayout) layoutInflater.inflate(R.layout.searchhistory_header_view, null);
        historyList.addHeaderView(historyHeader);
        // The suggestion list gets a header of its own, which is why onItemClick subtracts one for
        // suggestions too.
        suggestList.addHeaderView(layoutInflater.inflate(R.layout.searchhistory_header_view, null));
        historyList.addFooterView(historyFooter);
        historyFooter.setOnClickListener(this::clearHistory);
        addSearchWatcher(this.searchInput);
        // Focuses the input and toggles the keyboard so typing can start as soon as the screen
        // opens.
        KeyboardUtils.requestFocusAndToggleKeyboard(searchInput);
        searchInput.setOnEditorActionListener(this::submitSearch);
    }
}

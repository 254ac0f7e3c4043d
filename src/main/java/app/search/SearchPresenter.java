/*
 * Drives a search screen's input box: init wires the views, a suggestion ListView and a text
 * watcher. Each nonempty edit shows keyword suggestions, taken from a string cache when the text
 * was seen before, otherwise fetched from the suggestion service and then cached as JSON. Choosing
 * a suggestion either fills the box and clicks the search button, or saves the keyword to
 * SearchHistory and opens the result screen, adding the hot word's id when the keyword matches
 * one.
 */
package app.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.HotWord;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.galmevio.client.access.model.resp.QuerySuggestListRingResp;
import com.galmevio.client.domain.entity.SuggestKeyword;

import java.util.ArrayList;
import java.util.List;

import app.ringlist.StringChoiceAdapter;
import app.biz.impl.ApiFactory;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.config.AppManager;

import app.biz.ApiService;
import cache.StringKeyCache;
import task.AsyncTask;
import com.dranolin.widget.R;

/**
 * 搜索界面相关方法
 */
public class SearchPresenter implements StringChoiceAdapter.OnStringSelectedListener {

    private SearchHistory searchHistory;

    private Intent searchIntent;

    private ArrayList<HotWord> hotWords = new ArrayList<>();

    private Activity activity;
    private EditText editText;
    private TextView textView;//搜索按钮
    private ImageView clearButton;//清除搜索内容按钮
    private StringKeyCache<String> historyCache;//联想词缓存
    private ApiService suggestService;//搜索联想Service
    private String lastQuery;//联想词列表的json字符串
    /**
     * Set before a programmatic setText so that the watcher skips the suggestion lookup for that
     * change and hides the panel instead.
     */
    private boolean suppressTextChange = false;

    private LinearLayout historyLayout;
    private StringChoiceAdapter adapter = null;
    private ListView listView;
    private List<String> suggestions = null;

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The flag is consumed here, so only the next text change is skipped.
                if (suppressTextChange) {
                    suppressTextChange = false;
                    historyLayout.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(charSequence)) {
                    // Text already in the cache goes to restoreSuggestions and any other text to
                    // fetchSuggestions; both go through AsyncTask and refill the shared
                    // suggestions list shown by adapter.
                    if (historyCache.contains(charSequence.toString())) {
                        restoreSuggestions(charSequence.toString());
                    } else {
                        fetchSuggestions(charSequence.toString());
                    }
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Linear scan by exact name that returns the first match, or null.
     */
    private HotWord findHotWord(String name) {
        for (int i = 0; i < hotWords.size(); i++) {
            if (hotWords.get(i).getName().equals(name)) return hotWords.get(i);
        }
        return null;
    }

    @Override
    public void onStringSelected(String selectedString) {
        // With no hot word list, the search button's own click handler performs the search, and
        // the flag keeps the watcher from fetching suggestions for the filled text.
        if (hotWords == null) {//热词为空
            suppressTextChange = true;
            editText.setText(selectedString);
            textView.performClick();//全局搜索
        } else {
            editText.setText(selectedString);
            ActivityUtils.setSelection(editText, selectedString.length());
            KeyboardUtils.clearFocusAndHideKeyboard(editText);
            // The keyword is trimmed before it is checked, stored in history and sent as
            // "focus_name".
            if (StringUtils.isNotBlank(editText.getEditableText().toString().trim())) {
                searchHistory.addHistory(editText.getEditableText().toString().trim());//存入搜索历史记录
                KeyboardUtils.clearFocusAndHideKeyboard(editText);
                searchIntent = new Intent(activity, RIngSearchResultActivity.class);
                HotWord word = findHotWord(editText.getEditableText().toString().trim());
                if (word != null) {//关键词是热词时带上热词id
                    searchIntent.putExtra("focus_name", word.getName());
                    searchIntent.putExtra("focus_id", word.getId());
                } else {
                    searchIntent.putExtra("focus_name",
                            editText.getEditableText().toString().trim());
                }
            } else {//关键词为空逻辑
                ActivityUtils.showEmptyInputTip(activity, editText);
            }
            if (searchIntent != null) {
                // The search screen finishes as the result screen opens, and the custom animations
                // replace the default transition.
                activity.startActivityForResult(searchIntent, 8);
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_in,
                        R.anim.activity_out);
            }
        }
    }

    public void init(Activity activity, SearchHistory searchHistory,
                     ArrayList<HotWord> hotWords,
                     EditText editText, TextView textView, ImageView clearButton) {
        this.activity = activity;
        this.searchHistory = searchHistory;
        this.hotWords = hotWords;
        this.editText = editText;
        this.textView = textView;
        this.clearButton = clearButton;
        // historyLayout must be found before listView, which is looked up inside it, and the
        // watcher is added last, after the cache, service and adapter it uses are set.
        this.historyCache = AppManager.getInstance().getSecondaryStore();
        this.suggestService = ApiFactory.create(activity);
        historyLayout = (LinearLayout) activity.findViewById(R.id.history_layout);
        // the suggestion list of the history panel, not the screen's own list of the same id
        listView = (ListView) historyLayout.findViewById(R.id.list_view);
        suggestions = new ArrayList<>();
        // The fetch and restore callbacks clear and refill this same suggestions list and then
        // notify adapter.
        adapter = new StringChoiceAdapter(activity, suggestions,
                R.layout.layout_search_presenter, this);//此处调用this=>重写onStringSelected 方法
        listView.setAdapter(adapter);
        addTextWatcher(editText);
    }

    public void fetchSuggestions(final String query) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QuerySuggestListRingResp response = null;

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                response = suggestService.querySuggestList(query);
            }

            @Override
            public void onPostExecute() {
                // A successful response with entries replaces the list, an empty one hides the
                // panel, and a failed one changes nothing.
                if (response.isFlag()) {
                    if (response.getList().size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                        suggestions.clear();
                        for (SuggestKeyword suggest : response.getList()) {
                            suggestions.add(suggest.getName());
                        }
                        adapter.notifyDataSetChanged();
                        //缓存联想词结果
                        if (!historyCache.contains(query)) {
                            // The list is cached as a JSON array string keyed by the typed text;
                            // for example "ab" maps to ["abc","abd"].
                            lastQuery = JSON.toJSONString(suggestions);//将集合转换成json字符串
                            historyCache.put(query, lastQuery);
                        }
                    } else {
                        historyLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void restoreSuggestions(final String query) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                // The cached JSON is read into lastQuery, which onPostExecute then parses.
                lastQuery = historyCache.get(query);
            }

            @Override
            public void onPostExecute() {
                historyLayout.setVisibility(View.VISIBLE);
                suggestions.clear();
                List<String> result = JSON.parseObject(lastQuery, List.class);
                // A missing entry parses to null; it is removed from the cache and fetched again,
                // and the list stays empty until that fetch returns.
                if (result == null) {
                    historyCache.remove(query);
                    fetchSuggestions(query);//重新联网搜索联想词
                    adapter.notifyDataSetChanged();
                    return;
                }
                suggestions.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }
}

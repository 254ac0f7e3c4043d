/*
 * Keeps recent search keywords as one "/"-joined string in PrefsStore under "search_record",
 * newest first. getSearchHistory splits that string into a list, and saveHistory rebuilds it with
 * the new keyword in front.
 */
package app.search;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.android.ring.entity.HotWord;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

import app.util2.PrefsStore;

/**
 * 搜索历史记录
 */
public class SearchHistory {

    /**
     * Caps how many older entries are kept behind the new one, so at most ten are stored.
     */
    private int maxHistory = 9;

    private LinearLayout container = null;

    private ArrayList<HotWord> hotWords = new ArrayList<>();

    public List<String> getSearchHistory() {// / 获取搜索记录

        String searchRecord = PrefsStore.getInstance().getString("search_record");

        // A blank value or the literal text "null" means no history, and null is returned rather
        // than an empty list.
        if (StringUtils.isBlank(searchRecord) || searchRecord.equals("null")) {
            return null;
        }

        List<String> records = new ArrayList<String>();
        String[] recordList = searchRecord.split("/");
        for (int i = 0; i < recordList.length; i++) {
            records.add(recordList[i].trim());
        }

        return records;
    }

    /**
     * 添加搜索历史
     */
    public void addHistory(String KeyWord) {
        saveHistory(KeyWord);
    }

    public void saveHistory(String KeyWord) {// / 保存记录
        if (TextUtils.isEmpty(KeyWord)) {
            return;
        }

        List<String> history = getSearchHistory();

        StringBuffer buffer = new StringBuffer();
        buffer.append(KeyWord);

        if (history != null && history.size() > 0) {
            String firstNode = history.get(0);
            // Repeating the newest keyword leaves storage untouched; otherwise an older copy is
            // dropped, so stored "a/b/c" plus "b" saves "b/a/c".
            if (firstNode.equals(KeyWord)) {
                return;
            }// 判断是否有重复历史
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).equals(KeyWord)) {
                    history.remove(i);
                }
            }
            if (history.size() > maxHistory) {
                for (int i = 0; i < maxHistory; i++) {
                    buffer.append("/" + history.get(i).trim());
                }
            } else {
                for (int i = 0; i < history.size(); i++) {
                    buffer.append("/" + history.get(i).trim());
                }
            }
        }

        PrefsStore.getInstance().putString("search_record", buffer.toString());
    }

}

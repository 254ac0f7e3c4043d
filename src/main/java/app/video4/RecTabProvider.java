/*
 * Builds a fixed list of RecTab entries by splitting a built-in string on commas, then splitting
 * each piece on "|".
 */
package app.video4;

import com.android.xiu.widget.model.entity.RecTab;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

public class RecTabProvider {
    public static final String TAG = "w";

    // Each entry has the form "id|title|type"
    private void parseTab(List<RecTab> recTabList, String entry) {
        if (entry.contains("|")) {
            String[] vs = entry.split("\\|");
            // Pieces without exactly three parts are skipped, while "7|最热|1" becomes RecTab(7,
            // "最热", 1).
            if (vs.length == 3) {
                // A non-numeric id or type throws here; getRecTabs catches it, logs it and returns
                // the tabs parsed before it.
                recTabList.add(new RecTab(Integer.valueOf(vs[0]).intValue(), vs[1], Integer.valueOf(vs[2]).intValue()));
            }
        }
    }

    public List<RecTab> getRecTabs() {
        List<RecTab> recTabList = new ArrayList<>();
        try {
            String[] tabs = "7|最热|1,615|抖音|1,8|最新|1,28|分类|2".split(",");
            for (String tab : tabs) {
                parseTab(recTabList, tab);
            }
        } catch (Exception e) {
            Logger.warnWithError("devlog", TAG + " -> getRecTabList", e);
        }
        return recTabList;
    }
}

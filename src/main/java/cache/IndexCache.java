package cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.galmevio.client.access.model.resp.QueryHotWordListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;
import com.galmevio.client.access.model.resp.QuerySearchListRingResp;
import com.android.ring.entity.RingItem;

import app.config.AppManager;
import app.net.ApiUrls;
import app.util.Base64Utils;

/**
 * The ring home's latest index (columns and hot words) and the first page of rings of one
 * column, kept in memory so the ring pages can show them before the server answers. Search
 * results are read from the page cache the ring API fills.
 */
public class IndexCache {

    private static final IndexCache INSTANCE = new IndexCache();

    private QueryIndexListRingResp indexList;
    private QueryIndexRingListRingResp ringList;

    public static IndexCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setIndexList(QueryIndexListRingResp indexList) {
        this.indexList = indexList;
    }

    public synchronized QueryHotWordListRingResp getHotWords() {
        return indexList == null ? null : new QueryHotWordListRingResp(indexList.getHotword_list());
    }

    public synchronized void setIndexRingList(QueryIndexRingListRingResp ringList) {
        this.ringList = ringList;
    }

    public void saveRingList(QueryIndexRingListRingResp ringList) {
        setIndexRingList(ringList);
    }

    public synchronized QueryIndexRingListRingResp loadRingList() {
        return ringList;
    }

    /** The kept first page, when it belongs to the column; null otherwise. */
    public synchronized QueryIndexRingListRingResp getCachedRingList(String columnId) {
        if (ringList == null || ringList.getList() == null || ringList.getList().isEmpty()) {
            return null;
        }
        RingItem first = ringList.getList().get(0);
        return TextUtils.equals(first.getColumns_id(), columnId) ? ringList : null;
    }

    public QueryIndexRingListRingResp getRingList(String columnId, int page) {
        return page == 1 ? getCachedRingList(columnId) : null;
    }

    /** The stored search reply for a hot word, as the ring API cached it ("data#stamp"). */
    public QuerySearchListRingResp getSearchResultById(String keywordId) {
        StringKeyCache<String> store = AppManager.getInstance().getCacheStore();
        String entry = store == null ? null : store.get(ApiUrls.searchListUrl() + "/" + keywordId);
        if (TextUtils.isEmpty(entry)) {
            return null;
        }
        return JSON.parseObject(Base64Utils.decodeUtf8Base64(entry.split("#")[0]), QuerySearchListRingResp.class);
    }
}

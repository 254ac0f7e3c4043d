/*
 * Response for an index query that carries three lists on top of BasePageRingResp: banners,
 * columns and hot words. Each list has its own getter and setter, none depends on another, and
 * each is null until set.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.BannerItem;
import com.android.ring.entity.ColumnItem;
import com.android.ring.entity.HotWord;
import com.galmevio.base.model.net.resp.BasePageRingResp;

import java.util.List;

public class QueryIndexListRingResp extends BasePageRingResp {

    /**
     * A fixed version id that Java serialization uses when the class is serializable. Changing it
     * stops streams written with the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    private List<BannerItem> banner_list;

    private List<ColumnItem> columns_list;

    private List<HotWord> hotword_list;
   public QueryIndexListRingResp() {}
    /**
     * Returns the literal 1L instead of reading serialVersionUID, so these two values must be
     * changed together.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    public List<BannerItem> getBanner_list() {
        return banner_list;
    }

    public List<ColumnItem> getColumns_list() {
        return columns_list;
    }

    public List<HotWord> getHotword_list() {
        return hotword_list;
    }

    public void setBanner_list(List<BannerItem> banner_list) {
        this.banner_list = banner_list;
    }

    public void setColumns_list(List<ColumnItem> columns_list) {
        this.columns_list = columns_list;
    }

    public void setHotword_list(List<HotWord> hotword_list) {
        this.hotword_list = hotword_list;
    }

    public QueryIndexListRingResp(boolean success, String message) {
        super(success, message);
    }
    
}

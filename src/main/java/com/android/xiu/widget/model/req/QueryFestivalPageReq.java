/*
 * Paged festival query that adds festivalColumnsId to the BaseQueryReq paging fields.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>分页查询参数</p>
 *
 */
public class QueryFestivalPageReq extends BaseQueryReq {

    /**
     * 节日栏目
     */
    private int festivalColumnsId;

    public QueryFestivalPageReq() {
    }

    public int getFestivalColumnsId() {
        return festivalColumnsId;
    }

    public void setFestivalColumnsId(int festivalColumnsId) {
        this.festivalColumnsId = festivalColumnsId;
    }

    public QueryFestivalPageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Sets the festival column together with paging. The shorter constructors leave
     * festivalColumnsId at 0 unless the setter is used.
     */
    public QueryFestivalPageReq(Integer pageIndex, Integer pageSize, int festivalColumnsId) {
        super(pageIndex, pageSize);
        this.festivalColumnsId = festivalColumnsId;
    }

}

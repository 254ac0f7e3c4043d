/*
 * Paged template query that adds createColumnsId to the BaseQueryReq paging fields.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>分页查询参数</p>
 *
 */
public class QueryTemplatePageReq extends BaseQueryReq {

    /**
     * 子栏目id
     */
    private int createColumnsId;

    public QueryTemplatePageReq() {
    }

    public int getCreateColumnsId() {
        return createColumnsId;
    }

    public void setCreateColumnsId(int createColumnsId) {
        this.createColumnsId = createColumnsId;
    }

    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Only this constructor sets createColumnsId. With the shorter constructors it stays 0 unless
     * setCreateColumnsId is called.
     */
    public QueryTemplatePageReq(Integer pageIndex, Integer pageSize, int createColumnsId) {
        super(pageIndex, pageSize);
        this.createColumnsId = createColumnsId;
    }

}

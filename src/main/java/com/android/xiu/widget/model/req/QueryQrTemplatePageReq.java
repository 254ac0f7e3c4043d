/*
 * Paged QR template query that adds a fromType to the BaseQueryReq paging fields.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>二维码模板分页查询参数</p>
 *
 */
public class QueryQrTemplatePageReq extends BaseQueryReq {

    //来源类型
    private int fromType;

    public QueryQrTemplatePageReq() {
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public QueryQrTemplatePageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * fromType stays 0 with the other two constructors unless setFromType is called.
     */
    public QueryQrTemplatePageReq(Integer pageIndex, Integer pageSize, int fromType) {
        super(pageIndex, pageSize);
        this.fromType = fromType;
    }

}

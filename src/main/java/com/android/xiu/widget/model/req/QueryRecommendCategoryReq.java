/*
 * Recommended category request holding one origin value, which can be set through the constructor
 * or the setter.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>推荐分类</p>
 *
 */
public class QueryRecommendCategoryReq extends BaseReq {

    /**
     *  来源
     */
    private int origin;

    public QueryRecommendCategoryReq() {
    }

    /**
     * getColumnsType and setColumnsType read and write the origin field. This class has no field
     * named columnsType.
     */
    public int getColumnsType() {
        return origin;
    }

    public void setColumnsType(int columnsType) {
        this.origin = columnsType;
    }

    public QueryRecommendCategoryReq(int origin) {
        this.origin = origin;
    }

}

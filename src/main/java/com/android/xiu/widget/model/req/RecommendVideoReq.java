package com.android.xiu.widget.model.req;

/**
 * Videos of a category to recommend.
 */
public class RecommendVideoReq extends BaseQueryReq {
    private int categoryId;

    public RecommendVideoReq(int categoryId) {
        this.categoryId = categoryId;
    }

    public RecommendVideoReq(int categoryId, int pageIndex, int pageSize) {
        super(pageIndex, pageSize);
        this.categoryId = categoryId;
    }
}

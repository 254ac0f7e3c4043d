/*
 * Recommended video request holding a category id and a recommend flag. Both can only be set
 * through the constructor, since the class has no accessors.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>推荐视频列表参数</p>
 *
 */
public class QueryRecommendVideoReq extends BaseReq {

    /**
     * 分类id
     */
    private int categoryId;

    /**
     * 推荐标记
     */
    private int recFlag;

    public QueryRecommendVideoReq(int categoryId, int recFlag) {
        this.categoryId = categoryId;
        this.recFlag = recFlag;
    }

}

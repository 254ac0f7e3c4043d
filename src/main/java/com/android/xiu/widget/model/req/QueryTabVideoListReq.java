/*
 * Paged tab video list query that adds a tabType. Its only constructor needs the page index, the
 * page size and the tab type.
 */
package com.android.xiu.widget.model.req;

/**
 * <>视频列表tab标签<>
 *
 */
public class QueryTabVideoListReq extends BaseQueryReq {

    /**
     * tab类型
     */
    private int tabType;

    public QueryTabVideoListReq(Integer pageIndex, Integer pageSize, int tabType) {
        super(pageIndex, pageSize);
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}

/*
 * Paged auto-wallpaper list query that adds a category_id to the BaseQueryReq paging fields.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>自动壁纸列表请求参数<p>
 *
 */
public class QueryAutoWallpaperListReq extends BaseQueryReq {

    /**
     * 分类id
     */
    private int category_id;

    public QueryAutoWallpaperListReq() {
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public QueryAutoWallpaperListReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * category_id stays 0 with the no-argument and two-argument constructors unless setCategory_id
     * is called.
     */
    public QueryAutoWallpaperListReq(Integer pageIndex, Integer pageSize, int category_id) {
        super(pageIndex, pageSize);
        this.category_id = category_id;
    }
}

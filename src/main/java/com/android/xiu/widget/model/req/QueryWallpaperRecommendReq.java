/*
 * Paged wallpaper recommendation request: page and page size go to BaseQueryReq, and an entry id
 * travels alongside them.
 */
package com.android.xiu.widget.model.req;

public class QueryWallpaperRecommendReq extends BaseQueryReq {
    private int enterId;   //入口ID

    public QueryWallpaperRecommendReq( ) {
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    /**
     * A null page or pageSize throws NullPointerException on unboxing, and enterId stays 0.
     */
    public QueryWallpaperRecommendReq(Integer page, Integer pageSize) {
        super(page.intValue(), pageSize.intValue());
    }

    public QueryWallpaperRecommendReq(Integer page, Integer pageSize,int enterId) {
        super(page.intValue(), pageSize.intValue());
        this.enterId = enterId;
    }

}

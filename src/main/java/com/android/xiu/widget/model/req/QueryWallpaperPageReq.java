/*
 * Paged wallpaper query that adds a column id, a second-level column id, a fromType and an ad
 * video id to the BaseQueryReq paging fields. The int fields default to 0 and adVideoId defaults
 * to null.
 */
package com.android.xiu.widget.model.req;

/**
 * <>分页查询参数</>
 *
 */
public class QueryWallpaperPageReq extends BaseQueryReq {

    /**
     * 栏目id
     */
    private int wpColumnsId;

    /**
     * 二级栏目id
     */
    private int secondWpColumnsId;

    /**
     * 接口请求类型
     */
    private int fromType;

    //广告视频id
    private String adVideoId;

    public QueryWallpaperPageReq() {
    }

    /**
     * Returns null until setAdVideoId is called, because no constructor assigns this field.
     */
    public String getAdVideoId() {
        return adVideoId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getSecondWpColumnsId() {
        return secondWpColumnsId;
    }

    public int getWpColumnsId() {
        return wpColumnsId;
    }

    public void setAdVideoId(String adVideoId) {
        this.adVideoId = adVideoId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSecondWpColumnsId(int secondWpColumnsId) {
        this.secondWpColumnsId = secondWpColumnsId;
    }

    public void setWpColumnsId(int wpColumnsId) {
        this.wpColumnsId = wpColumnsId;
    }

    public QueryWallpaperPageReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * Sets the three int fields together with paging but not adVideoId, which can only be set
     * through setAdVideoId.
     */
    public QueryWallpaperPageReq(Integer pageIndex, Integer pageSize, int wpColumnsId, int secondWpColumnsId, int fromType) {
        super(pageIndex, pageSize);
        this.wpColumnsId = wpColumnsId;
        this.secondWpColumnsId = secondWpColumnsId;
        this.fromType = fromType;
    }

}

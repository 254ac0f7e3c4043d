/*
 * Wallpaper category request holding a columnsType and a fromType.
 */
package com.android.xiu.widget.model.req;

/**
 * <>壁纸分类请求参数</>
 *
 */
public class QueryWallpaperCategoryReq extends BaseReq {

    /**
     * 列表类型id
     */
    private int columnsType;

    /**
     * 接口请求类型
     */
    private int fromType;


    public int getColumnsType() {
        return columnsType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setColumnsType(int columnsType) {
        this.columnsType = columnsType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }


    /**
     * The no-argument constructor sets fromType to 1 and leaves columnsType at 0. The two-argument
     * constructor takes both values as given, so passing 0 there gives a different fromType than
     * this default.
     */
    public QueryWallpaperCategoryReq() {
        this.fromType = 1;
    }

    public QueryWallpaperCategoryReq(int columnsType, int fromType) {
        this.columnsType = columnsType;
        this.fromType = fromType;
    }

}

/*
 * Holds a column id and a from-type for a wallpaper second-category query. They are filled by the
 * two-argument constructor, or by setters after the empty one; fields left unset stay 0.
 */
package com.android.xiu.widget.model.req;

public class QueryWallpaperSecondCategoryReq extends BaseReq {
    private int columnsId;
    private int fromType;

    public QueryWallpaperSecondCategoryReq() {
    }

    public int getColumnsId() {
        return columnsId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public QueryWallpaperSecondCategoryReq(int columnsId, int fromType) {
        this.columnsId = columnsId;
        this.fromType = fromType;
    }
}

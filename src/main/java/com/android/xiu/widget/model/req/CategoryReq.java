/*
 * Request carrying a type code and a column id on top of the BaseReq snapshot.
 */
package com.android.xiu.widget.model.req;

/**
 * 功能：分类 --- 栏目模块
 */
public class CategoryReq extends BaseReq {
    private int columnsId;
    private int type;

    public CategoryReq() {
        super();
    }

    /**
     * type comes first and columnsId second, the reverse of the field order. The no-arg
     * constructor leaves both at 0.
     */
    public CategoryReq(int type, int columnsId) {
        super();
        this.type = type;
        this.columnsId = columnsId;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public int getType() {
        return type;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

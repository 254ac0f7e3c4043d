/*
 * Request carrying one id on top of the BaseReq snapshot.
 */
package com.android.xiu.widget.model.req;

/**
 * 功能：删除收藏
 */
public class DeleteCollectReq extends BaseReq {

    private static final long serialVersionUID = 1L;
    private int id;

    public DeleteCollectReq() {
        super();
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws a NullPointerException.
     */
    public DeleteCollectReq(Integer id) {
        super();
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

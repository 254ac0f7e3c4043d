/*
 * Paged home entry list query that carries an enterId and a type on top of the BaseQueryReq paging
 * fields. Its paging constructors add fields step by step: the two-argument form sets neither
 * field, the three-argument form sets only enterId, and the four-argument form sets both. Any
 * value left unset stays 0 until its setter is called.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>首页Tab请求</p>
 * <p>
 */
public class QueryHomeEnterListReq extends BaseQueryReq {
    /**
     * 栏目ID
     */
    private int enterId;
    /**
     * 类型
     */
    private int type;

    public QueryHomeEnterListReq() {
    }

    public int getEnterId() {
        return enterId;
    }

    public void setEnterId(int enterId) {
        this.enterId = enterId;
    }

    public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId) {
        super(pageIndex, pageSize);
        this.enterId = enterId;
    }

    public QueryHomeEnterListReq(Integer pageIndex, Integer pageSize, int enterId, int type) {
        super(pageIndex, pageSize);
        this.enterId = enterId;
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

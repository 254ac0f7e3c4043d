/*
 * Home entry request carrying a single fromType, which is 0 unless it is given to the constructor
 * or set later.
 */
package com.android.xiu.widget.model.req;

/**
 * <>首页tab请求<>
 * <p>
 */
public class QueryHomeEnterReq extends BaseReq {
    /**
     *  来源类型
     */
    private int fromType;

    public QueryHomeEnterReq() {
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public QueryHomeEnterReq(int fromType) {
        this.fromType = fromType;
    }
}

/*
 * Records which origin a hot-search request comes from, using the constants 1 and 2. The
 * constructor does not check the value against them.
 */
package com.android.xiu.widget.model.req;

/**
 * HotSearchReq  hotsearch 请求对象
 */
public class HotSearchReq extends BaseReq {

    public static final int FROM_TYPE_ICSHOW = 1;
    public static final int FROM_TYPE_WALLPAPER = 2;

    private int  fromType;
    public HotSearchReq(int fromType){
        this.fromType=fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}

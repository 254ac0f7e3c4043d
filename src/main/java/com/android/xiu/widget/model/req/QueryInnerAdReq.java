/*
 * Inline ad request naming an ad space type and an ad type. Its only constructor requires both
 * values, and the setters can change them afterwards.
 */
package com.android.xiu.widget.model.req;

/**
 * <>内联广告请求参数<>
 * <p>
 */
public class QueryInnerAdReq extends BaseReq {

    /**
     * 广告位类型
     */
    private int adv_space_type;
    /**
     * 广告类型
     */
    private int adv_type;

    public QueryInnerAdReq(int adv_space_type, int adv_type) {
        this.adv_space_type = adv_space_type;
        this.adv_type = adv_type;
    }

    public int getAdv_space_type() {
        return adv_space_type;
    }

    public int getAdv_type() {
        return adv_type;
    }

    public void setAdv_space_type(int adv_space_type) {
        this.adv_space_type = adv_space_type;
    }

    public void setAdv_type(int adv_type) {
        this.adv_type = adv_type;
    }

}

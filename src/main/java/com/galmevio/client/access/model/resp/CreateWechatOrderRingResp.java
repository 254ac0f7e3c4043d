/*
 * Holds a charge product id and a wx_body string, both filled by setters after construction. Until
 * then, wx_body is null and charge_product_id is 0, since neither constructor assigns them.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class CreateWechatOrderRingResp extends BaseRingResp {

    private int charge_product_id;
    private String wx_body;

    public CreateWechatOrderRingResp() {
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getWx_body() {
        return wx_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setWx_body(String wx_body) {
        this.wx_body = wx_body;
    }

    public CreateWechatOrderRingResp(boolean success, String msg) {
        super(success, msg);
    }

}

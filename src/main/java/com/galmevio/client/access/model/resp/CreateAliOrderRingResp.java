/*
 * Holds an order body string and a charge product id. It is built with either constructor and then
 * filled by setters. Until they run, ali_body is null and charge_product_id is 0.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class CreateAliOrderRingResp extends BaseRingResp {

    private String ali_body;
    private int charge_product_id;

    public CreateAliOrderRingResp() {
    }

    public String getAli_body() {
        return ali_body;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public void setAli_body(String ali_body) {
        this.ali_body = ali_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public CreateAliOrderRingResp(boolean success, String msg) {
        super(success, msg);
    }

}

/*
 * Holds a charge product id and an order body string. Neither constructor sets them; the
 * two-argument one only forwards success and message. Until the setters run, order_body reads null
 * and charge_product_id reads 0.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class CreateWebPayOrderRingResp extends BaseRingResp {

    private int charge_product_id;
    private String order_body;

    public CreateWebPayOrderRingResp() {
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getOrder_body() {
        return order_body;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setOrder_body(String order_body) {
        this.order_body = order_body;
    }

    public CreateWebPayOrderRingResp(boolean success, String msg) {
        super(success, msg);
    }

}

/*
 * Carries order_from, charge_product_id and order_scene, plus a mobile number that overwrites the
 * inherited mobile set by the base constructor.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CreateWebPayMultiOrderReq extends BaseRingReq {

    private int order_from;

    private int charge_product_id;

    private int order_scene;

    /**
     * This is the only constructor, so instances must be built with all four values.
     */
    public CreateWebPayMultiOrderReq(String mobile, int order_from, int charge_product_id, int order_scene) {
        this.mobile = mobile;
        this.order_from = order_from;
        this.charge_product_id = charge_product_id;
        this.order_scene = order_scene;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public int getOrder_from() {
        return order_from;
    }

    public int getOrder_scene() {
        return order_scene;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setOrder_scene(int order_scene) {
        this.order_scene = order_scene;
    }

    @Override
    public String toString() {
        return "CreateWebPayMultiOrderReq{" +
                "order_from=" + order_from +
                ", charge_product_id=" + charge_product_id +
                ", order_scene=" + order_scene +
                '}';
    }
}

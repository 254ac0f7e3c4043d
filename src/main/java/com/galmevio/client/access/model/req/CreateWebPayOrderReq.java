/*
 * Builds a web pay order request from order_from, open_operator_error and charge_product_id. The
 * two shorter constructors delegate to the four-argument one, which also sets mobile on the
 * inherited field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CreateWebPayOrderReq extends BaseRingReq {
    private int order_from;
    private boolean open_operator_error;
    private int charge_product_id;

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public int getOrder_from() {
        return order_from;
    }

    public boolean isOpen_operator_error() {
        return open_operator_error;
    }

    public void setCharge_product_id(int chargeProductId) {
        charge_product_id = chargeProductId;
    }

    public void setOpen_operator_error(boolean openOperatorError) {
        open_operator_error = openOperatorError;
    }

    public void setOrder_from(int orderFrom) {
        order_from = orderFrom;
    }

    @Override
    public String toString() {
        return "CreateWebpayOrderReq{" +
                "order_from=" + order_from +
                ", open_operator_error=" + open_operator_error +
                ", charge_product_id=" + charge_product_id +
                '}';
    }

    public CreateWebPayOrderReq(String mobile, int orderFrom) {
        // Defaults open_operator_error to false and charge_product_id to -1, so (m, 2) becomes (m,
        // 2, false, -1).
        this(mobile, orderFrom, false, -1);
    }

    public CreateWebPayOrderReq(String mobile, int orderFrom, boolean openOperatorError) {
        // Keeps the caller's flag but still fixes charge_product_id at -1.
        this(mobile, orderFrom, openOperatorError, -1);
    }

    public CreateWebPayOrderReq(String mobile, int order_from, boolean open_operator_error, int charge_product_id) {
        this.mobile = mobile;
        this.order_from = order_from;
        this.open_operator_error = open_operator_error;
        this.charge_product_id = charge_product_id;
    }
}

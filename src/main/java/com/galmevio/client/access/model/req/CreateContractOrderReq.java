/*
 * Pairs a mobile number with a charge_product_id. The number is written into the inherited
 * protected field after the base constructor runs, and no no-argument constructor is declared.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CreateContractOrderReq extends BaseRingReq {
    private int charge_product_id;

    public CreateContractOrderReq(String mobile, int charge_product_id) {
        this.mobile = mobile;
        this.charge_product_id = charge_product_id;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public void setCharge_product_id(int chargeProductId) {
        charge_product_id = chargeProductId;
    }
}

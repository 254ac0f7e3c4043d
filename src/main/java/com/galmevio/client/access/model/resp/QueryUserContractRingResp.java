/*
 * Adds an int product id and a boolean flag to the base response, both read and written through
 * plain accessors. Neither constructor assigns them. Until they are set, the id is 0 and the flag
 * is false, the Java defaults for these primitive fields.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class QueryUserContractRingResp extends BaseRingResp {

	private int  charge_product_id;
	private boolean enable_force_contract_after_open;

	public int getCharge_product_id() {
		return charge_product_id;
	}

	public boolean isEnable_force_contract_after_open() {
		return enable_force_contract_after_open;
	}

	public void setCharge_product_id(int charge_product_id) {
		this.charge_product_id = charge_product_id;
	}

	public void setEnable_force_contract_after_open(boolean enable_force_contract_after_open) {
		this.enable_force_contract_after_open = enable_force_contract_after_open;
	}

	public QueryUserContractRingResp(boolean success, String message){
		super(success, message);
	}
	public QueryUserContractRingResp(){}
}

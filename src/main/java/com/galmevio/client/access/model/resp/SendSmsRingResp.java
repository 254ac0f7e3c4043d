/*
 * Adds an int and a boolean to the base response, with setters in both primitive and boxed forms.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SendSmsRingResp extends BaseRingResp {

	private int operator_type;
	private boolean show_confirm;

	public int getOperator_type() {
		return operator_type;
	}

	public boolean getShow_confirm() {
		return show_confirm;
	}

	public void setOperator_type(int operator_type) {
		this.operator_type = operator_type;
	}

	public void setShow_confirm(boolean show_confirm) {
		this.show_confirm = show_confirm;
	}

	public SendSmsRingResp(boolean succeed, String message) {
		super(succeed, message);
	}
	public SendSmsRingResp(){}

	/**
	 * This overload and the Boolean one below both unbox their argument into a primitive field.
	 * The argument must therefore not be null, since unboxing null throws NullPointerException.
	 */
	public void setOperator_type(Integer operatorType) {
		this.operator_type = operatorType;
	}

	public void setShow_confirm(Boolean showConfirm) {
		this.show_confirm = showConfirm;
	}

}

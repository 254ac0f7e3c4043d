/*
 * One-key-login log body: operate type, operator type, phone number, and the return code and
 * message. Both constructors and both type setters come in int and Integer forms, and every form
 * stores into the same primitive fields. Mobile and operator_type live in this class's own fields
 * through overridden accessors.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 保存用户一键登录日志请求类
 * 
 */
public class SaveUserOneKeyLogReq extends BaseRingReq{

	// 操作类型
	private int operate_type;

	// 运营商类型
	private int operator_type;

	// 手机号码
	private String mobile;

	// 一键登录返回码
	private String return_code;

	// 一键登录返回信息
	private String return_msg;

    public SaveUserOneKeyLogReq() {}

    /**
     * Reads this class's mobile field, which hides the inherited one.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    public int getOperate_type() {
        return operate_type;
    }

    /**
     * The getter and both setters for operator_type are overridden to use this class's field, so
     * the parent's copy is never touched here.
     */
    @Override
    public int getOperator_type() {
        return operator_type;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    @Override
    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    /**
     * Chosen when both type arguments are primitive ints; the values are stored as given.
     */
    public SaveUserOneKeyLogReq(int operate_type, int operator_type, String mobile, String return_code, String return_msg) {
        this.operate_type = operate_type;
        this.operator_type = operator_type;
        this.mobile = mobile;
        this.return_code = return_code;
        this.return_msg = return_msg;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException.
     */
    public void setOperate_type(Integer operate_type) {
        this.operate_type = operate_type;
    }

    /**
     * Unboxes like setOperate_type(Integer); a null argument throws NullPointerException.
     */
    @Override
    public void setOperator_type(Integer operator_type) {
        this.operator_type = operator_type;
    }

    /**
     * Both type arguments are unboxed on assignment, so a null for either one makes construction
     * fail with NullPointerException.
     */
    public SaveUserOneKeyLogReq(Integer operate_type, Integer operator_type, String mobile, String return_code, String return_msg) {
        this.operate_type = operate_type;
        this.operator_type = operator_type;
        this.mobile = mobile;
        this.return_code = return_code;
        this.return_msg = return_msg;
    }
}

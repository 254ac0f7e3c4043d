package com.galmevio.client.domain.entity;

/**
 * A call the app sends to the mobile order H5 page.
 */
public class H5Param {
    private String func_name;
    private String mobile;
    private String code;
    private String msg;
    private int order_from;

    public H5Param(String func_name, String mobile, String code, String msg, int order_from) {
        this.func_name = func_name;
        this.mobile = mobile;
        this.code = code;
        this.msg = msg;
        this.order_from = order_from;
    }

    public String getFunc_name() { return func_name; }
    public String getMobile() { return mobile; }
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public int getOrder_from() { return order_from; }
}

package com.galmevio.client.domain.entity;

/**
 * A message the mobile order H5 page sends to the app.
 */
public class MobileData {
    private String func_name;
    private String msg;
    private String flag;

    public String getFunc_name() { return func_name; }
    public void setFunc_name(String func_name) { this.func_name = func_name; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
}

/*
 * Log-event body covering search, column, ring and other operations. Only the implicit no-argument
 * constructor exists, so callers fill just the fields that matter for the chosen log type through
 * setters, and the rest keep their defaults of null, 0 or false. Mobile, os_version and model are
 * declared again here, and their accessors are overridden, so those three values live in this
 * class's own fields.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 保存日志请求接口
 */
public class SaveLogReq extends BaseRingReq {

    // 手机号码
    private String mobile;

    // 日志类型
    private int type;

    // 用户ID
    private String user_id;

    // 搜索关键词
    private String search_keyword;

    // 是否有搜索结果
    private boolean has_result;

    // 搜索点击位置
    private String position;

    // 搜索点击成功的资源id
    private String resource_id;

    // 专栏入口来源
    private int columns_visit_from;

    // 专栏ID
    private String columns_id;

    // 专栏媒资操作发生类型
    private int columns_operate_type;

    // 彩铃类型
    private int ring_type;

    // 彩铃动作发生类型
    private int ring_operate_type;

    // 其他专栏执行操作类型
    private int other_operate_type;

    // 被操作对象ID
    private String other_operated_id;

    // 是否成功
    private boolean succeed;

    /**
     * Set and read only through setUid and getUid; nothing in this class links it to user_id, so
     * both must be filled separately when both are needed.
     */
    private String uid;

	// 手机系统版本号
    private String os_version;

    // 手机型号
    private String model;

    public String getColumns_id() {
        return columns_id;
    }

    public int getColumns_operate_type() {
        return columns_operate_type;
    }

    public int getColumns_visit_from() {
        return columns_visit_from;
    }

    /**
     * Returns this class's own mobile field, which hides the inherited one, so a value stored only
     * in the parent's field is not seen here.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    /**
     * Like getMobile, reads the field declared in this class rather than the inherited value.
     */
    @Override
    public String getModel() {
        return model;
    }

    /**
     * Reads this class's os_version field; a value written only to the parent's field is not
     * returned.
     */
    @Override
    public String getOs_version() {
        return os_version;
    }

    public int getOther_operate_type() {
        return other_operate_type;
    }

    public String getOther_operated_id() {
        return other_operated_id;
    }

    public String getPosition() {
        return position;
    }

    public String getResource_id() {
        return resource_id;
    }

    public int getRing_operate_type() {
        return ring_operate_type;
    }

    public int getRing_type() {
        return ring_type;
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Stays false until setHas_result is called, so a search log with no results needs no explicit
     * call.
     */
    public boolean isHas_result() {
        return has_result;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setColumns_id(String columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_operate_type(int columns_operate_type) {
        this.columns_operate_type = columns_operate_type;
    }

    public void setColumns_visit_from(int columns_visit_from) {
        this.columns_visit_from = columns_visit_from;
    }

    public void setHas_result(boolean has_result) {
        this.has_result = has_result;
    }

    /**
     * Writes only this class's mobile field; the inherited field of the same name is left
     * unchanged.
     */
    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Writes this class's model field, matching the overridden getModel.
     */
    @Override
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Writes this class's os_version field, matching the overridden getOs_version.
     */
    @Override
    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setOther_operate_type(int other_operate_type) {
        this.other_operate_type = other_operate_type;
    }

    public void setOther_operated_id(String other_operated_id) {
        this.other_operated_id = other_operated_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setRing_operate_type(int ring_operate_type) {
        this.ring_operate_type = ring_operate_type;
    }

    public void setRing_type(int ring_type) {
        this.ring_type = ring_type;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    /**
     * Succeed defaults to false, so an event must be marked successful explicitly.
     */
    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


}

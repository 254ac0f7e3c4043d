/*
 * Room entity for the category_count table: each row records a count for a category on a given
 * record_date, along with device identifiers and a creation timestamp. The five-argument
 * constructor fills the device fields from the DeviceInfo singleton and stamps create_time itself.
 * The empty constructor leaves everything at zero or null for Room to fill.
 */
package com.android.xiu.widget.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.util2.DeviceInfo;

@Entity(tableName = "category_count")
public class CategoryCount implements Serializable {
    //数量统计数据模型
    @PrimaryKey
    private int id;
    private String udid;
    private String device_id;
    //分类id
    private int category_id;
    //分类名称
    private String category_name;
    //具体数值
    private int cp_count;
    //记录时间
    private String record_date;
    //创建时间
    private long create_time;

    /**
     * Empty no-argument constructor so Room can create instances and populate them through the
     * setters.
     */
    public CategoryCount() {

    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCp_count() {
        return cp_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getId() {
        return id;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getUdid() {
        return udid;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCp_count(int cp_count) {
        this.cp_count = cp_count;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    /**
     * Calls DeviceInfo.getInstance() twice and sets create_time from System.currentTimeMillis(),
     * so two objects built with the same arguments still differ in create_time.
     */
    public CategoryCount(int id, int category_id, String category_name, int cp_count, String record_date) {
        this.udid = DeviceInfo.getInstance().getDeviceId();
        this.device_id = DeviceInfo.getInstance().getUuid();
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.cp_count = cp_count;
        this.record_date = record_date;
        this.create_time = System.currentTimeMillis();
    }



}

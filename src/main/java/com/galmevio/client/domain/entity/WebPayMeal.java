/*
 * Plain mutable bean for one web-paid monthly plan option: charge product id, corner mark, current
 * and original fee, description, name, operator type and a selected flag. Fees are kept as strings
 * exactly as set, so any parsing or arithmetic belongs to callers.
 */
package com.galmevio.client.domain.entity;

/**
 * Web支付包月
 */
public class WebPayMeal {
    private int charge_product_id; //计费点ID
    private String corner_mark; //角标样式
    private String cur_fee; //包月现价
    private String meal_desc; //包月介绍
    private String meal_name; //包月名称
    private int operator_type; //运营商类型
    private String ori_fee; //包月原价
    /**
     * A UI selection state next to the charge data; it defaults to false.
     */
    private boolean selected;

    public int getCharge_product_id() {
        return charge_product_id;
    }

    public String getCorner_mark() {
        return corner_mark;
    }

    public String getCur_fee() {
        return cur_fee;
    }

    public String getMeal_desc() {
        return meal_desc;
    }

    public String getMeal_name() {
        return meal_name;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getOri_fee() {
        return ori_fee;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setCorner_mark(String corner_mark) {
        this.corner_mark = corner_mark;
    }

    public void setCur_fee(String cur_fee) {
        this.cur_fee = cur_fee;
    }

    public void setMeal_desc(String meal_desc) {
        this.meal_desc = meal_desc;
    }

    public void setMeal_name(String meal_name) {
        this.meal_name = meal_name;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setOri_fee(String ori_fee) {
        this.ori_fee = ori_fee;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Builds a debug string that starts with operator_type and charge_product_id. The boolean
        // selected is quoted like the string fields, for example selected='true'.
        return "WebPayMeal{" +
                "operator_type=" + operator_type +
                ", charge_product_id=" + charge_product_id +
                ", corner_mark='" + corner_mark + '\'' +
                ", meal_name='" + meal_name + '\'' +
                ", cur_fee='" + cur_fee + '\'' +
                ", ori_fee='" + ori_fee + '\'' +
                ", meal_desc='" + meal_desc + '\'' +
                ", selected='" + selected + '\'' +
                '}';
    }
}

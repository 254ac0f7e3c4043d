package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * A web-pay charge product (meal) offered on the multi-product pay pages.
 */
public class ClientChargeProduct implements Serializable {
    private int id;
    private int meal_type;
    private int operator_type;
    private String meal_name;
    private String meal_desc;
    private String cur_fee;
    private String ori_fee;
    private String corner_mark;
    private boolean selected;
    private boolean canceled;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getMeal_type() { return meal_type; }
    public void setMeal_type(int meal_type) { this.meal_type = meal_type; }
    public int getOperator_type() { return operator_type; }
    public void setOperator_type(int operator_type) { this.operator_type = operator_type; }
    public String getMeal_name() { return meal_name; }
    public void setMeal_name(String meal_name) { this.meal_name = meal_name; }
    public String getMeal_desc() { return meal_desc; }
    public void setMeal_desc(String meal_desc) { this.meal_desc = meal_desc; }
    public String getCur_fee() { return cur_fee; }
    public void setCur_fee(String cur_fee) { this.cur_fee = cur_fee; }
    public String getOri_fee() { return ori_fee; }
    public void setOri_fee(String ori_fee) { this.ori_fee = ori_fee; }
    public String getCorner_mark() { return corner_mark; }
    public void setCorner_mark(String corner_mark) { this.corner_mark = corner_mark; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}

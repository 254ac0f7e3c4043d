package com.android.xiu.widget.model.entity;

public class ABConfigInfo {
    private String field_name;
    private int value;

    public String getField_name() {
        return this.field_name;
    }

    public int getValue() {
        return this.value;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

package com.android.ring.entity;

import java.io.Serializable;

public class ColumnItem implements Serializable {
    private int id;
    private int columns_id;
    private String name;
    private int show_type;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getColumns_id() { return columns_id; }
    public void setColumns_id(int columns_id) { this.columns_id = columns_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getShow_type() { return show_type; }
    public void setShow_type(int show_type) { this.show_type = show_type; }
}

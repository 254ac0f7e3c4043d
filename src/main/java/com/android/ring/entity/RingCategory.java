package com.android.ring.entity;

import com.android.xiu.widget.model.entity.ItabData;
import java.io.Serializable;
import java.util.List;

public class RingCategory implements ItabData, Serializable {
    private int columns_id;
    private String name;
    private int show_type;
    private List<RingSubCategory> items;

    public int getColumns_id() { return columns_id; }
    public void setColumns_id(int columns_id) { this.columns_id = columns_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getShow_type() { return show_type; }
    public void setShow_type(int show_type) { this.show_type = show_type; }
    public List<RingSubCategory> getItems() { return items; }
    public void setItems(List<RingSubCategory> items) { this.items = items; }

    /** A category tab is keyed by its column. */
    @Override
    public int getId() { return columns_id; }
    
    @Override
    public int getOtherId() { return 0; }
}

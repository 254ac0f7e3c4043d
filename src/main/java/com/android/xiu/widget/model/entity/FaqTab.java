package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * A tab of the FAQ page: the question type and its title.
 */
public class FaqTab implements ItabData, Serializable {
    private int id;
    private String name;

    public FaqTab(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }

    @Override
    public String getName() { return name; }
    
    @Override
    public int getOtherId() { return 0; }
}

package com.android.xiu.widget.model.entity;

import java.io.Serializable;

public class RankInfo implements ItabData, Serializable {
    private int id;
    private String name;

    public int getId() { return id; }

    @Override
    public String getName() { return name; }
    
    @Override
    public int getOtherId() { return 0; }
}

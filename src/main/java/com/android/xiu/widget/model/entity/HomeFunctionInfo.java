package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * An entry of the home function grid; its type picks the screen it opens.
 */
public class HomeFunctionInfo implements Serializable {
    private int id;
    private String name;
    private int type;
    private int columnsId;
    private String iconUrl;

    public int getId() { return id; }
    public String getName() { return name; }
    public int getType() { return type; }
    public int getColumnsId() { return columnsId; }
    public String getIconUrl() { return iconUrl; }
}

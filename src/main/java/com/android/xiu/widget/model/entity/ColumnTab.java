package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * A column shown as a tab.
 */
public class ColumnTab implements ItabData, Serializable {
    private int id;
    private String name;
    /**
     * The kind of page the column opens as: 2 the QR wallpapers, 3 the avatar page, any other a
     * wallpaper list.
     */
    private int otherId;

    public int getId() { return id; }

    @Override
    public String getName() { return name; }
    
    @Override
    public int getOtherId() { return otherId; }
}

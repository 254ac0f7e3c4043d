/*
 * Describes one column tab by an int id, a name and an int type code.
 */
package com.android.xiu.widget.model.entity;

public class RecTab {
    private int columnsId; //栏目Id
    private String name; //栏目名称
    private int type; //栏目类型

    /**
     * This is the only constructor and it needs all three values, so every instance starts fully
     * set; the setters can change each value afterwards.
     */
    public RecTab(int columnsId, String name, int type) {
        this.columnsId = columnsId;
        this.name = name;
        this.type = type;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}

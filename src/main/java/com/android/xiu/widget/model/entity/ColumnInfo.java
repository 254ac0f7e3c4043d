/*
 * Holds two id-and-name pairs, pcolumns and columns. The only constructor requires all four
 * values, in the order pcolumns_id, pcolumns_name, columns_id, columns_name.
 */
package com.android.xiu.widget.model.entity;

public class ColumnInfo {
    private int pcolumns_id;
    private String pcolumns_name;
    private int columns_id;
    private String columns_name;

    /**
     * Both ids are ints and both names are Strings, so swapping the two pairs still compiles; keep
     * the declared order. The setters can later change any one field without touching its partner.
     */
    public ColumnInfo(int pcolumns_id, String pcolumns_name, int columns_id, String columns_name) {
        this.pcolumns_id = pcolumns_id;
        this.pcolumns_name = pcolumns_name;
        this.columns_id = columns_id;
        this.columns_name = columns_name;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }
}

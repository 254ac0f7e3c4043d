/*
 * Wraps one batch of ProductionInfo results: list holds the items and total_count holds a separate
 * count that is never compared with list.size(), so the two can differ.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

public class ProductionResult {
    private List<ProductionInfo> list;
    private int total_count;

    public List<ProductionInfo> getList() {
        return list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setList(List<ProductionInfo> list) {
        this.list = list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}

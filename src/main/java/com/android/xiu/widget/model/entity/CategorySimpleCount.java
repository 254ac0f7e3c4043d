/*
 * Pairs a category id with a count, a slimmer counterpart to CategoryCount with no device, date or
 * name fields.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;

public class CategorySimpleCount implements Serializable {
    //简化统计数据模型
    //分类id
    private int category_id;
    //实际统计数
    private int count;

    public int getCategory_id() {
        return category_id;
    }

    public int getCount() {
        return count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

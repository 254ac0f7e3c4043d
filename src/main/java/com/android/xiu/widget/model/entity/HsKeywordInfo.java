package com.android.xiu.widget.model.entity;

import java.io.Serializable;

/**
 * A hot search keyword.
 */
public class HsKeywordInfo implements Serializable {
    private int id;
    private String keyword;

    public int getId() { return id; }
    public String getKeyword() { return keyword; }
}

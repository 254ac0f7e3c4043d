/*
 * Paged count request built on BaseQueryReq's page size and page number, plus either a column id
 * or a keyword id with its text. Whichever constructor is used, the other fields stay 0 or null.
 */
package com.android.xiu.widget.model.req;

/**
 * 功能：查询分类下的数量
 */
public class CategoryCountReq extends BaseQueryReq {
    private String category;
    private int columnsId;
    private int videoId;
    private int compilationId;
    private int keyword_id;
    private String keyword;

    public CategoryCountReq() {
        super();
    }

    /**
     * keyword and keyword_id stay null and 0 with this constructor.
     */
    public CategoryCountReq(Integer pageSize, Integer pageNo, int columnsId) {
        super(pageSize, pageNo);
        this.columnsId = columnsId;
    }

    /**
     * columnsId and category stay 0 and null with this constructor.
     */
    public CategoryCountReq(Integer pageSize, Integer pageNo, int keyword_id, String keyword) {
        super(pageSize, pageNo);
        this.keyword_id = keyword_id;
        this.keyword = keyword;
    }

    public String getCategory() {
        return category;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeywordId() {
        return keyword_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordId(int keyword_id) {
        this.keyword_id = keyword_id;
    }
}

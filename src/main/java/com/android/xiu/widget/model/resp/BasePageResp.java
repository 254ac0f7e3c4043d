/*
 * Adds paging counters to BaseResp: total pages, page size, current page, total records and a
 * has-more flag. Each is read and written only through plain accessors, and the flag, code,
 * message and data still come from BaseResp.
 */
package com.android.xiu.widget.model.resp;

public class BasePageResp<T> extends BaseResp<T> {

    protected int page_count;
    protected int page_size;
    protected int page_index;
    protected int record_count;
    /**
     * More pages can follow; false by default until a setter changes it.
     */
    protected boolean has_more;


    public BasePageResp() {

    }

    /**
     * Builds a reply carrying only flag and message, with code left null by BaseResp; every paging
     * counter stays zero and has_more stays false.
     */
    public BasePageResp(boolean flag, String msg) {
        super(flag, msg);
    }


    /**
     * 总页数
     */
    public int getPage_count() {
        return page_count;
    }

    /**
     * 每页记录数
     */
    public int getPage_size() {
        return page_size;
    }

    /**
     * 当前页数
     */
    public int getPage_index() {
        return page_index;
    }

    /**
     * Counts records, unlike page_count, which counts pages.
     */
    public int getRecord_count() {
        return record_count;
    }

    public boolean has_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }
}

/*
 * Request carrying a list of integer ids. getCodes and setCodes read and write that ids list and
 * keep the caller's list reference rather than copying it.
 */
package com.android.xiu.widget.model.req;

import java.util.List;

public class QueryCollectByCodeReq extends BaseReq {
    private List<Integer> ids;

    public QueryCollectByCodeReq() {
    }

    public List<Integer> getCodes() {
        return ids;
    }

    public void setCodes(List<Integer> ids) {
        this.ids = ids;
    }

    public QueryCollectByCodeReq(List<Integer> ids) {
        this.ids = ids;
    }
}

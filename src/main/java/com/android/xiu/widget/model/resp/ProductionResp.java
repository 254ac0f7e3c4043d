/*
 * Paged response whose data is one ProductionResult, plus a hasDraftResponse flag. Its only
 * constructor requires that flag.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ProductionResult;

public class ProductionResp extends BasePageResp<ProductionResult> {

    private boolean hasDraftResponse;

    /**
     * Flag, code and message keep their defaults from the no-argument super constructors.
     */
    public ProductionResp(boolean hasDraftResponse) {
        this.hasDraftResponse = hasDraftResponse;
    }

    public boolean isHasDraftResponse() {
        return hasDraftResponse;
    }

    public void setHasDraftResponse(boolean hasDraftResponse) {
        this.hasDraftResponse = hasDraftResponse;
    }

}

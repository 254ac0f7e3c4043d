// Stand-in for com.bun.miitmdid.pojo.IdSupplierImpl: an empty supplier, supporting no ids.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    @Override
    public String getOAID() {
        return "";
    }
}

// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener: receives the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}

// Stand-in for com.bun.miitmdid.interfaces.IdSupplier: the device ids a device id service supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}

// Stand-in for com.bykv.vk.openvk.api.proto.Bridge: an ad SDK bridge object, called by method code.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    <T> T call(int method, ValueSet values, Class<T> type);

    ValueSet values();
}

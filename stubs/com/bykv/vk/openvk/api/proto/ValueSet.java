// Stand-in for com.bykv.vk.openvk.api.proto.ValueSet: the keyed values carried across an ad SDK bridge.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    int intValue(int key);

    float floatValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);
}

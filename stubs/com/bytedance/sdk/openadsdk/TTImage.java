// Stand-in for com.bytedance.sdk.openadsdk.TTImage: an ad's image.
package com.bytedance.sdk.openadsdk;

public interface TTImage {

    String getImageUrl();

    boolean isValid();
}

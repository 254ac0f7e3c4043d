// Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike: an ad's "not interested" dialog.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    void showDislikeDialog();
}

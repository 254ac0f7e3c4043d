// Stand-in for com.umeng.commonsdk.UMConfigure (analytics SDK setup): no device id service is
// reachable, so the OAID it answers is empty.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid("");
        }
    }
}

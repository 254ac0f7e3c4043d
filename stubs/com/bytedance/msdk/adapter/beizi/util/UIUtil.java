// Stand-in for com.bytedance.msdk.adapter.beizi.util.UIUtil: pixel to dp conversion.
package com.bytedance.msdk.adapter.beizi.util;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

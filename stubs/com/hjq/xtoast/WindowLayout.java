// Stands in for XToast's WindowLayout (com.hjq.xtoast.WindowLayout): the frame that holds the content
// of a window added straight to the WindowManager.
package com.hjq.xtoast;

import android.content.Context;
import android.widget.FrameLayout;

public class WindowLayout extends FrameLayout {

    public WindowLayout(Context context) {
        super(context);
    }
}

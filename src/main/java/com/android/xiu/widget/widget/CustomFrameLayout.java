/*
 * A RelativeLayout subclass that only forwards two constructors: one for creating it in code, and
 * one taking the XML attribute set used when it is inflated from a layout.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomFrameLayout extends RelativeLayout {

    public interface OnTouchClickListener {
    }


    public void setOnTouchClickListener(@Nullable OnTouchClickListener onTouchClickListener) {
    }

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

/*
 * Common LinearLayout base for the video content views, so a holder can call stopPlayback on
 * either.
 */
package com.android.xiu.widget.core.wechat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class WeChatShowLayout extends LinearLayout {
    public WeChatShowLayout(Context context) {
        super(context);
    }

    public WeChatShowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WeChatShowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing here; the subclasses override it to stop their own players.
     */
    public void stopPlayback() {

    }
}

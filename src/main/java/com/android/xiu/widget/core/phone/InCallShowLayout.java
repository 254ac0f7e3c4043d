/*
 * Acts as the base LinearLayout for the in-call view. It styles the answer and reject buttons from
 * a saved preference and gives subclasses a resetPlayer hook that does nothing here.
 */
package com.android.xiu.widget.core.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.enums.EnumCustomBtnType;
import com.android.xiu.widget.widget.SlideableButton;

import prefs.SpHelper;

import app.util2.ScreenUtils;

public class InCallShowLayout extends LinearLayout {

    public InCallShowLayout(Context context) {
        super(context);
    }

    public InCallShowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InCallShowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks drawables by matching the saved key_custom_btn_type against three EnumCustomBtnType
     * values. Any other value keeps the layout's own backgrounds. The third style also makes both
     * buttons 86 dp squares by editing their existing LayoutParams, which requires a LinearLayout
     * parent, because a failed cast is swallowed by the catch.
     */
    protected void applyButtonStyle(SlideableButton answerButton, SlideableButton rejectButton) {
        try {
            int type = SpHelper.getInt("key_custom_btn_type");
            if (type == EnumCustomBtnType.默认.getValue()) {
                answerButton.setBackgroundResource(R.drawable.selector_call_answer);
                rejectButton.setBackgroundResource(R.drawable.selector_call_reject);
            } else if (type == EnumCustomBtnType.锦鲤.getValue()) {
                answerButton.setBackgroundResource(R.drawable.selector_call_answer_1);
                rejectButton.setBackgroundResource(R.drawable.selector_call_reject_1);
            } else if (type == EnumCustomBtnType.虎年.getValue()) {
                answerButton.setBackgroundResource(R.drawable.selector_call_answer_2);
                rejectButton.setBackgroundResource(R.drawable.selector_call_reject_2);

                int dpWidth = ScreenUtils.dpToPx(86.0f);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) answerButton.getLayoutParams();
                params.width = dpWidth;
                params.height = dpWidth;

                params = (LinearLayout.LayoutParams) rejectButton.getLayoutParams();
                params.width = dpWidth;
                params.height = dpWidth;
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * A no-op by default. InCallShowExContentView overrides it to stop playback and restore audio.
     */
    public void resetPlayer() {

    }
}

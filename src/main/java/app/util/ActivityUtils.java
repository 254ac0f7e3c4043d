package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.util2.ActivityHelper;

/**
 * Small helpers of the order, log-in and search screens.
 */
public final class ActivityUtils {

    /**
     * Seconds the SMS code button stays locked after a code was sent.
     */
    private static final int SMS_COUNT_DOWN_SECONDS = 60;

    public static boolean isActivityInvalid(Activity activity) {
        return ActivityHelper.isActivityInvalid(activity);
    }

    /**
     * Puts the cursor at the given index, kept inside the current text.
     */
    public static void setSelection(EditText editText, int index) {
        if (editText == null) {
            return;
        }
        editText.setSelection(Math.max(0, Math.min(index, editText.length())));
    }

    /**
     * Asks for a keyword when a search is started with an empty box, and focuses the box.
     */
    public static void showEmptyInputTip(Context context, EditText editText) {
        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        if (editText != null) {
            shakeView(context, editText);
            KeyboardUtils.requestFocusAndShowKeyboard(editText);
        }
    }

    /**
     * Shakes the view sideways, e.g. the agreement row the user has not ticked yet.
     */
    public static void shakeView(Context context, View view) {
        if (view == null) {
            return;
        }
        float distance = 10 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, distance, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /**
     * Locks the clicked view and counts the SMS button down from 60 s in the given colours, then
     * gives both back with "重新获取" on the button.
     */
    public static void startCountDown(final View clicked, final TextView button, int backgroundColorRes, int textColorRes) {
        if (clicked == null || button == null) {
            return;
        }
        final Context context = button.getContext();
        final android.content.res.ColorStateList textColors = button.getTextColors();
        final android.graphics.drawable.Drawable background = button.getBackground();
        clicked.setEnabled(false);
        button.setEnabled(false);
        button.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
        button.setTextColor(ContextCompat.getColor(context, textColorRes));
        new CountDownTimer(SMS_COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText("重新获取");
                button.setTextColor(textColors);
                button.setBackground(background);
                button.setEnabled(true);
                clicked.setEnabled(true);
            }
        }.start();
    }
}

/*
 * Hides, shows or toggles the soft keyboard through the InputMethodManager taken from a context or
 * view. The focus helpers change focus first and then run the keyboard call later. Hiding is
 * handed to AppExecutors, showing is posted to the view's queue and toggling is posted with a 200
 * ms delay. Those later calls go through the private hideKeyboardSafe, showKeyboardSafe and
 * toggleKeyboardSafe methods, which skip a null manager and print any throwable.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util2.AppExecutors;
import app.util2.Logger;

public class KeyboardUtils {
	
	/**
	 * context supplies only the manager, and activity supplies the focused window. Nothing happens
	 * when no view has focus. HIDE_NOT_ALWAYS leaves open a keyboard that was shown with
	 * SHOW_FORCED.
	 */
	public static void hideKeyboard(Context context, Activity activity) {
        try {
        	if(activity!=null && activity.getCurrentFocus()!=null) {
	            InputMethodManager inputManager = (InputMethodManager) context
	                .getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
	                InputMethodManager.HIDE_NOT_ALWAYS);
        	}
        } catch(Throwable ex) {
        	ex.printStackTrace();
        }

    }

    /**
     * Uses v's own window token, so v does not have to hold focus. The flag of 0 hides the
     * keyboard however it was shown, and failures are both printed and logged.
     */
    public static void hideKeyboardForView(View v) {
        if(v==null)return;
        try {
            Context context = v.getContext();
            InputMethodManager inputManager =
                    (InputMethodManager)context.getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch(Throwable ex) {
            ex.printStackTrace();
            Logger.info("jordan", " -> hideInputMethod : " + ex.getMessage());
        }

    }

    /**
     * 清除焦点并隐藏键盘
     */
    public static void clearFocusAndHideKeyboard(View v) {
        if (v == null) return;
        v.clearFocus();
        // The hide runs through AppExecutors after this method returns, so focus is already
        // cleared. A failure there is only printed.
        AppExecutors.executeInBackground(() -> hideKeyboardSafe(v));
    }

    /**
     * 安全隐藏键盘
     */
    private static void hideKeyboardSafe(View v) {
        try {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 安全显示键盘
     */
    private static void showKeyboardSafe(View v) {
        try {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(v, 0);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 安全切换键盘
     */
    private static void toggleKeyboardSafe(View v) {
        try {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the keyboard at once, with no focus request. Unlike showKeyboardSafe it has no null
     * check on the manager, so a null manager ends in a printed exception.
     */
    public static void showKeyboard(View v) {
        if(v==null)return;
        try {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求焦点并显示键盘
     */
    public static void requestFocusAndShowKeyboard(View v) {
        if (v == null) return;
        // Focus is requested first so the view can take input by the time the posted task calls
        // showSoftInput.
        v.requestFocus();
        v.post(() -> showKeyboardSafe(v));
    }

    /**
     * 请求焦点并切换键盘状态
     * 延迟200ms执行
     */
    public static void requestFocusAndToggleKeyboard(View v) {
        if (v == null) return;
        v.requestFocus();
        // Because the call toggles, a keyboard that is already up when the delayed task runs is
        // hidden instead of shown.
        v.postDelayed(() -> toggleKeyboardSafe(v), 200);
    }
}

/*
 * Forwards each call to one method of the ToastHelper singleton. The tip methods use
 * showToastResQuiet and showToastTextAlt instead of the plain variants.
 */
package app.util;

import app.util2.ToastHelper;

public class ToastUtils {
    // 统一代理到 ToastHelper
    public static void showToast(int strId) {
        ToastHelper.getInstance().showToastRes(strId);
    }

    public static void showToastText(String text) {
        ToastHelper.getInstance().showToastText(text);
    }

    public static void showTip(int strId) {
        ToastHelper.getInstance().showToastResQuiet(strId);
    }

    public static void showTipText(String text) {
        ToastHelper.getInstance().showToastTextAlt(text);
    }
}

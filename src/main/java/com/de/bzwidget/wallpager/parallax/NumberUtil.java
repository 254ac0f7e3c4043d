/*
 * Parses decimal text to an int and returns 0 for null, empty or unparseable input. The char
 * overload parses a one-character string, so '7' gives 7 and 'a' gives 0.
 */
package com.de.bzwidget.wallpager.parallax;

import android.text.TextUtils;

public class NumberUtil {
    public static int convertToInt(char c) {
        return convertToInt(String.valueOf(c));
    }

    public static int convertToInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
}

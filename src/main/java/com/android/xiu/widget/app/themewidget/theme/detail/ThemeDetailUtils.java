/*
 * Declares an empty final class with no fields or methods.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

public final class ThemeDetailUtils {
}

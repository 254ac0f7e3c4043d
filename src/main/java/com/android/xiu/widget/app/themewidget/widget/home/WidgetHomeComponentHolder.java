/*
 * Empty final class with no fields, methods or behavior.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

public final class WidgetHomeComponentHolder {
}

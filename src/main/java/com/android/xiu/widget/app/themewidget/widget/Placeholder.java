/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.android.xiu.widget.app.themewidget.widget;

public final class Placeholder {
}

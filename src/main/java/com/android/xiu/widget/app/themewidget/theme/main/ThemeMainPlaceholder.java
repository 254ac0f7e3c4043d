/*
 * Empty final class with no members or behavior.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

public final class ThemeMainPlaceholder{}

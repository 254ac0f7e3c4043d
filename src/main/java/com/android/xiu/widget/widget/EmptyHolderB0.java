/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.android.xiu.widget.widget;

public final class EmptyHolderB0 {}

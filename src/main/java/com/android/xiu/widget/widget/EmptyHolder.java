/*
 * Declares a final class with no members, fields or behavior.
 */
package com.android.xiu.widget.widget;

public final class EmptyHolder {}

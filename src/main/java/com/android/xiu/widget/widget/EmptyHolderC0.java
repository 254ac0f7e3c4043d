/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.android.xiu.widget.widget;

public final class EmptyHolderC0 {}

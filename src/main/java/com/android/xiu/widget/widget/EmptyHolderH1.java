/*
 * Empty final class; no fields, methods or constructors are declared.
 */
package com.android.xiu.widget.widget;

public final class EmptyHolderH1 {}

/*
 * Final class whose body is empty; it declares no members.
 */
package com.android.xiu.widget.widget;

public final class EmptyHolderE0 {}

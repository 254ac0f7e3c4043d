package com.android.xiu.widget.widget;

// SHELL
public class PlayerWidget {
}

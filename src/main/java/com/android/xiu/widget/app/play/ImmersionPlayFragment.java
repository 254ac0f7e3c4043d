package com.android.xiu.widget.app.play;

// SHELL
public class ImmersionPlayFragment {
}

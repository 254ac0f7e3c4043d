package com.android.xiu.widget.widget;

/**
 * The option menu of the player; the player screen implements its listeners.
 */
public final class OptionDialog {
    private OptionDialog() {
    }

    public interface OnOptionListener {
    }

    public interface Callback {
    }
}

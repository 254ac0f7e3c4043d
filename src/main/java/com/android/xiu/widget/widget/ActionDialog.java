package com.android.xiu.widget.widget;

/**
 * The action menu of the player; the player screen implements its callback.
 */
public final class ActionDialog {
    private ActionDialog() {
    }

    public interface Callback {
    }
}

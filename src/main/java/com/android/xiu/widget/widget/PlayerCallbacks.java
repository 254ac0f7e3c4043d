package com.android.xiu.widget.widget;

/**
 * Callbacks of the player widgets; the player screen implements the action listener.
 */
public final class PlayerCallbacks {
    private PlayerCallbacks() {
    }

    public interface ActionListener {
    }
}

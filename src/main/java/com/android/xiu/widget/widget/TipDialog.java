package com.android.xiu.widget.widget;

/**
 * A plain tip with one button; its listener is told when the button is clicked.
 */
public final class TipDialog {
    private TipDialog() {
    }

    public interface Listener {
        void onClick();
    }
}

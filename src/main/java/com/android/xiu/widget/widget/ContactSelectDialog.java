package com.android.xiu.widget.widget;

/**
 * The choice of setting a video for chosen contacts; its listener is told when the user picks
 * contacts.
 */
public final class ContactSelectDialog {
    private ContactSelectDialog() {
    }

    public interface Listener {
        void onContactSelectClick();
    }
}

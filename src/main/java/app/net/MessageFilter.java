package app.net;

import android.text.Html;

/**
 * Turns a message from the carrier's order page into plain toast text.
 */
public final class MessageFilter {

    private MessageFilter() {
    }

    /**
     * Drops any HTML markup and surrounding blanks.
     */
    public static String filter(String message) {
        if (message == null) {
            return null;
        }
        return Html.fromHtml(message).toString().trim();
    }
}

/*
 * Forwards a view click to ToastBuilder.OnViewClickListener with the owning builder and the
 * clicked view; with a null listener, clicks do nothing.
 */
package app.popup;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    private final ToastBuilder<?> popup;
    private final ToastBuilder.OnViewClickListener listener;

    ViewClickListener(ToastBuilder<?> popup, ToastBuilder.OnViewClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (listener == null) {
            return;
        }
        listener.onViewClick(popup, v);
    }
}

/*
 * Toast-like operations: set view, duration, gravity, text and margins, then show or cancel.
 */
package app.toast;

import android.view.View;

public interface ToastApi {
    void setView(View view);
    void setDuration(int duration);
    void setGravity(int gravity, int xOffset, int yOffset);
    void setText(CharSequence text);
    void setMargin(float horizontalMargin, float verticalMargin);
    void show();
    void cancel();
}

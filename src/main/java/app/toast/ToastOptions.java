/*
 * Supplies a view factory plus the duration, gravity, margins and vertical offset used when
 * showing.
 */
package app.toast;

import android.content.Context;
import android.view.View;

public interface ToastOptions<V extends View> {
    V createView(final Context context);
    int getDuration();
    int getGravity();
    float getHorizontalMargin();
    float getVerticalMargin();
    int getYOffset();
}

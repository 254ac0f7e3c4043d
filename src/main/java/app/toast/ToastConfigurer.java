/*
 * Contract to initialise with an Application, apply options and show text.
 */
package app.toast;

import android.app.Application;

public interface ToastConfigurer {
    void init(Application application);
    void setOptions(ToastOptions<?> options);
    void showText(CharSequence text);
}

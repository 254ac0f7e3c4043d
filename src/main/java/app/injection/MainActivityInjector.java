/*
 * Declares one method that takes a MainActivity instance to inject.
 */
package app.injection;

import com.android.xiu.widget.app.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity instance);
}

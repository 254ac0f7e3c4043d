/*
 * Declares one inject method taking the MineFragment instance to fill.
 */
package app.injection;

import com.android.xiu.widget.app.mine.MineFragment;

public interface MineInjector {
    void inject(MineFragment instance);
}

/*
 * Declares the single operation that injects dependencies into a FunnyHomeFragment.
 */
package app.injection;

import com.android.xiu.widget.app.funny.FunnyHomeFragment;

public interface FunnyHomeInjector {
    void inject(FunnyHomeFragment fragment);
}

/*
 * Declares the single method that injects dependencies into a BzListFragment.
 */
package app.injection;

import com.android.xiu.widget.app.minebzlist.BzListFragment;

public interface BzListFragmentInjector {

    void inject(BzListFragment fragment);
}

/*
 * Declares the single hook that receives a HotSearchFragment for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.search.hotsearch.HotSearchFragment;

public interface HotSearchInjector {

    void inject(HotSearchFragment fragment);
}

/*
 * Declares injection for a HotSearchActivity, plus a chaining builder that takes an AppComponent
 * and a HotSearchView before build returns the injector.
 */
package app.injection;

import com.android.xiu.widget.app.search.HotSearchActivity;
import com.jess.arms.di.component.AppComponent;
import app.search2.HotSearchView;

public interface HotSearchActivityInjector {
    void inject(HotSearchActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent component);

        Builder setPresenterModule(HotSearchView view);

        HotSearchActivityInjector build();
    }

}

/*
 * Declares injection for a FunnyPlayFragment, plus a chaining builder that takes an AppComponent
 * and a FunnyPlayView before build returns the injector.
 */
package app.injection;

import com.android.xiu.widget.app.play.funny.FunnyPlayFragment;
import com.jess.arms.di.component.AppComponent;
import video.FunnyPlayView;

public interface FunnyPlayInjector {
    void inject(FunnyPlayFragment fragment);

    interface Builder {
        Builder setAppComponent(AppComponent component);

        Builder setPresenterModule(FunnyPlayView view);

        FunnyPlayInjector build();
    }

}

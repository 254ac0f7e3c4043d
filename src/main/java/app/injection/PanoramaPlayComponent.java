package app.injection;

import com.android.xiu.widget.app.play.panorama.PanoramaPlayFragment;
import com.jess.arms.di.component.AppComponent;
import panoramaplay.PanoramaPlayView;

/**
 * Fills PanoramaPlayFragment's presenter; built from the app component and the view.
 */
public interface PanoramaPlayComponent {

    void inject(PanoramaPlayFragment fragment);

    interface Builder {
        Builder setModule(PanoramaPlayView panoramaPlayView);

        Builder setAppComponent(AppComponent appComponent);

        PanoramaPlayComponent build();
    }
}

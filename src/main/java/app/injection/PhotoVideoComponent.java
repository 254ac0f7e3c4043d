package app.injection;

import com.android.xiu.widget.app.photovideo.PhotoVideoFragment;
import com.android.xiu.widget.app.photovideo.PhotoVideoView;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection contract for PhotoVideoFragment; its Builder takes an AppComponent and a PhotoVideoView.
 */
public interface PhotoVideoComponent {
    void inject(PhotoVideoFragment fragment);

    interface Builder{
        Builder appComponent(AppComponent builder);
        Builder module(PhotoVideoView model);
        PhotoVideoComponent build();
    }
}

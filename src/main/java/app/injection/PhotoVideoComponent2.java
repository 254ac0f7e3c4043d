package app.injection;

import com.android.xiu.widget.app.photovideo.PhotoVideoFragment;
import com.android.xiu.widget.app.photovideo.PhotoVideoView;
import yd.a_2;

/**
 * Injection contract for PhotoVideoFragment; its Builder takes an a_2 and a PhotoVideoView.
 */
public interface PhotoVideoComponent2 {
    void inject(PhotoVideoFragment fragment);

    interface Builder{
        Builder appComponent(a_2 builder);
        Builder module(PhotoVideoView model);
        PhotoVideoComponent2 build();
    }
}

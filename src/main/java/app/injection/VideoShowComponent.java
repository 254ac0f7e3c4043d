package app.injection;

import com.android.xiu.widget.app.wallpaper.ldx.VideoShowFragment;

/**
 * Fills VideoShowFragment's presenter.
 */
public interface VideoShowComponent {

    void inject(VideoShowFragment fragment);
}

package app.injection;

import com.android.xiu.widget.app.wallpaper.rank.WelsaRaFragment;

/**
 * Implemented by DaggerWelsaRaComponent, which sets the fragment's presenter.
 */
public interface WelsaRaComponent {
    void inject(WelsaRaFragment fragment);
}

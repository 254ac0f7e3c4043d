package app.injection;

import com.android.xiu.widget.app.wallpaper.rank.FunctionRankFragment;

/**
 * Implemented by DaggerFunctionRankComponent, which sets the fragment's presenter.
 */
public interface FunctionRankComponent {
    void inject(FunctionRankFragment fragment);
}

package app.wallpaper2;

import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the wallpaper main page: the recommended search words, or their failure.
 */
public interface WallpaperMainView extends IView {

    void onSearchWordsSuccess(List<String> values);

    void onSearchWordsFailed();
}

package autowallpaper;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the auto-wallpaper settings: the wallpapers of the chosen category.
 */
public interface WallpaperAutoView extends IView {
    void onSuccess(List<Video> videos);
}

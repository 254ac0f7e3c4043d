package wallpaperhome;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the wallpaper home screen: the tab categories, the recommended categories and the
 * search keywords.
 */
public interface WallpaperHomeView extends IView {
    void onSuccess(List<Category> categories);

    void showCategories(List<Category> categories);

    void onSearchWordsSuccess(List<String> words);

    void onSearchWordsFailed();

    void onFunctionSuccess(List<HomeFunctionInfo> list);

    void onFunctionFailed();
}

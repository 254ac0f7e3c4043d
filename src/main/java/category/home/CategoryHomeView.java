package category.home;

import com.android.xiu.widget.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the wallpaper category home: its category tabs.
 */
public interface CategoryHomeView extends IView {
    void onSuccess(List<Category> categories);
}

package homecategory;

import com.android.xiu.widget.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the first-run category picker.
 */
public interface HomeCategorySelectDelegate extends IView {
    void showCategories(List<Category> categories);

    /** The categories could not be loaded. */
    void onFailure();
}

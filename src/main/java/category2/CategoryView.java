/*
 * View callback that receives a category list to display through showCategories.
 */
package category2;

import com.android.xiu.widget.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CategoryView extends IView {

    void showCategories(List<Category> categoryList);
}

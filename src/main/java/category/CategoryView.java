/*
 * View contract that receives the loaded category list through onSuccess.
 */
package category;

import com.android.xiu.widget.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CategoryView extends IView {
    /**
     * 加载分类成功回调
     *
     * @param categories 加载的分类
     */
    void onSuccess(List<Category> categories);
}

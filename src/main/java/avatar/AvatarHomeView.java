/*
 * View callback for the avatar home screen; onSuccess receives the loaded category list.
 */
package avatar;

import com.android.xiu.widget.model.entity.Category;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface AvatarHomeView extends IView {

    void onSuccess(List<Category> categoryList);
}

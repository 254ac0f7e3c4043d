package app.ring;

import com.android.ring.entity.RingCategory;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface CategoryCache extends IView {

    /**
     * Receives the loaded ring categories; declares nothing else beyond IView.
     */
    void onSuccess(List<RingCategory>  categories);
}

package app.di;

import app.video.VideoGridView;
import app.video.VideoModel;
import com.android.xiu.widget.app.category.list.CategoryModel;

/**
 * Provides CategoryFragment's view and its model as the contract.
 */
public class CategoryModule {
    private VideoGridView delegate;

    public CategoryModule(VideoGridView delegate) {
        this.delegate = delegate;
    }

    VideoGridView getDelegate() {
        return delegate;
    }

    VideoModel asItem(CategoryModel model) {
        return model;
    }
}

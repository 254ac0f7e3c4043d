/*
 * Wraps a list view given at construction and presents a list model as the API interface by
 * returning the same reference.
 */
package app.di;

import special.list.CategoryListApi;
import special.list.CategoryListView;
import com.android.xiu.widget.app.special.list.CategoryListModel;

public class CategoryListModule {
    private CategoryListView delegate;

    public CategoryListModule(CategoryListView delegate) {
        this.delegate = delegate;
    }

    CategoryListView getDelegate() {
        return delegate;
    }

    CategoryListApi adapt(CategoryListModel sceneModel) {
        return sceneModel;
    }
}

/*
 * Keeps the CategoryView passed at construction, which getDelegate returns as is. bindModel adds
 * no wrapping: the DynamicsCategoryModel it receives comes back typed as DynamicsCategoryApi.
 */
package app.di;

import com.android.xiu.widget.app.category.categorylist.DynamicsCategoryModel;
import category2.DynamicsCategoryApi;
import category2.CategoryView;

public class DynamicsCategoryModule {
    private CategoryView delegate;

    public DynamicsCategoryModule(CategoryView delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the same model instance, typed as DynamicsCategoryApi.
     */
    DynamicsCategoryApi bindModel(DynamicsCategoryModel model) {
        return model;
    }

    CategoryView getDelegate() {
        return delegate;
    }
}

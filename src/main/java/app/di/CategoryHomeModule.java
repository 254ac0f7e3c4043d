/*
 * Keeps a view from its constructor and returns a scene model unchanged, typed as the service
 * interface.
 */
package app.di;

import category.home.CategoryHomeService;
import category.home.CategoryHomeView;
import com.android.xiu.widget.app.category.home.CategoryHomeModel;

public class CategoryHomeModule {
    private CategoryHomeView delegate;

    /**
     * A null view is accepted here and only fails when a factory reads it.
     */
    public CategoryHomeModule(CategoryHomeView delegate) {
        this.delegate = delegate;
    }

    CategoryHomeView getDelegate() {
        return delegate;
    }
    CategoryHomeService adapt(CategoryHomeModel sceneModel) {
        return sceneModel;
    }
}

/*
 * Keeps the CategoryView given to the constructor and returns it from getDelegate; bindModel hands
 * back its AvatarCategoryModel argument unchanged, typed as AvatarCategoryApi.
 */
package app.di;

import category.AvatarCategoryApi;
import category.CategoryView;
import com.android.xiu.widget.app.category.avatar.AvatarCategoryModel;

public class AvatarCategoryModule {
    private CategoryView delegate;

    public AvatarCategoryModule(CategoryView categoryView) {
        this.delegate = categoryView;
    }

    AvatarCategoryApi bindModel(AvatarCategoryModel model) {
        return model;
    }

    CategoryView getDelegate(){
        return delegate;
    }
}

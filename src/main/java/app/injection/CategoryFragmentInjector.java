/*
 * Declares the single method that injects dependencies into a CategoryFragment.
 */
package app.injection;

import com.android.xiu.widget.app.category.list.CategoryFragment;

public interface CategoryFragmentInjector {

    void inject(CategoryFragment fragment);
}

/*
 * Declares the inject hook that takes a CategoryListFragment.
 */
package app.injection;

import com.android.xiu.widget.app.special.list.CategoryListFragment;

public interface CategoryListFragmentComponent {

    void inject(CategoryListFragment fragment);
}

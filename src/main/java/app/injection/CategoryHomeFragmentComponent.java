/*
 * Declares the inject hook that takes a CategoryHomeFragment.
 */
package app.injection;

import com.android.xiu.widget.app.category.home.CategoryHomeFragment;

public interface CategoryHomeFragmentComponent {

    void inject(CategoryHomeFragment fragment);
}

/*
 * Declares the one injection entry point for a DynamicsFragment.
 */
package app.injection;

import com.android.xiu.widget.app.category.categorylist.DynamicsFragment;

public interface DynamicsFragmentComponent{
    void inject(DynamicsFragment fragment);
}

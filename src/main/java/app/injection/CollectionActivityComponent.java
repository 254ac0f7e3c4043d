/*
 * Declares a single inject method that takes a CollectionActivity.
 */
package app.injection;

import com.android.xiu.widget.app.collection.CollectionActivity;

public interface CollectionActivityComponent {

    void inject(CollectionActivity activity);
}

/*
 * Declares the single hook that receives a HotTopicActivity for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.hottopic.HotTopicActivity;

public interface HotTopicInjector {
    void inject(HotTopicActivity activity);
}

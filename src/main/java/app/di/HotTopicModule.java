/*
 * Holds a HotTopicView from construction and lets a HotTopicModel stand in as HotTopicService by
 * returning it unchanged.
 */
package app.di;

import com.android.xiu.widget.app.hottopic.HotTopicModel;
import app.hottopic.HotTopicService;
import app.hottopic.HotTopicView;

public class HotTopicModule {
    private HotTopicView delegate;

    public HotTopicModule(HotTopicView delegate) {
        this.delegate = delegate;
    }

    HotTopicView getDelegate() {
        return delegate;
    }

    HotTopicService adapt(HotTopicModel sceneModel) {
        return sceneModel;
    }
}

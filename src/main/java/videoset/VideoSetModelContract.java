package videoset;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the call-video setter, which requests nothing through its presenter.
 */
public interface VideoSetModelContract extends IModel {
}

package app.ring;

import com.jess.arms.mvp.IModel;

/**
 * Marker interface with no members of its own; all behaviour comes from IModel.
 */
public interface RingFeedView extends IModel {
}

package historyvideo;

import com.jess.arms.mvp.IModel;

/**
 * Model contract of the watch history, which the presenter reads from the local database itself.
 */
public interface HistoryVideoItem extends IModel {
}

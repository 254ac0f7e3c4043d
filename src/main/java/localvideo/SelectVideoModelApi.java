package localvideo;

import com.jess.arms.mvp.IModel;

/**
 * Model API类。
 */
public interface SelectVideoModelApi extends IModel {
}

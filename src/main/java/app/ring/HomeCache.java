package app.ring;

import com.jess.arms.mvp.IView;

/**
 * Adds no methods to IView; implementers only need to meet IView's contract.
 */
public interface HomeCache extends IView {
}

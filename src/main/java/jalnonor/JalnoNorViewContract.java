/*
 * MVP view contract with no members beyond IView.
 */
package jalnonor;

import com.jess.arms.mvp.IView;

public interface JalnoNorViewContract extends IView {
}

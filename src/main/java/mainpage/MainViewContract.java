/*
 * Main-page view contract; it adds nothing to IView.
 */
package mainpage;

import com.jess.arms.mvp.IView;

public interface MainViewContract extends IView {
}

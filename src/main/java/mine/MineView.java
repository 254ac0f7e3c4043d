/*
 * Empty view contract for the mine screen that adds nothing beyond IView.
 */
package mine;

import com.jess.arms.mvp.IView;

public interface MineView extends IView {

}

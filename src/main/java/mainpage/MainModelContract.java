/*
 * Main-page model contract; it adds nothing to IModel.
 */
package mainpage;

import com.jess.arms.mvp.IModel;

public interface MainModelContract extends IModel {
}

/*
 * Empty model contract for the mine screen that adds nothing beyond IModel.
 */
package mine;

import com.jess.arms.mvp.IModel;

public interface MineModelApi extends IModel {
}

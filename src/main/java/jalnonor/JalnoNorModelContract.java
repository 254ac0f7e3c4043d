/*
 * MVP model contract with no members beyond IModel.
 */
package jalnonor;

import com.jess.arms.mvp.IModel;

public interface JalnoNorModelContract extends IModel {
}

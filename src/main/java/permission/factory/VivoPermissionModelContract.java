/*
 * An IModel subtype with no members of its own. VivoPermissionPresenterFactory asks for its model
 * by this type.
 */
package permission.factory;

import com.jess.arms.mvp.IModel;

public interface VivoPermissionModelContract extends IModel {
}

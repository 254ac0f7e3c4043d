/*
 * Marker interface that adds nothing to IModel and only names the photo model type.
 */
package basephoto;

import com.jess.arms.mvp.IModel;

public interface BasePhotoModelContract extends IModel {
}

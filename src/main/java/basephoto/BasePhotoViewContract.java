/*
 * Marker interface that adds nothing to IView and only names the photo view type.
 */
package basephoto;

import com.jess.arms.mvp.IView;

public interface BasePhotoViewContract extends IView {
}

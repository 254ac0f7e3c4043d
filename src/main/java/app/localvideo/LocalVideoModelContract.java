/*
 * Marker model contract for local video; it adds nothing to IModel.
 */
package app.localvideo;

import com.jess.arms.mvp.IModel;

public interface LocalVideoModelContract extends IModel {

}

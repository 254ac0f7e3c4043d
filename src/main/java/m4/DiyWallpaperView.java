/*
 * MVP view contract that receives a String result through onSuccess.
 */
package m4;

import com.jess.arms.mvp.IView;

public interface DiyWallpaperView extends IView {
    void onSuccess(String result);
}

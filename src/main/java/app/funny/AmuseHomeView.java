/*
 * View callback that receives the loaded amuse home data for display.
 */
package app.funny;

import com.android.xiu.widget.model.entity.AmuseHomeInfo;
import com.jess.arms.mvp.IView;

public interface AmuseHomeView extends IView {
    void showAmuseHome(AmuseHomeInfo amuseHomeInfo);
}

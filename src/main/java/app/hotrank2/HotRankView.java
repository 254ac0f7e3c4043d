/*
 * View contract for the hot-rank screen: it receives hot themes, a list of videos and a signal
 * that loading has finished.
 */
package app.hotrank2;

import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.android.xiu.widget.model.entity.Video;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface HotRankView extends IView {

    void showHotThemes(List<HotThemeInfo> dataList);
    void onSuccess(List<Video> dataList);

    void onLoadComplete();
}

/*
 * View callbacks for a loaded page of videos with its paging and task numbers, plus a flag saying
 * whether more pages may follow.
 */
package app.setskin.list;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SkinListView extends IView {

  void onVideosLoaded(int pageNo, List<Video> videoList, int autoNextVideoNo, int taskId);

  void hasMore(boolean mayHasMore);
}

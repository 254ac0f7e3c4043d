/*
 * View contract for video paging: onSuccess delivers one page of videos with an operate code and
 * its page index, and hasMore reports whether a next page exists.
 */
package app.video2;

import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoView extends IView {
    void hasMore(boolean hasNextPage);

    void onSuccess(List<Video> videoList, int operate, int curPageIndex);
}

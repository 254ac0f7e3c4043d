package app.ring;

import com.galmevio.client.domain.entity.VideoItem;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface VideoPageView extends IView {

    /**
     * Delivers one page of items with the overall total and its page index.
     */
    void onSuccess(List<VideoItem> items, int total, int pageIndex);

    void hasMore(boolean hasMore);
}

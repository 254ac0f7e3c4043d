package app.ring;

import com.android.ring.entity.BannerItem;
import com.android.ring.entity.RingItem;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface RingListView extends IView {

    void showBanners(List<BannerItem>  bannerItems);

    /**
     * pageIndex tells the view which page these ring items belong to.
     */
    void showRingItems(int pageIndex, List<RingItem> items);

    void showError(int code, Throwable  e);

    void hasMore(boolean hasMore);
}

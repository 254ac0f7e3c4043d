/*
 * Receives a CompilationInfo list, whether more pages remain, and a failure together with the page
 * index that failed.
 */
package collection.factory;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * describe 收藏视图
 */
public interface CollectionView extends IView {
    void hasMore(boolean hasMore);

    void onSuccess(List<CompilationInfo> compilationList);

    void onLoadError(int pageIndex, Throwable e);
}

package mould;

import com.android.xiu.widget.model.entity.MouldInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View of the template list: a page of templates, whether more follow, and failures.
 */
public interface MouldView extends IView {
    /** datas is the whole list; the page added addCount items starting at setIndex. */
    void onSuccess(List<MouldInfo> datas, int setIndex, int addCount);

    void hasMore(boolean result);
}

package special.home;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * View callbacks for the compilation list: results, whether more pages exist, and errors reported
 * per page.
 */
public interface CompilationView extends IView {
    void onPageError(int page, Throwable e);
    void hasMore(boolean hasMore);
    void onSuccess(List<CompilationInfo> list);
}

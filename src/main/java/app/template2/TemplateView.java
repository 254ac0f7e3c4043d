/*
 * View contract for template paging: showTemplates delivers one page with an operate code, its
 * index and the total page count, and hasMore reports whether more pages follow.
 */
package app.template2;

import com.android.xiu.widget.model.entity.TemplateInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TemplateView extends IView {
    void showTemplates(int operateCode, List<TemplateInfo> templates, int pageIndex, int totalPageCount);
    void hasMore(boolean hasMore);
}

package app.zendania;

import com.android.xiu.widget.model.entity.QrTemplate;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface ZendaNiaHomeView extends IView {

    /**
     * Delivers one page of templates with the total count and the page size used.
     */
    void showTemplates(int pageIndex, List<QrTemplate> templates, final int total, final int pageSize);
    void hasMore(final boolean noMore);
}

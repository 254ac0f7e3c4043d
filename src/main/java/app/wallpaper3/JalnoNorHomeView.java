/*
 * View callbacks: showQrTemplates receives the templates with viewType, startId and totalPage, and
 * hasMore reports whether more exist.
 */
package app.wallpaper3;

import com.android.xiu.widget.model.entity.QrTemplate;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface JalnoNorHomeView extends IView {
    void showQrTemplates(int viewType, List<QrTemplate> qrTemplates, int startId, int totalPage);

    void hasMore(boolean hasMore);
}

package app.about;

import com.jess.arms.mvp.IView;

/**
 * View side of the about page, as the page's Dagger module hands it out.
 */
public interface AboutUsDataSource extends IView {
}

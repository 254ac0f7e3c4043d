package app.about;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the about page, as the page's Dagger module hands it out.
 */
public interface AboutUsView extends IModel {
}

/*
 * Declares the single injection call for the template fragment screen.
 */
package app.injection;

import com.android.xiu.widget.app.create.recommend.template.TemplateFragment;

public interface TemplateInjector {

    void inject(TemplateFragment fragment);
}

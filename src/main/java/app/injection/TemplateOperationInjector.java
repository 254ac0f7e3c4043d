/*
 * Declares injection for TemplateOperationActivity, plus a builder contract that takes the app
 * component and the screen's view before build().
 */
package app.injection;

import app.template.TemplateOperationView;
import com.android.xiu.widget.app.create.recommend.operation.TemplateOperationActivity;
import com.jess.arms.di.component.AppComponent;

public interface TemplateOperationInjector {
    void inject(TemplateOperationActivity activity);

    /**
     * Both setters return the builder, so an implementation can chain them.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder templateOperationModule(TemplateOperationView view);

        TemplateOperationInjector build();
    }
}

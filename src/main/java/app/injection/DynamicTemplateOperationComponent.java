package app.injection;

import app.template.TemplateOperationView;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection contract for DynamicTemplateOperationActivity; its Builder takes an AppComponent and a
 * TemplateOperationView before build.
 */
public interface DynamicTemplateOperationComponent {
    void inject(DynamicTemplateOperationActivity activity);

    interface Builder{
        Builder appComponent(AppComponent builder);
        Builder module(TemplateOperationView model);
        DynamicTemplateOperationComponent build();
    }
}

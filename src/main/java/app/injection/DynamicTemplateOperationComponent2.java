package app.injection;

import app.template.TemplateOperationView;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import yd.a_2;

/**
 * Injection contract for DynamicTemplateOperationActivity; its Builder takes an a_2 and a
 * TemplateOperationView before build.
 */
public interface DynamicTemplateOperationComponent2 {
    void inject(DynamicTemplateOperationActivity activity);

    interface Builder{
        Builder appComponent(a_2 builder);
        Builder module(TemplateOperationView model);
        DynamicTemplateOperationComponent2 build();
    }
}

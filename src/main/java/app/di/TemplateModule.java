/*
 * Holds the TemplateView passed to the constructor for getDelegate, and bindModel returns the
 * TemplateModel it is given, typed as TemplateService.
 */
package app.di;

import app.template2.TemplateService;
import app.template2.TemplateView;
import com.android.xiu.widget.app.create.recommend.template.TemplateModel;

public class TemplateModule {
    private TemplateView delegate;

    public TemplateModule(TemplateView delegate) {
        this.delegate = delegate;
    }

    TemplateService bindModel(TemplateModel model) {
        return model;
    }

    TemplateView getDelegate() {
        return delegate;
    }
}

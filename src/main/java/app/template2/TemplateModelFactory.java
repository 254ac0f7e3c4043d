package app.template2;

import com.android.xiu.widget.app.create.recommend.template.TemplateModel;

import ae.h_2;
import dh.b_2;
import eh.a_2;

/**
 * Builds a new TemplateModel on every get(), so callers that need one shared instance must keep it
 * themselves.
 */
public final class TemplateModelFactory implements b_2<TemplateModel> {
    private final a_2<h_2> provider;

    public TemplateModelFactory(a_2<h_2> provider) {
        this.provider = provider;
    }

    public static TemplateModelFactory create(a_2<h_2> provider) {
        return new TemplateModelFactory(provider);
    }

    public static TemplateModel newInstance(a_2<h_2> provider) {
        return new TemplateModel(provider.get());
    }

    @Override
    public TemplateModel get() {
        return newInstance(provider);
    }
}

/*
 * Supplies a TemplateService by obtaining a TemplateModel from the provider and passing it through
 * TemplateModule.bindModel, which returns that object typed as TemplateService. get() runs
 * provideInstance and then proxyProvide. proxyProvide can also wrap a model the caller already
 * holds.
 */
package app.di;

import app.template2.TemplateService;
import com.android.xiu.widget.app.create.recommend.template.TemplateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesTemplateServiceFactory implements Factory<TemplateService> {
    private final TemplateModule module;
    private final Provider<TemplateModel> provider;

    public ProvidesTemplateServiceFactory(TemplateModule module, Provider<TemplateModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesTemplateServiceFactory create(TemplateModule module, Provider<TemplateModel> provider) {
        return new ProvidesTemplateServiceFactory(module, provider);
    }

    /**
     * The provider is called on every request and nothing is stored, so each get() may yield a
     * different model if the provider creates new ones.
     */
    public static TemplateService provideInstance(TemplateModule module, Provider<TemplateModel> provider) {
        return proxyProvide(module, provider.get());
    }

    /**
     * Fails with NullPointerException only for a null TemplateModel, since bindModel returns its
     * input.
     */
    public static TemplateService proxyProvide(TemplateModule module, TemplateModel instance) {
        return Preconditions.checkNotNull(module.bindModel(instance), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TemplateService get() {
        return provideInstance(module, provider);
    }
}

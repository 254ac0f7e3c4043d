/*
 * Dagger factory that builds a new TemplateModel on each get from the IRepositoryManager the
 * provider supplies. create wraps a provider in a factory, while newInstance builds a model
 * straight from one.
 */
package app.template2;

import com.android.xiu.widget.app.create.recommend.template.TemplateModel;

import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TemplateModelFactory implements Factory<TemplateModel> {
    private final Provider<IRepositoryManager> provider;

    public TemplateModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    public static TemplateModelFactory create(Provider<IRepositoryManager> provider) {
        return new TemplateModelFactory(provider);
    }

    public static TemplateModel newInstance(Provider<IRepositoryManager> provider) {
        return new TemplateModel(provider.get());
    }

    @Override
    public TemplateModel get() {
        return newInstance(provider);
    }
}

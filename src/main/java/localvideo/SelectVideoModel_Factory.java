/*
 * Dagger factory for SelectVideoModel. create wraps a provider of IRepositoryManager and get
 * delegates to the static provideInstance. provideInstance passes that provider's current value to
 * the model constructor, so it can also build a model without any factory instance.
 */
package localvideo;

import com.jess.arms.integration.IRepositoryManager;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No caching: each get() builds a new model around whatever IRepositoryManager the provider returns
 * at that call.
 */
public final class SelectVideoModel_Factory implements Factory<SelectVideoModel> {
  private final Provider<IRepositoryManager> provider;

  public SelectVideoModel_Factory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  public static SelectVideoModel_Factory create(Provider<IRepositoryManager> provider) {
    return new SelectVideoModel_Factory(provider);
  }

  public static SelectVideoModel provideInstance(Provider<IRepositoryManager> provider) {
    return new SelectVideoModel(provider.get());
  }

  @Override
  public SelectVideoModel get() {
    return provideInstance(provider);
  }
}

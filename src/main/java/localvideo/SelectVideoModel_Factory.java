package localvideo;

import repository.RepositoryManager;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoModel;

import factory.Factory;

import provider.Provider;

/**
 * No caching: each get() builds a new model around whatever RepositoryManager the provider returns
 * at that call.
 */
public final class SelectVideoModel_Factory implements Factory<SelectVideoModel> {
  private final Provider<RepositoryManager> provider;

  public SelectVideoModel_Factory(Provider<RepositoryManager> provider) {
    this.provider = provider;
  }

  public static SelectVideoModel_Factory create(Provider<RepositoryManager> provider) {
    return new SelectVideoModel_Factory(provider);
  }

  public static SelectVideoModel provideInstance(Provider<RepositoryManager> provider) {
    return new SelectVideoModel(provider.get());
  }

  @Override
  public SelectVideoModel get() {
    return provideInstance(provider);
  }
}

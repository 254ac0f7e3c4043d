package app.bradetec;

import repository.RepositoryManager;

import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecModel;

import dh.b_2;

import eh.a_2;

public final class BradeTecModelFactory implements b_2<BradeTecModel> {
  private final a_2<RepositoryManager> clientProvider;

  public BradeTecModelFactory(a_2<RepositoryManager> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public BradeTecModel get() {
    return provideInstance(clientProvider);
  }

  public static BradeTecModelFactory create(a_2<RepositoryManager> clientProvider) {
    return new BradeTecModelFactory(clientProvider);
  }

  /**
   * Builds a new BradeTecModel on every call and calls clientProvider.get() each time;
   * nothing here keeps the instance.
   */
  public static BradeTecModel provideInstance(a_2<RepositoryManager> clientProvider) {
    return new BradeTecModel(clientProvider.get());
  }
}

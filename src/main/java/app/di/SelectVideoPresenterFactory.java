/*
 * Produces SelectVideoModelApi: each get() asks the provider for a SelectVideoModel, runs it
 * through the module's adapt and rejects null. The module and provider are set once in the
 * constructor and never replaced.
 */
package app.di;

import com.android.xiu.widget.app.localfile.videoselect.SelectVideoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import localvideo.SelectVideoModelApi;

public final class SelectVideoPresenterFactory implements Factory<SelectVideoModelApi> {
   private final SelectVideoModule module;
   private final Provider<SelectVideoModel> modelProvider;

   public SelectVideoPresenterFactory(SelectVideoModule module, Provider<SelectVideoModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static SelectVideoPresenterFactory create(SelectVideoModule module, Provider<SelectVideoModel> modelProvider) {
      return new SelectVideoPresenterFactory(module, modelProvider);
   }

   public static SelectVideoModelApi proxyProvide(SelectVideoModule module, Provider<SelectVideoModel> modelProvider) {
      // The provider is resolved here, at call time, not when the factory is built.
      return provide(module, modelProvider.get());
   }

   public static SelectVideoModelApi provide(SelectVideoModule module, SelectVideoModel model) {
      // A null from adapt throws NullPointerException with this message instead of being returned.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SelectVideoModelApi get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}

/*
 * Supplies a HotTopicService on request: a model is drawn from the provider, adapted through the
 * module and checked for null before it is returned.
 */
package app.di;

import com.android.xiu.widget.app.hottopic.HotTopicModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.hottopic.HotTopicService;

public final class HotTopicPresenterFactory implements Factory<HotTopicService> {
   private final HotTopicModule module;
   private final Provider<HotTopicModel> modelProvider;

   public HotTopicPresenterFactory(HotTopicModule module, Provider<HotTopicModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static HotTopicPresenterFactory create(HotTopicModule module, Provider<HotTopicModel> modelProvider) {
      return new HotTopicPresenterFactory(module, modelProvider);
   }

   public static HotTopicService proxyProvide(HotTopicModule module, Provider<HotTopicModel> modelProvider) {
      // No memoizing: two get() calls mean two provider lookups and two adapt calls.
      return provide(module, modelProvider.get());
   }

   public static HotTopicService provide(HotTopicModule module, HotTopicModel model) {
      // Also accepts a model directly; a null from adapt throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotTopicService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}

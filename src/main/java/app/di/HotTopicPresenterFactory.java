package app.di;

import com.android.xiu.widget.app.hottopic.HotTopicModel;
import dh.b_2;
import dh.d_2;
import eh.a_2;
import app.hottopic.HotTopicService;

/**
 * Supplies module.adapt(model), which is the HotTopicModel itself typed as HotTopicService.
 */
public final class HotTopicPresenterFactory implements b_2<HotTopicService> {
   private final HotTopicModule module;
   private final a_2<HotTopicModel> modelProvider;

   public HotTopicPresenterFactory(HotTopicModule module, a_2<HotTopicModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
   }

   public static HotTopicPresenterFactory create(HotTopicModule module, a_2<HotTopicModel> modelProvider) {
      return new HotTopicPresenterFactory(module, modelProvider);
   }

   /**
    * Asks modelProvider for a model on every call; nothing is kept between calls here.
    */
   public static HotTopicService proxyProvide(HotTopicModule module, a_2<HotTopicModel> modelProvider) {
      return provide(module, modelProvider.get());
   }

   /**
    * Static form for callers already holding a model.
    */
   public static HotTopicService provide(HotTopicModule module, HotTopicModel model) {
      return d_2.b(module.adapt(model), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public HotTopicService get() {
      return proxyProvide(this.module, this.modelProvider);
   }
}

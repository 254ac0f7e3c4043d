package app.di;

import welnotia.home.AiDrawingHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's AiDrawingHomeView delegate; each get() asks the module again, nothing is
 * cached.
 */
public final class AiDrawingHomeViewFactory implements Factory<AiDrawingHomeView> {
   private final AiDrawingHomeModule module;

   public AiDrawingHomeViewFactory(AiDrawingHomeModule module) {
      this.module = module;
   }

   public static AiDrawingHomeViewFactory create(AiDrawingHomeModule module) {
      return new AiDrawingHomeViewFactory(module);
   }

   public static AiDrawingHomeView proxyProvide(AiDrawingHomeModule module) {
      return provide(module);
   }

   /**
    * A null module throws NullPointerException at getDelegate.
    */
   public static AiDrawingHomeView provide(AiDrawingHomeModule module) {
      return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AiDrawingHomeView get() {
      return proxyProvide(this.module);
   }
}

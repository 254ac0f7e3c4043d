package avatar;

import ae.h_2;

import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeModel;

import dh.b_2;
import eh.a_2;

public final class AvatarHomeModelFactory implements b_2<AvatarHomeModel> {
  private final a_2<h_2> service;

  public AvatarHomeModelFactory(a_2<h_2> service) {
    this.service = service;
  }

  public static AvatarHomeModelFactory create(a_2<h_2> service) {
    return new AvatarHomeModelFactory(service);
  }

  /**
   * Creates a new AvatarHomeModel on every call from the current service value; no instance is
   * kept.
   */
  public static AvatarHomeModel provideInstance(a_2<h_2> service) {
    return new AvatarHomeModel(service.get());
  }

  @Override
  public AvatarHomeModel get() {
    return provideInstance(service);
  }
}

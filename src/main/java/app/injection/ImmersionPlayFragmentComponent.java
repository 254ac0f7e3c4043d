/*
 * Declares an injector for ImmersionPlayFragment. Its Builder takes an AppComponent and an
 * ImmersionPlayRepository before build() returns the component.
 */
package app.injection;

import com.android.xiu.widget.app.play.ImmersionPlayFragment;
import immersionplay.ImmersionPlayRepository;

public interface ImmersionPlayFragmentComponent {

  void inject(ImmersionPlayFragment immersionPlayFragment);

  interface Builder {
    Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent);
      Builder setRepository(ImmersionPlayRepository repository);
    ImmersionPlayFragmentComponent build();
  }
}

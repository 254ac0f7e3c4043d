package app.injection;

import com.android.xiu.widget.app.welnotia.style.AiStyleHomeFragment;

/**
 * Declares only the inject hook for AiStyleHomeFragment, with no builder.
 */
public interface AiStyleHomeComponent {

  void inject(AiStyleHomeFragment fragment);
}

package app.injection;

import com.android.xiu.widget.app.welnotia.style.FendeNoFragment;

/**
 * Declares only the inject hook for FendeNoFragment, with no builder.
 */
public interface FendeNoComponent {

  void inject(FendeNoFragment fragment);
}

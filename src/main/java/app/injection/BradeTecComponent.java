package app.injection;

import com.android.xiu.widget.app.welnotia.stytleproduce.BradeTecActivity;

/**
 * Declares only the inject hook for BradeTecActivity, with no builder.
 */
public interface BradeTecComponent {

  void inject(BradeTecActivity activity);
}

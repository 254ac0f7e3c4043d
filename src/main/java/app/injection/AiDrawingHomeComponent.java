package app.injection;

import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeFragment;

/**
 * Declares only the inject hook for AiDrawingHomeFragment, with no builder.
 */
public interface AiDrawingHomeComponent {

  void inject(AiDrawingHomeFragment fragment);
}

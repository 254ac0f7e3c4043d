/*
 * Declares the single inject hook for a WidgetMainFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;

public interface WidgetMainComponent {

  void inject(WidgetMainFragment fragment);
}

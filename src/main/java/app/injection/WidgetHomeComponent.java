/*
 * Declares the single inject hook for a WidgetHomeFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.themewidget.widget.home.WidgetHomeFragment;

public interface WidgetHomeComponent {

  void inject(WidgetHomeFragment fragment);
}

/*
 * Declares the single inject hook for a SkinListFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.setskin.list.SkinListFragment;

public interface SkinListComponent {

  void inject(SkinListFragment fragment);
}

/*
 * Declares the single inject hook for a HotRankFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.hotrank.HotRankFragment;

public interface HotRankComponent {

  void inject(HotRankFragment fragment);
}

/*
 * Source of a RingInfo, implemented by the repository and system provider.
 */
package app.ringtone2;

import com.android.xiu.widget.core.ringtone.RingInfo;

public abstract interface RingInfoProvider
{
  public abstract RingInfo getRingInfo();
}

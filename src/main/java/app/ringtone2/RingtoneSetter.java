/*
 * Applies a RingInfo as ringtone, reporting success as a boolean.
 */
package app.ringtone2;

import com.android.xiu.widget.core.ringtone.RingInfo;

public abstract interface RingtoneSetter
{
  public abstract boolean setRingtone(RingInfo paramRingInfo);
}

/*
 * Reads the device's current default ringtone and turns it into a RingInfo.
 */
package app.ringtone2;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import com.android.xiu.widget.core.ringtone.RingInfo;

public class SystemRingtoneProvider
  implements RingInfoProvider
{
  private Context context;
  
  public SystemRingtoneProvider(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public RingInfo getRingInfo()
  {
    // The ringtone type is looked up by name through RingtoneUtils, then passed to RingtoneManager
    // to read the stored default URI.
    Object localObject = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneUtils.getRingtoneType("TYPE_RINGTONE"));
    localObject = RingtoneUtils.getRingInfoFromUri(context, (Uri)localObject);
    return (RingInfo)localObject;
  }
}

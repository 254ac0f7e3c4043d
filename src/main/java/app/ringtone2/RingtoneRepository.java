/*
 * Reads the current default ringtone and sets a new one, turning every exception into a logged
 * warning and a null or false result. Reading delegates to a fresh SystemRingtoneProvider. Setting
 * checks that the file exists, captures Build model, manufacturer and brand in a DeviceBuildInfo,
 * and delegates to a fresh SimRingtoneSetter.
 */
package app.ringtone2;

import android.content.Context;
import android.os.Build;

import com.android.xiu.widget.core.ringtone.RingInfo;

import java.io.File;

import app.util2.Logger;

public class RingtoneRepository
  implements RingInfoProvider, RingtoneSetter
{
  private Context context;
  
  public RingtoneRepository(Context paramContext)
  {
    context = paramContext;
  }
  
  @Override
  public RingInfo getRingInfo()
  {
    RingInfo localRingInfo;
    try
    {
      SystemRingtoneProvider localSystemRingtoneProvider = new SystemRingtoneProvider(context);
      localRingInfo = localSystemRingtoneProvider.getRingInfo();
    }
    catch (Exception localException)
    {
      Logger.warnWithError("jordan", RingtoneRepository.class.getSimpleName(), localException);
      localRingInfo = null;
    }
    return localRingInfo;
  }
  
  @Override
  public boolean setRingtone(RingInfo paramRingInfo)
  {
    boolean bool2 = false;
    try
    {
      // A null RingInfo or a null path throws NullPointerException here, which the catch turns
      // into false.
      boolean bool = new File(paramRingInfo.getPath()).exists();
      if (!bool) {
        return false;
      }
      DeviceBuildInfo localDeviceBuildInfo = new DeviceBuildInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND);
      SimRingtoneSetter localSimRingtoneSetter = new SimRingtoneSetter(localDeviceBuildInfo, context);
      bool2 = localSimRingtoneSetter.setRingtone(paramRingInfo);
    }
    catch (Exception localException)
    {
      Logger.warnWithError("jordan", RingtoneRepository.class.getSimpleName(), localException);
    }
    return bool2;
  }
}

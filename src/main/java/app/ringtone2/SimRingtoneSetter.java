/*
 * Sets a looked-up ringtone URI as the default ringtone and, depending on brand or manufacturer
 * strings from a DeviceInfo, also writes it into vendor-specific second-SIM settings. setRingtone
 * resolves a RingInfo to a URI through RingtoneUtils and hands it to applyRingtoneUri.
 * applyRingtoneUri writes the default ringtone first and then attempts the vendor writes. The
 * context and DeviceInfo given at construction are shared by every call.
 */
package app.ringtone2;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import com.android.xiu.widget.core.ringtone.RingInfo;

import app.util2.Logger;

public class SimRingtoneSetter
  implements RingtoneSetter
{
  private Context context;
  private DeviceInfo deviceInfo;
  
  public SimRingtoneSetter(DeviceInfo paramDeviceInfo, Context paramContext)
  {
    deviceInfo = paramDeviceInfo;
    context = paramContext;
  }
  
  // Huawei's ringtone type for the second SIM; 8 when the vendor class is missing
  private static int getSimTwoRingtoneType()
  {
    try
    {
      Class localClass = Class.forName("com.huawei.android.media.RingtoneManagerEx");
      // If the field read fails, getFieldValue gives null, which is not an Integer and so leads to
      // 0.
      Object localObject = ReflectionUtil.getFieldValue(Class.forName("com.huawei.android.media.RingtoneManagerEx"), "TYPE_RINGTONE2", localClass.getInterfaces());
      if ((localObject instanceof Integer))
      {
        return ((Integer)localObject).intValue();
      }
      return 0;
    }
    catch (ClassNotFoundException localClassNotFoundException) {}
    return 8;
  }
  
  public boolean applyRingtoneUri(Uri paramUri)
  {
    try
    {
      // The URI is logged before the null check, so a failed lookup logs "null" and then returns
      // false.
      Logger.info("dddddd", "queryRingtone uri:" + paramUri);
      if (paramUri == null) {
        return false;
      }
      // A failure here returns false, while the second-SIM writes below are best effort.
      RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, paramUri);
    }
    catch (Exception localException)
    {
      Logger.warnWithError("jordan", SimRingtoneSetter.class.getSimpleName(), localException);
      return false;
    }
    // The second SIM's ringtone is kept under a vendor-specific settings key
    try
    {
      // Matching ignores case, so "OPPO" matches; a null brand throws, and the catch below skips
      // every brand write.
      if ((deviceInfo.getBrand().equalsIgnoreCase("vivo")) || (deviceInfo.getBrand().equalsIgnoreCase("oppo")))
      {
        Settings.System.putString(context.getContentResolver(), "ringtone_sim2", paramUri.toString());
      }
      else if (deviceInfo.getBrand().equalsIgnoreCase("samsung"))
      {
        Settings.System.putString(context.getContentResolver(), "ringtone_2", paramUri.toString());
      }
      else if (deviceInfo.getBrand().equalsIgnoreCase("tct"))
      {
        Settings.System.putString(context.getContentResolver(), "ringtone_2", paramUri.toString());
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }
    try
    {
      // Devices whose manufacturer matches neither name stop here with true, after only the
      // default and brand writes.
      if ((!deviceInfo.getManufacturer().equalsIgnoreCase("huawei")) && (!deviceInfo.getManufacturer().equalsIgnoreCase("honor"))) {
        return true;
      }
      try
      {
        // Kept in its own try so a failed settings write still lets the typed write below run.
        Settings.System.putString(context.getContentResolver(), "ringtone2", paramUri.toString());
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
      // The type comes from reflection, for example 8 when the vendor class cannot be loaded.
      RingtoneManager.setActualDefaultRingtoneUri(context, getSimTwoRingtoneType(), paramUri);
    }
    catch (Exception localException3)
    {
      localException3.printStackTrace();
    }
    // True means the default write succeeded, whatever happened to the second-SIM writes.
    return true;
  }
  
  @Override
  public boolean setRingtone(RingInfo paramRingInfo)
  {
    // A lookup that yields null makes applyRingtoneUri return false without writing anything.
    Uri localUri = RingtoneUtils.queryRingtoneUri(context, paramRingInfo, true);
    return applyRingtoneUri(localUri);
  }
}

/*
 * Concrete DeviceInfo whose three fields are fixed at construction.
 */
package app.ringtone2;

public class DeviceBuildInfo
  extends DeviceInfo
{
  public DeviceBuildInfo(String paramString1, String paramString2, String paramString3)
  {
    model = paramString1;
    manufacturer = paramString2;
    brand = paramString3;
  }
}

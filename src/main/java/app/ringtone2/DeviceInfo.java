/*
 * Holds device model, manufacturer and brand strings; exposes brand and manufacturer.
 */
package app.ringtone2;

public abstract class DeviceInfo
{
  protected String brand;
  protected String manufacturer;
  protected String model;
  
  public String getBrand()
  {
    return brand;
  }
  
  public String getManufacturer()
  {
    return manufacturer;
  }
}

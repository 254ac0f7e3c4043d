/*
 * Fills the inherited brand, manufacturer and model fields from constructor arguments.
 */
package app.ringtone;

public class DeviceInfo extends DeviceBrandInfo {

    public DeviceInfo(String model, String manufacturer, String brand) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
    }
}

package app.ringtone;

/**
 * Brand, manufacturer and model of the current device.
 */
public abstract class DeviceBrandInfo {
    /**
     * Set only by subclasses; the getters return whatever was stored, including null.
     */
    protected String brand;
    protected String manufacturer;
    protected String model;

    public String getBrand() {
        return this.brand;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }
}

package app.video.dao;

/**
 * One row of the phone number location table: the number prefix, its province (region_number, a
 * 1-based province id), its city and its carrier type.
 */
public class LocationInfo {

    private int id;
    private String mobile;
    private int provinceId;
    private String city;
    private int carrierType;

    public LocationInfo() {
    }

    public LocationInfo(int id, String mobile, int provinceId, String city, int carrierType) {
        this.id = id;
        this.mobile = mobile;
        this.provinceId = provinceId;
        this.city = city;
        this.carrierType = carrierType;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public int getCarrierType() {
        return carrierType;
    }
}

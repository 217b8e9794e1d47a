package model;

/** A district and area pair listed by extra/filter_location.php. */
public final class LocationEntry {
    public final String district;
    public final String area;

    public LocationEntry(String district, String area) {
        this.district = district;
        this.area = area;
    }
}

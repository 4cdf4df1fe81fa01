/*
 * Holds a position's coordinates as doubles, plus address, city and district text, all in public
 * fields.
 */
package base1;

public class PositionEntity {
    public double latitue;
    public double longitude;
    public String address;
    public  String city;
    public String district;

    @Override
    public String toString() {
        // The output shows four fields; district is not included.
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                '}';
    }

    public PositionEntity() {
    }

    /**
     * Assigns all five fields as given, with no checks.
     */
    public PositionEntity(double latitue, double longitude, String address, String city, String district) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.district = district;
    }
}

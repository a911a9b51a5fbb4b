package lannobex.com.river;

/**
 * Keys of the extras that carry a picked address.
 */
public class Constant {
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String locationAddress = "locationAddress";
}

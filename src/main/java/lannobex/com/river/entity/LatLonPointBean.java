package lannobex.com.river.entity;

import java.io.Serializable;

/**
 * A check point picked on the map; postion is its row in the river's list, -1000 for a new one.
 */
public class LatLonPointBean implements Serializable {
    private int postion;
    private double latitude;
    private double longitude;
    private String poiName;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}

package lannobex.com.river.util;

/**
 * Receives the GPS state that GpsStatusProxy reads from the LocationManager.
 */
public interface GpsStatusListener {
    void onStart();

    void onStop();

    void onFixed();

    void onUnFixed();

    void onSignalStrength(int inUse, int total);
}

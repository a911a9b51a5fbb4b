package lannobex.com.river.util;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the GPS state from the LocationManager's GNSS status callbacks and hands it to its
 * listeners: started, stopped, first fix, and the satellites used in the fix out of those seen.
 */
public class GpsStatusProxy {

    @IntDef({GspStatus.GPSENABLE, GspStatus.GPSDISABLE, GspStatus.GPSWEAK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GspStatus {
        int GPSENABLE = 1;
        int GPSDISABLE = 2;
        int GPSWEAK = 3;
    }

    private static GpsStatusProxy instance;
    private final LocationManager locationManager;
    private final List<GpsStatusListener> listeners = new ArrayList<>();

    private final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onStarted() {
            for (GpsStatusListener l : listeners) l.onStart();
        }

        @Override
        public void onStopped() {
            for (GpsStatusListener l : listeners) l.onStop();
        }

        @Override
        public void onFirstFix(int ttffMillis) {
            for (GpsStatusListener l : listeners) l.onFixed();
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int inUse = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) inUse++;
            }
            for (GpsStatusListener l : listeners) l.onSignalStrength(inUse, status.getSatelliteCount());
        }
    };

    private GpsStatusProxy(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GpsStatusProxy getInstance(Context context) {
        if (instance == null || instance.locationManager != context.getSystemService(Context.LOCATION_SERVICE)) {
            instance = new GpsStatusProxy(context);
        }
        return instance;
    }

    public void addListener(GpsStatusListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void register() {
        try {
            locationManager.registerGnssStatusCallback(callback, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            // No location permission yet: the status stays unknown until the next register.
        }
    }

    public void unRegister() {
        locationManager.unregisterGnssStatusCallback(callback);
        listeners.clear();
    }

    /**
     * A location from the map: one with a position counts as fixed, one at 0,0 as not.
     */
    public void notifyLocation(Location location) {
        boolean fixed = location != null && (location.getLatitude() != 0 || location.getLongitude() != 0);
        for (GpsStatusListener l : listeners) {
            if (fixed) l.onFixed();
            else l.onUnFixed();
        }
    }
}

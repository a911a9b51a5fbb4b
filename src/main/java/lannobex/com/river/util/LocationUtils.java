/*
 * Checks whether the GPS provider is on and opens the system location settings, both through the
 * application context.
 */
package lannobex.com.river.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import lannobex.com.river.RiverApplication;

public class LocationUtils {

    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) RiverApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from the application context rather than an activity needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RiverApplication.getInstance().startActivity(intent);
    }
}

package lannobex.com.river.permission;

import android.Manifest;

/**
 * The permission groups the app asks for.
 */
public class Permission {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static String[] concatAll(String[]... groups) {
        int n = 0;
        for (String[] g : groups) n += g.length;
        String[] all = new String[n];
        int i = 0;
        for (String[] g : groups) {
            System.arraycopy(g, 0, all, i, g.length);
            i += g.length;
        }
        return all;
    }
}

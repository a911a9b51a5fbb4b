/*
 * Groups the manifest permissions the app asks for and checks them with PermissionChecker. Before
 * asking, the checker shows a title and message taken from string resources. concatAll joins
 * groups into one array, so several groups can be checked with a single request.
 */
package lannobex.com.river.permission;

import android.Manifest;
import android.app.Activity;

import com.werb.permissionschecker.PermissionChecker;

import lannobex.com.river.R;

/**
 * The permission groups the app asks for.
 */
public class Permission {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * First sizes the result from the group lengths, then copies each group in order. LOCATION,
     * STORAGE and CAMERA give five entries. Duplicates are kept, and no groups gives an empty
     * array.
     */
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

    /**
     * Asks for the permissions that are missing, after a dialog; true when some are.
     */
    public static boolean requestMissing(Activity activity, String[] permissions) {
        PermissionChecker checker = new PermissionChecker(activity);
        checker.setTitle(activity.getString(R.string.check_info_title));
        checker.setMessage(activity.getString(R.string.check_info_message));
        if (checker.isLackPermissions(permissions)) {
            checker.requestPermissions();
            return true;
        }
        return false;
    }
}

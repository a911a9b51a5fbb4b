/*
 * Stores strings in the private preferences file named river, which it reaches through the
 * application instance on each call.
 */
package lannobex.com.river.util;

import android.content.Context;
import android.content.SharedPreferences;

import lannobex.com.river.RiverApplication;

/**
 * The app's saved settings, such as the remembered account and password.
 */
public class SharePreferenceUtil {
    private static final SharePreferenceUtil instance = new SharePreferenceUtil();

    public static SharePreferenceUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return RiverApplication.getInstance().getSharedPreferences("river", Context.MODE_PRIVATE);
    }

    public void putStr(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getStr(String key) {
        // A missing key reads as empty text, so an unset value looks the same as one cleared to
        // empty.
        return sp().getString(key, "");
    }
}

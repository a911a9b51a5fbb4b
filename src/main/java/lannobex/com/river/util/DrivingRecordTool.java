package lannobex.com.river.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DrivingRecordTool {

    /**
     * A time in ms as "yyyy-MM-dd HH:mm:ss".
     */
    public static String conversionTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * A duration in ms as "HH:mm:ss".
     */
    public static String conversionDuration(long ms) {
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}

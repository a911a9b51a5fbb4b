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
}

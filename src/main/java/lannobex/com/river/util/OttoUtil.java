package lannobex.com.river.util;

import com.squareup.otto.Bus;

/**
 * The app's one event bus.
 */
public class OttoUtil {
    private static final Bus BUS = new Bus();

    public static Bus getBusInstance() {
        return BUS;
    }
}

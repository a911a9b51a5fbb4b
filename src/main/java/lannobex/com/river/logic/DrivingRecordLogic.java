package lannobex.com.river.logic;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The running patrol, and the bitmaps of its photos keyed by their file's path.
 */
public class DrivingRecordLogic {
    private static final DrivingRecordLogic instance = new DrivingRecordLogic();
    private final Map<String, Bitmap> feedBackImgCache = new HashMap<>();

    public static DrivingRecordLogic getInstance() {
        return instance;
    }

    public Bitmap getCacheFeedBackImg(String path) {
        return feedBackImgCache.get(path);
    }
}

package lannobex.com.river.logic;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lannobex.com.river.entity.ReqFeedbackBean;
import lannobex.com.river.model.XunheRecord;

/**
 * The running patrol: its record, the photos taken, the problems reported during it, and the
 * bitmaps of its photos keyed by their file's path.
 */
public class DrivingRecordLogic {
    private static final DrivingRecordLogic instance = new DrivingRecordLogic();
    private final Map<String, Bitmap> feedBackImgCache = new HashMap<>();
    private final ArrayList<ReqFeedbackBean> feedBacks = new ArrayList<>();
    private XunheRecord record;
    /** How many of the patrol's photos went with its earlier problems. */
    private int photosReported;

    public static DrivingRecordLogic getInstance() {
        return instance;
    }

    /**
     * Makes the record the running patrol, with the problems it already holds.
     */
    public void start(XunheRecord record) {
        this.record = record;
        feedBacks.clear();
        if (!TextUtils.isEmpty(record.getReports())) {
            feedBacks.addAll(parseFeedBacks(record.getReports()));
        }
        photosReported = getPhotos().size();
    }

    public XunheRecord getRecord() {
        return record;
    }

    public void clear() {
        record = null;
        feedBacks.clear();
        feedBackImgCache.clear();
    }

    public List<String> getPhotos() {
        String photos = record != null ? record.getPhotos() : null;
        return TextUtils.isEmpty(photos) ? new ArrayList<String>() : Arrays.asList(photos.split(","));
    }

    public void addPhoto(String path, Bitmap bitmap) {
        record.setPhotos(TextUtils.isEmpty(record.getPhotos()) ? path : record.getPhotos() + "," + path);
        feedBackImgCache.put(path, bitmap);
    }

    /**
     * The problem joins the patrol with the photos taken since its previous problem.
     */
    public void addFeedBack(ReqFeedbackBean bean) {
        List<String> photos = getPhotos();
        bean.setReportImg(TextUtils.join(",", photos.subList(photosReported, photos.size())));
        photosReported = photos.size();
        feedBacks.add(bean);
    }

    public ArrayList<ReqFeedbackBean> getFeedBacks() {
        return feedBacks;
    }

    public String getFeedBacksJson() {
        return new Gson().toJson(feedBacks);
    }

    public static List<ReqFeedbackBean> parseFeedBacks(String json) {
        return new Gson().fromJson(json, new TypeToken<List<ReqFeedbackBean>>() { }.getType());
    }

    public Bitmap getCacheFeedBackImg(String path) {
        return feedBackImgCache.get(path);
    }
}

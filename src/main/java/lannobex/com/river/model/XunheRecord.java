/*
 * Holds one patrol as text and numbers, so it can be stored as one row and sent as one value: who
 * patrolled which river, when, how far, and the track, photos, check items, remark and problems.
 * DrivingRecordLogic reads and rewrites photos and reports while the patrol runs. Each setter
 * replaces its field without checks.
 */
package lannobex.com.river.model;

/**
 * One patrol of the user, kept on the device. track is "lat,lon;lat,lon...", photos the
 * comma-joined photo paths, items the 12 check items as "0"/"1", reports the problems as JSON.
 */
public class XunheRecord {
    /**
     * id is a boxed Long, so a new record can carry null, as the patrol built in FeedBackTest
     * does.
     */
    private Long id;
    private String userId;
    private String riverId;
    private String riverName;
    private long startTime;
    private long endTime;
    private double mileage;
    private String track;
    /**
     * addPhoto appends ",path" here, or sets the path alone when the field is empty or null.
     * getPhotos splits the text back on commas, so a path must not contain a comma.
     */
    private String photos;
    private String items;
    private String remark;
    /**
     * DrivingRecordLogic.start parses this JSON back into the patrol's problems; an empty or null
     * value means none.
     */
    private String reports;
    private boolean submitted;

    public XunheRecord(Long id, String userId, String riverId, String riverName, long startTime, long endTime,
                       double mileage, String track, String photos, String items, String remark, String reports,
                       boolean submitted) {
        this.id = id;
        this.userId = userId;
        this.riverId = riverId;
        this.riverName = riverName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mileage = mileage;
        this.track = track;
        this.photos = photos;
        this.items = items;
        this.remark = remark;
        this.reports = reports;
        this.submitted = submitted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRiverId() {
        return riverId;
    }

    public void setRiverId(String riverId) {
        this.riverId = riverId;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReports() {
        return reports;
    }

    public void setReports(String reports) {
        this.reports = reports;
    }

    public boolean getSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}

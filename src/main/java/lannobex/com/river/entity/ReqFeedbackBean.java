/*
 * Carries one problem report with all fields set by the constructor except the image list.
 * Coordinates and time are held as strings, and the detail activity reads only reportContent from
 * it.
 */
package lannobex.com.river.entity;

/**
 * A problem reported by the user. reportImg is the comma-joined paths of its photos.
 */
public class ReqFeedbackBean {
    private String userId;
    private String riverId;
    private String riverName;
    private String reportType;
    private String address;
    private String latitude;
    private String longitude;
    private String addrDesc;
    private String reportContent;
    private String reportImg;
    private String reportTime;

    /**
     * The constructor takes no image paths, so reportImg stays null until a caller attaches photos
     * through setReportImg.
     */
    public ReqFeedbackBean(String userId, String riverId, String riverName, String reportType, String address,
                           String latitude, String longitude, String addrDesc, String reportContent, String reportTime) {
        this.userId = userId;
        this.riverId = riverId;
        this.riverName = riverName;
        this.reportType = reportType;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrDesc = addrDesc;
        this.reportContent = reportContent;
        this.reportTime = reportTime;
    }

    public String getReportContent() {
        return reportContent;
    }

    public String getReportImg() {
        return reportImg;
    }

    public void setReportImg(String reportImg) {
        this.reportImg = reportImg;
    }
}

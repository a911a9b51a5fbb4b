package lannobex.com.river.entity;

/**
 * A problem reported by the user. reportImg is the comma-joined paths of its photos.
 */
public class ReqFeedbackBean {
    private String reportContent;
    private String reportImg;

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getReportImg() {
        return reportImg;
    }

    public void setReportImg(String reportImg) {
        this.reportImg = reportImg;
    }
}

/*
 * Holds one report from the server: its number, river, status, address and time, all as strings.
 * It has only getters, and being Serializable it can be put into an Intent or Bundle.
 */
package lannobex.com.river.entity;

import java.io.Serializable;

/**
 * A report of the user as the server keeps it.
 */
public class ReportBean implements Serializable {
    private String reportNo;
    private String riverName;
    private String status;
    private String address;
    private String reportTime;

    public String getReportNo() {
        return reportNo;
    }

    public String getRiverName() {
        return riverName;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public String getReportTime() {
        return reportTime;
    }
}

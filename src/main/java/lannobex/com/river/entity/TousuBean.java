/*
 * Holds one public complaint: its number, content, address, time, reporter type, status and river
 * name. The four constants are the status texts a complaint can carry. Status and river name have
 * setters, so both can be changed on an existing object.
 */
package lannobex.com.river.entity;

import java.io.Serializable;

/**
 * A complaint of the public about a river of the town.
 */
public class TousuBean implements Serializable {
    /**
     * Status is a string, so compare it against these constants with equals rather than ==.
     */
    public static final String NEW = "待认领";
    public static final String CLAIMED = "处理中";
    public static final String CLOSED = "已办结";
    public static final String REPEAT = "重复投诉";

    private String tousuNo;
    private String content;
    private String address;
    private String time;
    private String personType;
    private String status;
    private String riverName;

    public String getTousuNo() {
        return tousuNo;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getPersonType() {
        return personType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }
}

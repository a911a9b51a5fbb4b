package lannobex.com.river.entity;

/**
 * Common reply of the server: "000000" is success, any other code comes with a message.
 */
public class RepModel {
    private String rtnCode;
    private String rtnMsg;

    public String getRtnCode() {
        return rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }
}

/*
 * Holds the logged-in user's id, name, town and type as a plain bean that AccoutLogic stores and
 * reads back. TYPE_HEZHANG and TYPE_TOWN are the only type values named here, but the constructor
 * and setter take any int for userType.
 */
package lannobex.com.river.model;

/**
 * The logged-in user. userType is TYPE_HEZHANG for a river chief, TYPE_TOWN for a town
 * administrator.
 */
public class User {
    public static final int TYPE_HEZHANG = 1;
    public static final int TYPE_TOWN = 2;

    /**
     * userId is the UserDao key: AccoutLogic's getUserName loads by it and delUser deletes by it.
     */
    private String userId;
    private String userName;
    /**
     * AccoutLogic.getTownCode reads this field, and the town-scoped server calls take a townCode.
     */
    private String townCode;
    private String townName;
    private int userType;

    public User(String userId, String userName, String townCode, String townName, int userType) {
        this.userId = userId;
        this.userName = userName;
        this.townCode = townCode;
        this.townName = townName;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}

/*
 * Holds one river's row as plain properties: its id, the county and town codes it belongs to, its
 * name and length, two times as longs, and a count named relationPeople. The constructor sets
 * every field in the order given, and each getter and setter only reads or writes its own field.
 * Nothing is checked, so nulls, empty text and any numbers pass through unchanged.
 */
package lannobex.com.river.model;

/**
 * A river of the user's town, stored at login for the river choosers.
 */
public class River {
    private boolean isNewRecord;
    /**
     * The server's river list is keyed by this id: the tests remove a river by it, and after that
     * a check-point submission for riverId r1 is refused.
     */
    private String riverBaseinfoId;
    private String countyCode;
    private String townCode;
    private String riverName;
    /**
     * The length is kept as a String, not a number, so no unit or parsing is applied here.
     */
    private String riverLength;
    private long createTime;
    private long updateTime;
    private int relationPeople;

    public River(boolean isNewRecord, String riverBaseinfoId, String countyCode, String townCode,
                 String riverName, String riverLength, long createTime, long updateTime, int relationPeople) {
        this.isNewRecord = isNewRecord;
        this.riverBaseinfoId = riverBaseinfoId;
        this.countyCode = countyCode;
        this.townCode = townCode;
        this.riverName = riverName;
        this.riverLength = riverLength;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.relationPeople = relationPeople;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getRiverBaseinfoId() {
        return riverBaseinfoId;
    }

    public void setRiverBaseinfoId(String riverBaseinfoId) {
        this.riverBaseinfoId = riverBaseinfoId;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getRiverName() {
        return riverName;
    }

    public void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public String getRiverLength() {
        return riverLength;
    }

    public void setRiverLength(String riverLength) {
        this.riverLength = riverLength;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getRelationPeople() {
        return relationPeople;
    }

    public void setRelationPeople(int relationPeople) {
        this.relationPeople = relationPeople;
    }
}

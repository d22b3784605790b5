/*
 * Carries one record as nine fields with a getter and setter each; unlike AutoAd, the id,
 * language, type and status are int and the creation time is a long.
 */
package com.alvenia.b2c.bean;

/**
 * 公告bean
 */
public class BulletinBean {

    /**
     * Numeric fields default to 0 and String fields to null when not set.
     */
    private int niceid;
    private String nicetext;
    /**
     * createtime is a raw long; nothing here fixes its unit or converts it to a date.
     */
    private long createtime;
    private String nicepicture;
    private String nicetitle;
    private int language;
    private String nicesummary;
    private int nicetype;
    /**
     * recommendedstatus has no counterpart in AutoAd, and its values are not interpreted here.
     */
    private int recommendedstatus;

    public int getNiceid() {
        return niceid;
    }

    public void setNiceid(int niceid) {
        this.niceid = niceid;
    }

    public String getNicetext() {
        return nicetext;
    }

    public void setNicetext(String nicetext) {
        this.nicetext = nicetext;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getNicepicture() {
        return nicepicture;
    }

    public void setNicepicture(String nicepicture) {
        this.nicepicture = nicepicture;
    }

    public String getNicetitle() {
        return nicetitle;
    }

    public void setNicetitle(String nicetitle) {
        this.nicetitle = nicetitle;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getNicesummary() {
        return nicesummary;
    }

    public void setNicesummary(String nicesummary) {
        this.nicesummary = nicesummary;
    }

    public int getNicetype() {
        return nicetype;
    }

    public void setNicetype(int nicetype) {
        this.nicetype = nicetype;
    }

    public int getRecommendedstatus() {
        return recommendedstatus;
    }

    public void setRecommendedstatus(int recommendedstatus) {
        this.recommendedstatus = recommendedstatus;
    }
}

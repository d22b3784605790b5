/*
 * Plain data holder for eight String values, language, nicepicture, nicesummary, nicetitle,
 * niceid, nicetext, createtime and nicetype, each read and written through a matching getter and
 * setter with no checking or conversion, so every value, ids and times included, stays text.
 */
package com.alvenia.b2c.bean;

public class AutoAd {

    /**
     * Every field starts as null until its setter is called.
     */
    private String language;
    private String nicepicture;
    private String nicesummary;
    private String nicetitle;
    private String niceid;
    private String nicetext;
    /**
     * createtime is kept as a String here, unlike the long BulletinBean uses for a field of the
     * same name.
     */
    private String createtime;
    private String nicetype;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNicesummary() {
        return nicesummary;
    }

    public void setNicesummary(String nicesummary) {
        this.nicesummary = nicesummary;
    }

    public String getNicetype() {
        return nicetype;
    }

    public void setNicetype(String nicetype) {
        this.nicetype = nicetype;
    }

    public String getNiceid() {
        return niceid;
    }

    public void setNiceid(String niceid) {
        this.niceid = niceid;
    }

    public String getNicetext() {
        return nicetext;
    }

    public void setNicetext(String nicetext) {
        this.nicetext = nicetext;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}

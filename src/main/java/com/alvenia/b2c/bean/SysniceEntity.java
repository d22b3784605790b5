/*
 * Plain holder for one system article as shown in the sample payload above the fields: id, title,
 * text, optional summary, picture path, type, recommendation status and language. Unlike the
 * String-based beans, createtime is a long and the codes are ints, so the JSON must supply numbers
 * for those fields.
 */
package com.alvenia.b2c.bean;

public class SysniceEntity {

    /**
     * createtime : 1510636645221
     * nicepicture : system/system_20171116092906517
     * nicesummary : null
     * nicetext : 即将建设家园kok凯悦会媚女狼女人KK奖卡计算利看到拉几首歌两人说的
     * nicetitle : 赐教卡三部曲张家界安家费无人打理
     * niceid : 7
     * recommendedstatus : 2
     * language : 2
     * nicetype : 1
     */

    private long createtime;
    private String nicepicture;
    /**
     * May be null, as the sample payload shows; callers need to handle a missing summary.
     */
    private String nicesummary;
    private String nicetext;
    private String nicetitle;
    private int niceid;
    private int recommendedstatus;
    private int language;
    /**
     * Kept as a raw int code; the values it takes are not defined here.
     */
    private int nicetype;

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

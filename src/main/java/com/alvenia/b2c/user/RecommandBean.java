/*
 * Holds one recommended event as a plain bean: an int id, a title, creation and recommend times, a
 * deletion flag, a picture URL, a like count and content as strings, and an int like marker. It
 * has a no-argument constructor plus one that sets all ten fields. Getters and setters do no
 * checks or conversions, so any text format for the times or counts passes through unchanged.
 */
package com.alvenia.b2c.user;

public class RecommandBean {
   /**
    * The id is stored as an int while likenum is kept as a String, so callers must parse the like
    * count before doing arithmetic on it.
    */
   private int buseventid;
    private String eventtitle;
    private String createtime;
    private String recommend;
    private String recommendtime;
    private String eventisdel;
    private String picurl;
    private String likenum;
    private String eventcontent;
    /**
     * A primitive int, so it reads as 0 when never set, for example after the no-argument
     * constructor.
     */
    private int isEventlike;

    public int getBuseventid() {
        return buseventid;
    }

    public void setBuseventid(int buseventid) {
        this.buseventid = buseventid;
    }

    public String getEventtitle() {
        return eventtitle;
    }

    public void setEventtitle(String eventtitle) {
        this.eventtitle = eventtitle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommendtime() {
        return recommendtime;
    }

    public void setRecommendtime(String recommendtime) {
        this.recommendtime = recommendtime;
    }

    public String getEventisdel() {
        return eventisdel;
    }

    public void setEventisdel(String eventisdel) {
        this.eventisdel = eventisdel;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getEventcontent() {
        return eventcontent;
    }

    public void setEventcontent(String eventcontent) {
        this.eventcontent = eventcontent;
    }

    /**
     * Leaves every String field null and both ints at 0 until setters run.
     */
    public RecommandBean() {
    }

    public int getIsEventlike() {
        return isEventlike;
    }

    public void setIsEventlike(int isEventlike) {
        this.isEventlike = isEventlike;
    }

    /**
     * Parameters follow the field declaration order, with the two ints first and last; swapping
     * two of the eight string arguments still compiles.
     */
    public RecommandBean(int buseventid, String eventtitle, String createtime, String recommend, String recommendtime, String eventisdel, String picurl, String likenum, String eventcontent, int isEventlike) {
        this.buseventid = buseventid;
        this.eventtitle = eventtitle;
        this.createtime = createtime;
        this.recommend = recommend;
        this.recommendtime = recommendtime;
        this.eventisdel = eventisdel;
        this.picurl = picurl;
        this.likenum = likenum;
        this.eventcontent = eventcontent;
        this.isEventlike = isEventlike;
    }
}

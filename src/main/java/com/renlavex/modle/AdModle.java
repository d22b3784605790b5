/*
 * Mutable holder for one carousel ad's picture, title, link, community id, type, account id,
 * contents and id. Picture, title, link, community id and type have getter/setter pairs. Account
 * id, contents and ad id have setters only.
 */
package com.renlavex.modle;

/**
 * 轮播广告（商城首页、商品图片）
 */
public class AdModle {

    private String adpicture;
    private String adtitle;
    private String adurl;
    private String communityid;
    /**
     * adtype is an int here, while AdModle_aus keeps the same field as a String.
     */
    private int adtype;
    private String accountid;
    private String adcontents;
    private int adid;

    public String getAdpicture() {
        return adpicture;
    }

    public void setAdpicture(String adpicture) {
        this.adpicture = adpicture;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getCommunityid() {
        return communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public void setAdcontents(String adcontents) {
        this.adcontents = adcontents;
    }

    public void setAdid(int adid) {
        this.adid = adid;
    }
}

/*
 * Links a picture record to a commodity through picid and commodityid, plus the picisurl String.
 * All three are null until their setters run, and the boxed Long ids let an unset id be told apart
 * from 0.
 */
package com.alvenia.b2c.user;

public class BusCommodityPic {

    private Long picid;
    private Long commodityid;
    private String picisurl;

    public Long getPicid() {
        return picid;
    }

    public void setPicid(Long picid) {
        this.picid = picid;
    }

    public Long getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(Long commodityid) {
        this.commodityid = commodityid;
    }

    public String getPicisurl() {
        return picisurl;
    }

    public void setPicisurl(String picisurl) {
        this.picisurl = picisurl;
    }
}

/*
 * Holds four ad fields with getters only, so values come from Gson filling the fields. adtype is a
 * String here, unlike the int in AdModle.
 */
package com.renlavex.modle;

/**
 * 拍卖首页轮播广告（Gson）
 */
public class AdModle_aus {

    private String adpicture;
    private String adtype;
    private String adurl;
    private String communityid;

    public String getAdpicture() {
        return adpicture;
    }

    public String getAdtype() {
        return adtype;
    }

    public String getAdurl() {
        return adurl;
    }

    public String getCommunityid() {
        return communityid;
    }
}

/*
 * Plain holder for one uploaded picture record: its id, the path used to reach it, and an insert
 * time, all kept as Strings.
 */
package com.alvenia.b2c.bean;

public class PicListBean {
    /**
     * inserturl : 10_33_20171019095418152
     * insertid : 16
     */
    private String insertid;  //图片的id

    private String inserturl;  //图片的访问路径

    /**
     * Has no field comment; it is read and written only through its accessors and is not shown in
     * the sample payload.
     */
    private String inserttime;

    public String getInsertid() {
        return insertid;
    }

    public void setInsertid(String insertid) {
        this.insertid = insertid;
    }

    public String getInserturl() {
        return inserturl;
    }

    public void setInserturl(String inserturl) {
        this.inserturl = inserturl;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }
}

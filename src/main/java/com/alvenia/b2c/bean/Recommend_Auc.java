/*
 * Holds the summary of one recommended auction item, all as Strings, for display in a list. The
 * only constructor takes seven values and has no no-arg form. starttime is not among them, so it
 * stays null until setStarttime is called, and toString leaves it out.
 */
package com.alvenia.b2c.bean;

public class Recommend_Auc {
    /**
     * Reads a field declared below its accessors, which Java allows.
     */
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    private String starttime;  //竞拍开始时间

    private String endtime;  //竞拍结束时间

    private String swinbox;   //收入囊中秒

    private String state;   //竞拍状态

    private String salenumber;  //竞拍次数

    private String commodityid;//商品id

    private String commoditypicture;//商品图片

    private String commodityname;  //商品名称

    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getCommodityname() {
        return commodityname;
    }

    public void setCommodityname(String commodityname) {
        this.commodityname = commodityname;
    }

    public String getCommoditypicture() {
        return commoditypicture;
    }

    public void setCommoditypicture(String commoditypicture) {
        this.commoditypicture = commoditypicture;
    }

    public String getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(String salenumber) {
        this.salenumber = salenumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSwinbox() {
        return swinbox;
    }

    public void setSwinbox(String swinbox) {
        this.swinbox = swinbox;
    }

    /**
     * Parameter order differs from field declaration order: id, name, picture, sale count, state,
     * end time, swinbox. Swapping two String arguments compiles without error.
     */
    public Recommend_Auc(String commodityid, String commodityname, String commoditypicture,
                         String salenumber, String state, String endtime, String swinbox) {
        this.commodityid = commodityid;
        this.commodityname = commodityname;
        this.commoditypicture = commoditypicture;
        this.salenumber = salenumber;
        this.state = state;
        this.endtime = endtime;
        this.swinbox = swinbox;
    }

    /**
     * Prints the seven constructor fields only; starttime is not included.
     */
    @Override
    public String toString() {
        return "Recommend_Auc{" +
                "commodityid='" + commodityid + '\'' +
                ", commodityname='" + commodityname + '\'' +
                ", commoditypicture='" + commoditypicture + '\'' +
                ", salenumber='" + salenumber + '\'' +
                ", state='" + state + '\'' +
                ", endtime='" + endtime + '\'' +
                ", swinbox='" + swinbox + '\'' +
                '}';
    }
}

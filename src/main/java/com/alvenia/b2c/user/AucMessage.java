/*
 * Carries one message as six values: an int id, text content, a long time, int status and type
 * codes, and a long user id. The constructor sets all six, each field has a plain getter and
 * setter that check nothing, and toString prints the fields in declaration order.
 */
package com.alvenia.b2c.user;

public class AucMessage {

    private int msgid;

    private String msgcontent;
    /**
     * A plain long; this class fixes no unit for it.
     */
    private long msgtime;
    private int msgstatus;
    private int msgtype;
    private long userid;

    /**
     * The only constructor. msgstatus and msgtype are adjacent ints, so swapping those two
     * arguments still compiles but stores each value in the other's field.
     */
    public AucMessage(int msgid, String msgcontent, long msgtime, int msgstatus, int msgtype, long userid) {
        this.msgid = msgid;
        this.msgcontent = msgcontent;
        this.msgtime = msgtime;
        this.msgstatus = msgstatus;
        this.msgtype = msgtype;
        this.userid = userid;
    }

    @Override
    public String toString() {
        // msgcontent is wrapped in single quotes, and a null content prints as 'null'.
        return "AucMessage{" +
                "msgid=" + msgid +
                ", msgcontent='" + msgcontent + '\'' +
                ", msgtime=" + msgtime +
                ", msgstatus=" + msgstatus +
                ", msgtype=" + msgtype +
                ", userid=" + userid +
                '}';
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public String getMsgcontent() {
        return msgcontent;
    }

    public void setMsgcontent(String msgcontent) {
        this.msgcontent = msgcontent;
    }

    public long getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

    public int getMsgstatus() {
        return msgstatus;
    }

    public void setMsgstatus(int msgstatus) {
        this.msgstatus = msgstatus;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}

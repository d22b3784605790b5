/*
 * Holds one system message for display: its id, its text and msgtime stored as a long, each with a
 * plain getter and setter.
 */
package com.alvenia.b2c.bean;

/**
 * 系统消息
 */
public class SysMessageEntity {

    private String msgid;
    private String msgcontent;
    private long msgtime;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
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
}

/*
 * Holds one logistics tracking step: the station text and its time, both kept as strings, with
 * plain getters and setters.
 */
package com.alvenia.b2c.bean;

/**
 * 物流轨迹的一条
 */
public class WlEntity {

    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }
}

/*
 * Plain holder for one property option. smallpropertyid identifies the option itself, and
 * bigpropertyid links it to the larger property group it belongs to; all four values are Strings.
 */
package com.alvenia.b2c.bean;

public class Property {
    private String bigpropertyid;//大级 属性id
    private String smallpropertyid;//自己的id
    private String propertymodel;//自己
    private String language;//语言

    public String getSmallpropertyid() {
        return smallpropertyid;
    }

    public void setSmallpropertyid(String smallpropertyid) {
        this.smallpropertyid = smallpropertyid;
    }

    public String getPropertymodel() {
        return propertymodel;
    }

    public void setPropertymodel(String propertymodel) {
        this.propertymodel = propertymodel;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBigpropertyid() {
        return bigpropertyid;
    }

    public void setBigpropertyid(String bigpropertyid) {
        this.bigpropertyid = bigpropertyid;
    }
}

/*
 * Plain data holder for a group name and its list of Property choices; both are stored and
 * returned as given, without copying.
 */
package com.alvenia.b2c.bean;

import java.util.List;

/**
 * 商品的一组属性（如颜色）及其可选项
 */
public class PropertiesEntity {

    private String bigpropertyname;
    /**
     * Null until set; getProperty returns it unchanged.
     */
    private List<Property> property;

    public String getBigpropertyname() {
        return bigpropertyname;
    }

    public void setBigpropertyname(String bigpropertyname) {
        this.bigpropertyname = bigpropertyname;
    }

    public List<Property> getProperty() {
        return property;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }
}

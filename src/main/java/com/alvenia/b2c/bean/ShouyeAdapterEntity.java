/*
 * Groups one home-page category with its items: typeId, typeName and typepic describe the
 * category, and souyelist holds its HoneAdapterEntity entries. The getters and setters only store
 * and return values, and the list is kept as the reference passed in.
 */
package com.alvenia.b2c.bean;

import java.util.List;

/**
 * 首页的一个分类及其商品
 */
public class ShouyeAdapterEntity {

    private String typeId;
    private String typeName;
    private String typepic;
    private List<HoneAdapterEntity> souyelist;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypepic() {
        return typepic;
    }

    public void setTypepic(String typepic) {
        this.typepic = typepic;
    }

    public List<HoneAdapterEntity> getSouyelist() {
        return souyelist;
    }

    public void setSouyelist(List<HoneAdapterEntity> souyelist) {
        this.souyelist = souyelist;
    }
}

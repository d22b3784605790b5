/*
 * Holds one node of an area tree: a name, an id, an ordering string and a list of child nodes of
 * the same type, read and written through getters and setters.
 */
package com.alvenia.b2c.bean;

import java.util.List;

public class AddressEntity {

    private String areaName;
    private String areaId;
    private String areaorderby;
    private List<AddressEntity> children;

    public AddressEntity(String bigid, String bigname, String bigorderby,
                         List<AddressEntity> list) {
        this.areaName = bigid;
        this.areaId = bigname;
        this.areaorderby = bigorderby;
        this.children = list;
    }

    public AddressEntity() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String bigid) {
        this.areaName = bigid;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String bigname) {
        this.areaId = bigname;
    }

    public String getAreaorderby() {
        return areaorderby;
    }

    public void setAreaorderby(String bigorderby) {
        this.areaorderby = bigorderby;
    }

    /**
     * getList and setList read and write the child nodes; a node built with the empty constructor
     * holds null here, as no default list is created.
     */
    public List<AddressEntity> getList() {
        return children;
    }

    public void setList(List<AddressEntity> list) {
        this.children = list;
    }

}

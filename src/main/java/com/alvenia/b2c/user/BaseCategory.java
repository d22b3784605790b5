/*
 * Pairs one BaseCategory_item with a list of BaseCategory_item values. Both are set by the
 * constructor and can be replaced by setters, and toString nests each item's own toString.
 */
package com.alvenia.b2c.user;

import java.util.ArrayList;

public class BaseCategory  {


    private BaseCategory_item bustype;
    private ArrayList<BaseCategory_item> bustypelist;


    public BaseCategory(BaseCategory_item bustype, ArrayList<BaseCategory_item> bustypelist) {
        this.bustype = bustype;
        this.bustypelist = bustypelist;
    }

    @Override
    public String toString() {
        return "BaseCategory{" +
                "bustype=" + bustype +
                ", bustypelist=" + bustypelist +
                '}';
    }

    public BaseCategory_item getBustype() {
        return bustype;
    }

    public void setBustype(BaseCategory_item bustype) {
        this.bustype = bustype;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public ArrayList<BaseCategory_item> getBustypelist() {
        return bustypelist;
    }

    public void setBustypelist(ArrayList<BaseCategory_item> bustypelist) {
        this.bustypelist = bustypelist;
    }
}

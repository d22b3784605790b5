/*
 * Wraps a list of BaseCategory_item. The getter returns the stored list itself, and toString
 * prints it through the list's own toString.
 */
package com.alvenia.b2c.user;

import java.util.List;

public class BaseCategory_item1 {
    private List<BaseCategory_item> items ;

    public BaseCategory_item1(List<BaseCategory_item> items) {
        this.items = items;
    }

    public List<BaseCategory_item> getItems() {
        return items;
    }

    public void setItems(List<BaseCategory_item> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "BaseCategory_item1{" +
                "items=" + items +
                '}';
    }
}

/*
 * Holds a single private int, SelectAll, and has no methods.
 */
package com.alvenia.b2c.shopingcar.model;

public class ShopingCarEntity {

    private int SelectAll ;
}

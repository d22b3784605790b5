/*
 * Carries one suggested name, filled by Gson; it has no setter.
 */
package com.alvenia.b2c.bean;

/**
 * 搜索联想的商品名（Gson）
 */
public class SimilarityEntity {

    private String name;

    public String getName() {
        return name;
    }
}

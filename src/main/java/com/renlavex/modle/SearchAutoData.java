/*
 * Holds the text of one history entry, set once in the constructor and read through getContent().
 */
package com.renlavex.modle;

/**
 * 搜索历史的一条
 */
public class SearchAutoData {

    private String content;

    public SearchAutoData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

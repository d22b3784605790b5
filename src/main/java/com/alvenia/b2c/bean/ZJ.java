/*
 * Holds the text of a follow-up review, with a plain getter and setter.
 */
package com.alvenia.b2c.bean;

/**
 * 追加评价
 */
public class ZJ {

    private String evaluatecontent;

    public String getEvaluatecontent() {
        return evaluatecontent;
    }

    public void setEvaluatecontent(String evaluatecontent) {
        this.evaluatecontent = evaluatecontent;
    }
}

/*
 * Holds the raw reply text passed to request callbacks; nothing changes it after construction.
 */
package com.renlavex.modle;

public class ResponseData {

    private String json;

    public ResponseData(String json) {
        this.json = json;
    }

    /** 服务器返回的原文，网络失败时为 null */
    public String getJson() {
        return json;
    }
}

package com.umeng.message.common.inter;

/**
 * Stand-in for Umeng push: holds the tag result type.
 */
public interface ITagManager {
    class Result {
    }
}

/*
 * Carries three message counts (new, old and total), kept as strings and set together by the only
 * constructor; setters replace them one at a time, and nothing here derives the total from the
 * other two.
 */
package com.alvenia.b2c.user;

public class MessageNum_item {
    private String newMsgNum;
    private String oldMsgNum;
    private String totalNum;

    /**
     * There is no no-argument constructor, so every instance starts with all three values supplied
     * by the caller.
     */
    public MessageNum_item(String newMsgNum, String oldMsgNum, String totalNum) {
        this.newMsgNum = newMsgNum;
        this.oldMsgNum = oldMsgNum;
        this.totalNum = totalNum;
    }

    public String getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(String newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public String getOldMsgNum() {
        return oldMsgNum;
    }

    public void setOldMsgNum(String oldMsgNum) {
        this.oldMsgNum = oldMsgNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        // Each count is wrapped in quotes, so a null count shows as 'null'.
        return "MessageNum_item{" +
                "newMsgNum='" + newMsgNum + '\'' +
                ", oldMsgNum='" + oldMsgNum + '\'' +
                ", totalNum='" + totalNum + '\'' +
                '}';
    }
}

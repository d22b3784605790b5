/*
 * Holds one evaluation record: eight String fields with getters and setters, plus listzj, a list
 * of ZJ entries.
 */
package com.alvenia.b2c.bean;

import java.util.List;

public class EvaluateEntity {

    private String diypricepic;
    private String turnover;
    private String parentid;
    /**
     * evaluatestar is text, so any numeric use needs parsing by the caller.
     */
    private String evaluatestar;
    /**
     * evaluatetime stays as the raw string; no date parsing happens here.
     */
    private String evaluatetime;
    private String evaluatecontent;
    private String username;
    /**
     * additionalcontent is independent of evaluatecontent, and nothing here links them.
     */
    private String additionalcontent;
    /**
     * listzj is public as well as having a getter and setter, so it can be read or replaced
     * directly; it is null until set.
     */
    public  List< ZJ> listzj;

    public List<ZJ> getListzj() {
        return listzj;
    }

    public void setListzj(List<ZJ> listzj) {
        this.listzj = listzj;
    }

    public String getDiypricepic() {
        return diypricepic;
    }

    public void setDiypricepic(String diypricepic) {
        this.diypricepic = diypricepic;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getEvaluatestar() {
        return evaluatestar;
    }

    public void setEvaluatestar(String evaluatestar) {
        this.evaluatestar = evaluatestar;
    }

    public String getEvaluatetime() {
        return evaluatetime;
    }

    public void setEvaluatetime(String evaluatetime) {
        this.evaluatetime = evaluatetime;
    }

    public String getEvaluatecontent() {
        return evaluatecontent;
    }

    public void setEvaluatecontent(String evaluatecontent) {
        this.evaluatecontent = evaluatecontent;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdditionalcontent() {
        return additionalcontent;
    }

    public void setAdditionalcontent(String additionalcontent) {
        this.additionalcontent = additionalcontent;
    }
}

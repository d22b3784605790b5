/*
 * Holds four values, niceid and type as String, language and nicetypeid as int, each with a getter
 * and setter and no checking.
 */
package com.alvenia.b2c.bean;

public class Gonggao {

	private String niceid;
	private String type;
	/**
	 * The int fields default to 0 when unset.
	 */
	private int language;
	private int nicetypeid;

	public int getNicetypeid() {
		return nicetypeid;
	}

	public void setNicetypeid(int nicetypeid) {
		this.nicetypeid = nicetypeid;
	}

	public String getNiceid() {
		return niceid;
	}

	public void setNiceid(String niceid) {
		this.niceid = niceid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}
}

/*
 * Holds one string, which toString returns as its display text.
 */
package com.renlavex.adapter;

public class CustemObject {
	public String data = "";

	@Override
	public String toString() {
		return data;
	}
}

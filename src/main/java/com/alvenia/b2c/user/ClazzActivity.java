/*
 * Wraps a reference to an Activity class. The one-argument constructor sets it, the other leaves
 * it null, and toString prints it.
 */
package com.alvenia.b2c.user;

import android.app.Activity;

public class ClazzActivity {
	
	/** 字节码 */
	public Class<? extends Activity> clazz;

	
	public ClazzActivity(Class<? extends Activity> clazz) {
		super();
		this.clazz = clazz;
	}

	public ClazzActivity() {
		super();
	}

	@Override
	public String toString() {
		return "ClazzActivity [clazz=" + clazz + "]";
	}
	
	
	
	
}

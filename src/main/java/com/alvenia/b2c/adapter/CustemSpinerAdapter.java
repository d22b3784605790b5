/*
 * Adds nothing to AbstractSpinerAdapter; it only passes the context to the parent constructor.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;

public class CustemSpinerAdapter<T> extends  AbstractSpinerAdapter<T> {

	public CustemSpinerAdapter(Context context ) {
		super(context);
	}


}

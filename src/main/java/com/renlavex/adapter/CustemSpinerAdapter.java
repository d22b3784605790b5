/*
 * Makes AbstractSpinerAdapter concrete for any item type, adding only a constructor.
 */
package com.renlavex.adapter;

import android.content.Context;

/**
 * Spiner选择框适配器
 * 
 */
public class CustemSpinerAdapter<T> extends AbstractSpinerAdapter<T> {

	public CustemSpinerAdapter(Context context) {
		super(context);
	}

}

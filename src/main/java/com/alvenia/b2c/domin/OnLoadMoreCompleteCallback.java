/*
 * A single-method callback that signals a load-more operation has finished.
 */
package com.alvenia.b2c.domin;

public interface OnLoadMoreCompleteCallback {
	public void onLoadMoreComplete();
}

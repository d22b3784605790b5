package com.renlavex.adapter;

import android.view.View;

public interface TabsAdapter {
    
	/**
	 * Returns the view for the tab at the given position.
	 */
	public View getView(int position);
	
}

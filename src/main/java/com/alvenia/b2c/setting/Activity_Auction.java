/*
 * Shows the auction screen by setting the activity_auction_main layout when the activity is
 * created.
 */
package com.alvenia.b2c.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvenia.b2c.R;

public class Activity_Auction extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auction_main);
	}
}

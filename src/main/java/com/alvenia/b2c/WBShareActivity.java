/*
 * Subclasses the sharing library's callback activity unchanged, adding nothing of its own.
 */
package com.alvenia.b2c;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}

package com.renlavex.utils;

import com.renlavex.adapter.ActivityHomePagesAdapter;

/**
 * 图片第一次显示时淡入，即 ActivityHomePagesAdapter.AnimateFirstDisplayListener。
 */
public class AnimateFirstDisplayListener extends ActivityHomePagesAdapter.AnimateFirstDisplayListener {
}

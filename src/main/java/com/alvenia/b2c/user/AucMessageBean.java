package com.alvenia.b2c.user;

import com.alvenia.b2c.bean.BaseBean;

import java.util.List;

/**
 * 拍卖消息列表（Gson）
 */
public class AucMessageBean extends BaseBean<List<AucMessage>> {
}

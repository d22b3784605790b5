package com.alvenia.b2c.user;

import com.alvenia.b2c.bean.BaseBean;

/**
 * 消息数量（Gson）
 */
public class MessageNum extends BaseBean<MessageNum_item> {
}

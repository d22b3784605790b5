package com.alvenia.b2c.user;

import com.alvenia.b2c.bean.BaseBean;

import java.util.List;

/**
 * 分类列表（Gson）
 */
public class BaseCategoryObject extends BaseBean<List<BaseCategory>> {
}

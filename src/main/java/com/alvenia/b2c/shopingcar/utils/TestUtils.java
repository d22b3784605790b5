/*
 * Seeds, lists and clears HoneAdapterEntity rows in the xUtils SQLite store. Each method creates a
 * DbUtils from the given Context and runs one database operation. A DbException is only printed,
 * never rethrown, so callers cannot tell whether the operation worked.
 */
package com.alvenia.b2c.shopingcar.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.List;

public class TestUtils {
    private static final String TAG = "TestUtils";

    public static void insertData(Context mContext) {
        DbUtils dbUtils = DbUtils.create(mContext.getApplicationContext());
        for (int i = 0; i < 10; i++) {
            HoneAdapterEntity enty = new HoneAdapterEntity();
            enty.setCommodityname("迪卡侬 初学练习双拍男女训练套装" + i);
            // Values are stored as strings. For i = 0 the price is "10.0" and the id is "1",
            // because i + 1 is computed before the concatenation; for i = 9 they are "100.0" and
            // "10".
            enty.setCommodityprice(10.0 * (i+1) + "");
            enty.setTime(System.currentTimeMillis());
            enty.setCommodityid(i +1 + "");
            try {
                // Each row is saved on its own, so a failure on one row leaves the earlier rows
                // saved and the loop goes on.
                dbUtils.save(enty);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static List<HoneAdapterEntity> find(Context mContext) {
        DbUtils db = DbUtils.create(mContext.getApplicationContext());
        // Stays null if findAll throws, so in that case callers get null rather than a list.
        List<HoneAdapterEntity> result = null;
        try {
            result = db.findAll(Selector.from(HoneAdapterEntity.class).orderBy("id"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void updata(Context mContext) {
        DbUtils.create(mContext);
    }

    public static void deleteAll(Context context) {
        DbUtils dbUtils = DbUtils.create(context);
        try {
            dbUtils.deleteAll(HoneAdapterEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}

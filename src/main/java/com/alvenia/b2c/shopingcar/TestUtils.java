/*
 * Static helpers that fill, read and clear HoneAdapterEntity rows for testing. Each call opens
 * DbUtils from the given Context without passing DBNAME, so it does not name the shopingcar
 * database that ShopingCarUtils uses.
 */
package com.alvenia.b2c.shopingcar;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.List;

/**
 * 测试
 */
public class TestUtils {
    private static final String TAG = "TestUtils";

    public static void insertData(Context context) {
        DbUtils dbUtils = DbUtils.create(context.getApplicationContext());

        // 添加10条测试数据
        for (int i = 0; i < 10; i++) {
            HoneAdapterEntity enty = new HoneAdapterEntity();

            enty.setCommodityname("迪卡侬 初学练习双拍男女训练套装" + i);
            // The price is stored as a string, so i = 0 gives "10.0" and i = 9 gives "100.0". num
            // is never set.
            enty.setCommodityprice((10.00 * (i + 1)) + "");
            enty.setTime(System.currentTimeMillis());
            // Ids run from "1" to "10". A failed save is printed and the loop continues with the
            // next row.
            enty.setCommodityid((i + 1) + "");
            try {
                dbUtils.save(enty);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static List<HoneAdapterEntity> find(Context context) {
        DbUtils db = DbUtils.create(context.getApplicationContext());
        List<HoneAdapterEntity> list = null;
        try {

            // Sorting by id returns rows in insertion order. The result is null if the query
            // fails.
            list = db.findAll(
                    Selector.from(HoneAdapterEntity.class).orderBy("id"));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list;
    }

    public void updata(Context context) {
        DbUtils.create(context);
    }



    public static void deleteAll(Context context) {
        DbUtils dbUtils = DbUtils.create(context);
        try {
            // Passing the class rather than a list removes every row of the HoneAdapterEntity
            // table.
            dbUtils.deleteAll(HoneAdapterEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}

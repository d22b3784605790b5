/*
 * Keeps a single shipping address per user in a local database named by that user's mobile number.
 * It also offers a helper that joins address parts into one string. Writes (insert, delete) run on
 * RemoteDataHandler's thread pool and return at once. find reads on the caller's thread, so a find
 * issued straight after a write may run before that write lands.
 */
package com.alvenia.b2c.utils;

import com.renlavex.handler.RemoteDataHandler;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.ShippingAddress;
import com.alvenia.b2c.common.MyApp;

import java.util.List;

/**
 * 
 * 地址数据库存储
 * 
 */
public class AddressUtils {


	/**
	 * 第一次存入默认地址,最多只存一条数据
	 */
	public static void insert(final ShippingAddress item) {

		final DbUtils dbUtils = DbUtils.create(MyApp.getInstance(), MyApp.getInstance().getUserMobile());

		// Delete then save inside one task keeps the table at one row; a find that runs between
		// the two steps sees no address.
		RemoteDataHandler.threadPool.execute(() -> {
            try {
                //清空表后再添加数据
                dbUtils.deleteAll(ShippingAddress.class);
                dbUtils.save(item);
            } catch (DbException e) {
                e.printStackTrace();
            }
        });


	}

	/**
	 * 省、市、区和详细地址以空格连接，空值或 "null" 记为空
	 */
	public static String fullAddress(String province, String city, String district, String detail) {
		// Example: ("A", null, "C", "D") gives "A  C D", because an empty part still keeps the
		// spaces around it.
		return part(province) + " " + part(city) + " " + part(district) + " " + part(detail);
	}

	private static String part(String s) {
		return (s == null || "null".equals(s)) ? "" : s;
	}

	/**
	 * 查找地址
	 */
	public static ShippingAddress find() {
		DbUtils dbUtils = DbUtils.create(MyApp.getInstance(), MyApp.getInstance()
				.getUserMobile());
		List<ShippingAddress> list;
		try {
			list = dbUtils.findAll(ShippingAddress.class);
			// Only the first row is returned; a null list, an empty table or a DbException all
			// give null.
			if (list != null && list.size() > 0) {
				return list.get(0);
			} else {
				return null;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 删除地址
	 */
	public static void delete(final ShippingAddress item) {
		final DbUtils dbUtils = DbUtils.create(MyApp.getInstance(), MyApp.getInstance()
				.getUserMobile());

        RemoteDataHandler.threadPool.execute(() -> {
            try {
                String shippingaddrid = item.getShippingaddrid(); // 要删除的Id

                // Rows are matched on the shippingaddrid column, so every row with the item's id
                // is removed, and nothing if none match.
                dbUtils.delete(item.getClass(),
                        WhereBuilder.b().and("shippingaddrid", "=", item.getShippingaddrid()));
            } catch (DbException e) {
                e.printStackTrace();
            }
        });




    }
}

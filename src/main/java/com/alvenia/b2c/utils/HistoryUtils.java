/*
 * Stores recently viewed product entries in a database named history and returns them in reverse
 * query order. Both operations run on one executor that handles tasks one at a time in submission
 * order, so an insert finishes before a later findAll reads. Results come back to the main thread
 * through Callback.
 */
package com.alvenia.b2c.utils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 最近浏览记录的数据库工具类，会返回存储的HoneAdapterEntity对象<br/>
 * 最多存储10条记录
 */
public class HistoryUtils {
    public static final String DBNAME = "history";

    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private static DbUtils dbUtils = DbUtils.create(MyApp.getInstance(), DBNAME);
    /**
     * Core size 0, maximum 1 and an unbounded queue mean there is at most one worker. It ends
     * after 60 seconds idle and is created again on the next task.
     */
    private static ExecutorService executorService = new ThreadPoolExecutor(
            0, 1,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());

    public interface Callback {

        void callback(List<HoneAdapterEntity> list);
    }

    /**
     * 插入一条历史纪录，重复的记录会被删除
     */
    public static void insert(final HoneAdapterEntity entity) {
        final String commodityid = entity.getCommodityid();
        executorService.execute(() -> {
            try {
                List<HoneAdapterEntity> list = dbUtils.findAll(HoneAdapterEntity.class);
                if(list != null) {
                    int size = list.size();

                    ListIterator<HoneAdapterEntity> iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        HoneAdapterEntity tempEntity = iterator.next();
                        String tempId = tempEntity.getCommodityid();

                        // A row with the same commodityid is deleted, and the iterator skips to
                        // the next row without the size check.
                        if (tempId.equals(commodityid)) {
                            iterator.remove();
                            size--;
                            dbUtils.delete(tempEntity);
                            continue;
                        }
                        // Trimming deletes rows from the start of the list while the count is 10
                        // or more, leaving 9 before the save brings it back to 10. Example: with
                        // 10 rows and a match at the fifth, the first row is dropped, then the
                        // match, leaving 8 plus the new row.
                        if (size >= 10) {
                            iterator.remove();
                            dbUtils.delete(tempEntity);
                            size--;
                        }
                    }
                }
                // Always a new row: a product shown again carries the id of the row deleted above.
                dbUtils.save(entity);
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 加载历史记录
     */
    public static void findAll(final Callback callback) {

        executorService.execute(() -> {
            try {
                List<HoneAdapterEntity> list = dbUtils.findAll(Selector.from(HoneAdapterEntity.class));
                // Reversal flips the query's order; a null list reaches the callback as null.
                if (list != null) Collections.reverse(list);
                // Posting to the main looper lets the callback touch views. On DbException the
                // callback is not called at all.
                sHandler.post(() -> {
                    if (callback != null) callback.callback(list);
                });
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }
}

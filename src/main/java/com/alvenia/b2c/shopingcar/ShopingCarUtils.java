/*
 * Keeps the shopping cart in a local SQLite database through xUtils DbUtils, and exposes static
 * add, update, delete and count operations. Every method except findByCommodityId hands its work
 * to a single background worker, so queued operations run one at a time in the order they were
 * submitted. Inserts go through saveOrMerge, which either adds a row or adds its quantity to a
 * matching row, and then postTotal sums all quantities. Results reach callers through Callback on
 * the main thread via the shared Handler. A DbException is printed and swallowed, and no callback
 * fires in that case.
 */
package com.alvenia.b2c.shopingcar;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 购物车数据库操作工具类
 *
 */
public class ShopingCarUtils {
    public static final String DBNAME = "shopingcar";
    /**
     * Opened once when the class loads, against the application instance and the DBNAME database,
     * and shared by every method.
     */
    private static DbUtils dbUtils = DbUtils.create(MyApp.getInstance(), DBNAME);
    /**
     * With a core size of 0, a maximum of 1 and an unbounded queue, there is never more than one
     * worker, so database writes do not overlap. The idle thread ends after 60 seconds and is
     * recreated by the next task.
     */
    private static ExecutorService executorService =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(Integer.MAX_VALUE));
    /**
     * Bound to the main looper so that Callback.callBack runs on the UI thread even though the
     * counting is done on the worker.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ShopingCarUtils() {
    }

    /**
     * 将一条数据插入到数据库, 已存在就合并
     *
     * @param entity   要插入的商品
     * @param callback 回调
     */
    public static void insert(final HoneAdapterEntity entity, final Callback callback) {
        // A null entity is skipped silently and the callback never fires.
        executorService.execute(() -> {
            if (null != entity) {
                final String goodsId = entity.getCommodityid();
                try {
                    saveOrMerge(entity);
                    postTotal(callback);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 批量插入数据, 已存在就合并
     *
     * @param entities 要插入的数据集合
     * @param callback 回调
     */
    public static void insertAll(final List<HoneAdapterEntity> entities, final Callback callback) {
        executorService.execute(() -> {
            try {
                // Entities are saved one by one without a transaction, so if one fails, the
                // earlier ones stay stored and no total is posted.
                for (HoneAdapterEntity entity : entities) {
                    ShopingCarUtils.saveOrMerge(entity);
                }
                ShopingCarUtils.postTotal(callback);

            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 新增或合并一条记录
     *
     * @param entity 添加的实体
     * @throws DbException 数据库操作失败
     */
    private static void saveOrMerge(HoneAdapterEntity entity) throws DbException {
        boolean needSave = true;
        final String goodsId = entity.getCommodityid();
        // One commodityid can have several rows, one for each distinct property combination.
        List<HoneAdapterEntity> entities =
                dbUtils.findAll(Selector.from(HoneAdapterEntity.class).where("commodityid", "=", goodsId));
        if (entities != null && !entities.isEmpty()) {
            //获取到所有相关的 商品ID为goodsID的集合

            //遍历出 里面 属性值相同的 进行数量的合并
            String entityProperty = entity.getProtity();
            Gson gson = new Gson();
            // protity is a JSON object. Only its values are compared below, and its keys are
            // ignored.
            HashMap<String, String> entityMap = gson.fromJson(entityProperty, HashMap.class);
            Collection<String> values = entityMap.values();

            for (HoneAdapterEntity adapterEntity : entities) {
                //默认为true
                boolean needMerge = true;
                String property = adapterEntity.getProtity();
                HashMap<String, String> map = gson.fromJson(property, HashMap.class);
                // A stored row matches when it contains every value of the new entity. For
                // example, new {"c":"red","s":"L"} matches stored {"s":"L","c":"red"}, but not
                // stored {"c":"red","s":"M"}.
                for (String value : values) {
                    if (!map.containsValue(value)) {
                        needMerge = false;
                        break;
                    }
                }
                if (needMerge) {
                    //合并操作 需要更新数据库的数据
                    int num = adapterEntity.getNum();
                    int entityNum = entity.getNum();
                    //修改将要添加的Entity数目 这样有id  将Entity 更新
                    entity.setNum(entityNum + num);
                    entity.setId(adapterEntity.getId());
                    dbUtils.update(entity);
                    //更新好以后 跳出当前循环
                    needSave = false;
                    break;
                }

            }

        }
        // Reached when there are no rows for this commodityid, or when none of them matched. In
        // either case a new row is inserted.
        if (needSave) {
            dbUtils.save(entity);
            return;
        }
    }

    /**
     * 发送数据库中所有元素的数量总和到Callback
     *
     * @param callback 回调
     * @throws DbException 数据库操作失败
     */
    private static void postTotal(final Callback callback) throws DbException {
        final List<HoneAdapterEntity> all = dbUtils.findAll(HoneAdapterEntity.class);
        if (null != all && !all.isEmpty()) {
            int sum = 0;
            // Sums num across all rows. For example, rows with num 2 and 5 give 7.
            for (HoneAdapterEntity honeAdapterEntity : all) {
                int tmp = honeAdapterEntity.getNum();
                sum += tmp;
            }
            final int total = sum;
            handler.post(() -> callback.callBack(total));
        } else {
            // An empty or missing table reports 0 instead of skipping the callback.
            handler.post(() -> callback.callBack(0));
        }
    }

    /**
     * 获得当前所有购物车中商品的总数量
     *
     * @param callback 回调
     */
    public static void getSum(final Callback callback) {
        // Repeats the totalling done by postTotal, but runs as its own queued task, so it sees any
        // writes queued before it.
        executorService.execute(() -> {
            try {
                final List<HoneAdapterEntity> all = dbUtils.findAll(HoneAdapterEntity.class);
                if (null == all || all.isEmpty()) {
                    handler.post(() -> callback.callBack(0));
                    return;
                }
                int sum = 0;
                for (HoneAdapterEntity honeAdapterEntity : all) {
                    int tmp = honeAdapterEntity.getNum();
                    sum += tmp;
                }
                final int total = sum;
                handler.post(() -> callback.callBack(total));
            } catch (DbException e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * 更新一条记录
     *
     * @param enty 要更新的记录
     */
    public static void updata(final HoneAdapterEntity enty) {

        executorService.execute(() -> {
            try {
                int id = enty.getId();
                // Matches the row by its id, so enty must already have been saved or loaded from
                // the database.
                dbUtils.update(enty, WhereBuilder.b().and("id", "=", id));

            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 更新所有元素
     *
     * @param enties 要更新的记录集合
     */
    public static void updataAll(final List<HoneAdapterEntity> enties) {

        executorService.execute(() -> {
            try {
                dbUtils.updateAll(enties);
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 更新所有元素的选中状态
     *
     * @param checkState "0" 表示本条目未选中 "1"表示选中
     */
    public static void updataAll(final String checkState) {

        executorService.execute(() -> {
            try {
                final List<HoneAdapterEntity> all = dbUtils.findAll(HoneAdapterEntity.class);
                if (all == null) {
                    return;
                }
                for (HoneAdapterEntity entitie : all) {
                    entitie.setIsChecked(checkState);
                }
                // Only the isChecked column is written. The other fields of each row are left as
                // stored.
                dbUtils.updateAll(all, "isChecked");
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 删除所有元素
     *
     * @param enties 要删除的记录集合
     */
    public static void deleteAll(final List<HoneAdapterEntity> enties) {

        executorService.execute(() -> {
            try {
                dbUtils.deleteAll(enties);
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 删除一条记录
     *
     * @param enty 要删除的记录
     */
    public static void delete(final HoneAdapterEntity enty) {

        executorService.execute(() -> {
            try {
                dbUtils.delete(enty);
            } catch (DbException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获得数据库中这件商品的数量
     *
     * @param commodityid 商品ID
     */
    public static int findByCommodityId(final String commodityid) {
        // Runs synchronously on the calling thread, unlike the other operations. It can therefore
        // read the database before earlier queued writes have finished.
        try {
            List<HoneAdapterEntity> list =
                    dbUtils.findAll(Selector.from(HoneAdapterEntity.class)
                            .where("commodityid", "=", commodityid));
            int num = 0;
            if (list == null) {
                return 0;
            }

            for (HoneAdapterEntity enty : list) {
                // Adds up the quantity over every property variant of the commodity.
                num = num + enty.getNum();
            }
            return num;

        } catch (DbException e) {
            e.printStackTrace();
        }
        // A database error reports 0, the same as a commodity that is not in the cart.
        return 0;
    }

    public interface Callback {
        /**
         * count is the sum of num over all cart rows.
         */
        void callBack(int count);
    }
}

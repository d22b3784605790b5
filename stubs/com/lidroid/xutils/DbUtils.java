/*
 * Every operation first passes through table(), which runs CREATE TABLE IF NOT EXISTS, so a table
 * comes into being on its first use rather than through a separate creation call.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2 DbUtils on Android's SQLite: a table per entity class, named after the
 * class, with a column per non-static field not marked @Transient. The @Id field (an int) is an
 * autoincrement key that save fills in; an entity without one keeps only SQLite's own rowid.
 * Values are bound as parameters.
 */
public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;

    private interface Op<T> {
        T run() throws Exception;
    }

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    public void save(Object entity) throws DbException {
        run(() -> {
            long rowId = db.insertOrThrow(table(entity.getClass()), null, values(entity));
            Field id = id(entity.getClass());
            if (id != null) {
                id.setInt(entity, (int) rowId);
            }
            return null;
        });
    }

    /** Updates the row with the entity's id; no column names means every column. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        Field id = id(entity.getClass());
        update(entity, WhereBuilder.b().and(id.getName(), "=", run(() -> id.get(entity))), updateColumnNames);
    }

    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        run(() -> db.update(table(entity.getClass()), values(entity, updateColumnNames),
                whereBuilder.sql.toString(), whereBuilder.args.toArray(new String[0])));
    }

    public void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
        for (Object entity : entities) {
            update(entity, updateColumnNames);
        }
    }

    public void delete(Object entity) throws DbException {
        Field id = id(entity.getClass());
        delete(entity.getClass(), WhereBuilder.b().and(id.getName(), "=", run(() -> id.get(entity))));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        run(() -> db.delete(table(entityType), whereBuilder.sql.toString(), whereBuilder.args.toArray(new String[0])));
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        run(() -> db.delete(table(entityType), null, null));
    }

    public void deleteAll(List<?> entities) throws DbException {
        for (Object entity : entities) {
            delete(entity);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return run(() -> {
            List<T> list = new ArrayList<>();
            Cursor c = db.query(table(selector.entityType), null, selector.whereBuilder.sql.toString(),
                    selector.whereBuilder.args.toArray(new String[0]), null, null, selector.orderBy);
            while (c.moveToNext()) {
                T entity = (T) selector.entityType.newInstance();
                for (Field f : columns(selector.entityType)) {
                    int i = c.getColumnIndex(f.getName());
                    // Only int and long fields are read as numbers; every other type, boolean or
                    // double included, is handed the column's string, unlike xUtils, which
                    // converts many field types through its column converters.
                    f.set(entity, f.getType() == int.class ? (Object) c.getInt(i)
                            : f.getType() == long.class ? (Object) c.getLong(i) : c.getString(i));
                }
                list.add(entity);
            }
            c.close();
            return list;
        });
    }

    private static <T> T run(Op<T> op) throws DbException {
        try {
            return op.run();
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private String table(Class<?> entityType) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + entityType.getSimpleName() + " (");
        for (Field f : columns(entityType)) {
            sql.append(f.getName()).append(f.isAnnotationPresent(Id.class) ? " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    : f.getType() == int.class || f.getType() == long.class ? " INTEGER," : " TEXT,");
        }
        sql.setCharAt(sql.length() - 1, ')');
        db.execSQL(sql.toString());
        return entityType.getSimpleName();
    }

    private static List<Field> columns(Class<?> entityType) {
        List<Field> fields = new ArrayList<>();
        for (Field f : entityType.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Transient.class)) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field id(Class<?> entityType) {
        for (Field f : columns(entityType)) {
            if (f.isAnnotationPresent(Id.class)) {
                return f;
            }
        }
        return null;
    }

    private static ContentValues values(Object entity, String... columnNames) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            if (!f.isAnnotationPresent(Id.class) && (columnNames.length == 0 || Arrays.asList(columnNames).contains(f.getName()))) {
                values.putObject(f.getName(), f.get(entity));
            }
        }
        return values;
    }
}

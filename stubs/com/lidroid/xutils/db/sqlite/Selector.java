package com.lidroid.xutils.db.sqlite;

/**
 * Stand-in for xUtils 2: a query on one entity's table for DbUtils.findAll.
 */
public class Selector {
    public final Class<?> entityType;
    public final WhereBuilder whereBuilder = WhereBuilder.b();
    public String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * Each call adds an AND term; xUtils's where replaces the clause.
     */
    public Selector where(String columnName, String op, Object value) {
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName) {
        orderBy = columnName;
        return this;
    }
}

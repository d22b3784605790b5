package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2: a WHERE clause of "column op ?" terms joined by AND, with its values.
 */
public class WhereBuilder {
    public final StringBuilder sql = new StringBuilder();
    public final List<String> args = new ArrayList<>();

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        sql.append(sql.length() == 0 ? "" : " AND ").append(columnName).append(' ').append(op).append(" ?");
        args.add(String.valueOf(value));
        return this;
    }
}

// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: a WHERE clause with
// its values kept apart as bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    /** One condition: column op value (value null: IS NULL, or IS NOT NULL for any other op). */
    public static WhereBuilder b(String column, String op, Object value) {
        WhereBuilder w = new WhereBuilder();
        w.sql.append('"').append(column).append("\" ");
        if (value == null) {
            w.sql.append("=".equals(op) ? "IS NULL" : "IS NOT NULL");
        } else {
            w.sql.append(op).append(" ?");
            w.args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
        return w;
    }

    public String getSql() {
        return sql.toString();
    }

    public String[] getArgs() {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(args.get(i));
        return out;
    }
}

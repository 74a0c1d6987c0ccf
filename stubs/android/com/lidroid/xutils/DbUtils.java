// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: stores entities in
// an android.database.sqlite database, one table per class, one column per simple field.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods declare a plain Exception where xUtils 2 declares its own DbException.
 */
public class DbUtils {
    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Table layout read from an entity class. */
    private static final class TableInfo {
        final String name;
        final Map<String, Field> columns = new LinkedHashMap<>();
        String idColumn;
        boolean autoIncrement;

        TableInfo(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // The library also leaves out fields marked with its Transient annotation and
                    // maps Foreign and Finder fields; here only the Java transient modifier and a
                    // non-simple type leave a field out.
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || !isSimple(f.getType())) continue;
                    f.setAccessible(true);
                    String column = f.getName();
                    if (f.getAnnotation(Column.class) != null) column = f.getAnnotation(Column.class).column();
                    Id id = f.getAnnotation(Id.class);
                    if (id != null) {
                        if (id.column().length() > 0) column = id.column();
                        idColumn = column;
                    } else if (idColumn == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                        idColumn = column;
                    }
                    if (column.equals(idColumn)) {
                        Class<?> t = f.getType();
                        autoIncrement = f.getAnnotation(NoAutoIncrement.class) == null
                                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
                    }
                    columns.putIfAbsent(column, f);
                }
            }
        }

        Object idValue(Object entity) throws Exception {
            return idColumn == null ? null : columns.get(idColumn).get(entity);
        }
    }

    private static final Map<Class<?>, TableInfo> TABLES = new LinkedHashMap<>();

    private static synchronized TableInfo info(Class<?> type) {
        TableInfo t = TABLES.get(type);
        if (t == null) {
            t = new TableInfo(type);
            TABLES.put(type, t);
        }
        return t;
    }

    private static boolean isSimple(Class<?> t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
                || t == Boolean.class || t == Character.class || t == java.util.Date.class;
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    public boolean tableIsExist(Class<?> type) {
        Cursor c = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{info(type).name});
        try {
            return c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            c.close();
        }
    }

    public void createTableIfNotExist(Class<?> type) {
        TableInfo t = info(type);
        // Only names, types and the key are written; the library's column default values and its
        // Unique, NotNull and Check constraints do not reach this table.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(t.name)).append(" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : t.columns.entrySet()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append(quote(e.getKey()));
            Class<?> ft = e.getValue().getType();
            boolean integer = ft == int.class || ft == long.class || ft == short.class || ft == boolean.class
                    || ft == Integer.class || ft == Long.class || ft == Short.class || ft == Boolean.class;
            boolean real = ft == float.class || ft == double.class || ft == Float.class || ft == Double.class;
            sql.append(integer ? " INTEGER" : real ? " REAL" : " TEXT");
            if (e.getKey().equals(t.idColumn)) sql.append(" PRIMARY KEY").append(t.autoIncrement ? " AUTOINCREMENT" : "");
        }
        if (first) sql.append("\"_rowid\" INTEGER");
        database.execSQL(sql.append(")").toString());
    }

    public void dropTable(Class<?> type) {
        database.execSQL("DROP TABLE IF EXISTS " + quote(info(type).name));
    }

    public Cursor execQuery(String sql) {
        return database.rawQuery(sql, null);
    }

    private ContentValues values(Object entity, TableInfo t, boolean withAutoId, String... only) throws Exception {
        ContentValues cv = new ContentValues();
        List<String> wanted = only == null || only.length == 0 ? null : Arrays.asList(only);
        for (Map.Entry<String, Field> e : t.columns.entrySet()) {
            String column = e.getKey();
            if (wanted != null && !wanted.contains(column)) continue;
            Object v = e.getValue().get(entity);
            if (column.equals(t.idColumn) && t.autoIncrement && !withAutoId
                    && (v == null || ((Number) v).longValue() == 0)) continue;
            if (v == null) cv.putNull(column);
            else if (v instanceof Boolean) cv.put(column, (Boolean) v ? 1 : 0);
            else if (v instanceof java.util.Date) cv.put(column, ((java.util.Date) v).getTime());
            else cv.put(column, v.toString());
        }
        return cv;
    }

    private void setAutoId(Object entity, TableInfo t, long rowId) throws Exception {
        if (t.autoIncrement && rowId > 0) {
            Field f = t.columns.get(t.idColumn);
            if (f.getType() == int.class || f.getType() == Integer.class) f.set(entity, (int) rowId);
            else f.set(entity, rowId);
        }
    }

    public void save(Object entity) throws Exception {
        TableInfo t = info(entity.getClass());
        createTableIfNotExist(entity.getClass());
        // The new row id is written back into an auto-increment id field; in the library plain
        // save leaves the entity as it is, and saveBindingId does this.
        setAutoId(entity, t, database.insertOrThrow(quote(t.name), null, values(entity, t, false)));
    }

    public void saveOrUpdate(Object entity) throws Exception {
        TableInfo t = info(entity.getClass());
        createTableIfNotExist(entity.getClass());
        setAutoId(entity, t, database.replaceOrThrow(quote(t.name), null, values(entity, t, false)));
    }

    public void update(Object entity, String... columns) throws Exception {
        TableInfo t = info(entity.getClass());
        update(entity, WhereBuilder.b(t.idColumn, "=", t.idValue(entity)), columns);
    }

    public void update(Object entity, WhereBuilder where, String... columns) throws Exception {
        TableInfo t = info(entity.getClass());
        // xUtils 2 skips update and delete when the entity's table does not exist; here they run
        // against it, and SQLite fails with no such table.
        database.update(quote(t.name), values(entity, t, true, columns), where.getSql(), where.getArgs());
    }

    public void updateAll(List<?> entities, String... columns) throws Exception {
        for (Object e : entities) update(e, columns);
    }

    public void updateAll(List<?> entities, WhereBuilder where, String... columns) throws Exception {
        for (Object e : entities) update(e, where, columns);
    }

    public void delete(Object entity) throws Exception {
        TableInfo t = info(entity.getClass());
        delete(entity.getClass(), WhereBuilder.b(t.idColumn, "=", t.idValue(entity)));
    }

    public void deleteById(Class<?> type, Object id) throws Exception {
        delete(type, WhereBuilder.b(info(type).idColumn, "=", id));
    }

    public void delete(Class<?> type, WhereBuilder where) {
        database.delete(quote(info(type).name), where == null ? null : where.getSql(), where == null ? null : where.getArgs());
    }

    private Cursor query(Selector selector, String what) {
        TableInfo t = info(selector.getEntityType());
        WhereBuilder w = selector.getWhere();
        StringBuilder sql = new StringBuilder("SELECT ").append(what).append(" FROM ").append(quote(t.name));
        if (w != null && w.getSql().length() > 0) sql.append(" WHERE ").append(w.getSql());
        // Only the where clause and the limit reach the SQL; the library's Selector also adds
        // ORDER BY and OFFSET.
        if (selector.getLimit() != null) sql.append(" LIMIT ").append(selector.getLimit());
        return database.rawQuery(sql.toString(), w == null ? null : w.getArgs());
    }

    public long count(Class<?> type) {
        return count(Selector.from(type));
    }

    public long count(Selector selector) {
        // xUtils 2 gives 0 when the table does not exist; here the query fails instead.
        Cursor c = query(selector, "COUNT(*)");
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public <T> List<T> findAll(Class<T> type) throws Exception {
        return findAll(Selector.from(type));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws Exception {
        TableInfo t = info(selector.getEntityType());
        List<T> out = new ArrayList<>();
        // xUtils 2 returns null from findAll, findFirst and findById when the table does not
        // exist; here the query fails with an SQLite error.
        Cursor c = query(selector, "*");
        try {
            while (c.moveToNext()) {
                Object entity = selector.getEntityType().getDeclaredConstructor().newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = t.columns.get(c.getColumnName(i));
                    if (f != null && !c.isNull(i)) f.set(entity, read(c, i, f.getType()));
                }
                out.add((T) entity);
            }
        } finally {
            c.close();
        }
        return out;
    }

    public <T> T findFirst(Selector selector) throws Exception {
        List<T> all = findAll(selector.limit(1));
        return all.isEmpty() ? null : all.get(0);
    }

    public <T> T findById(Class<T> type, Object id) throws Exception {
        return findFirst(Selector.from(type).where(info(type).idColumn, "=", id));
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        if (t == java.util.Date.class) return new java.util.Date(c.getLong(i));
        if (t == java.math.BigDecimal.class) return new java.math.BigDecimal(c.getString(i));
        return c.getString(i);
    }
}

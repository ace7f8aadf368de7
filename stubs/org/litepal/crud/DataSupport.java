package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for LitePal's DataSupport (the ORM is not served here): a record class extending it
 * gets a table named after the class (created on first use), one column per non-static,
 * non-transient field (String, int, long, boolean, float, double and boxed; the name
 * lower-cased) and an autoincrement id column mapped to the field "id". Values go in as
 * parameters.
 */
public class DataSupport {

    /** Inserts the record and assigns the new id to its id field; a stored record is updated. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(getClass());
        long id = id();
        if (id > 0 && db.update(table, values(), "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return true;
        }
        long newId = db.insert(table, null, values());
        if (newId == -1) {
            return false;
        }
        for (Field field : fields(getClass())) {
            if (field.getName().equals("id")) {
                set(field, this, newId);
            }
        }
        return true;
    }

    public boolean saveOrUpdate() {
        return save();
    }

    /** Writes this record's values into the row with the given id. */
    public int update(long id) {
        return LitePal.getDatabase().update(table(getClass()), values(), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        return LitePal.getDatabase().delete(table(getClass()), "id = ?", new String[]{String.valueOf(id())});
    }

    /** Every stored record of the class, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        Cursor cursor = LitePal.getDatabase().query(table(modelClass), null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T record = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int i = cursor.getColumnIndex(column(field));
                    if (!cursor.isNull(i)) {
                        Class<?> t = field.getType();
                        if (t == String.class) {
                            field.set(record, cursor.getString(i));
                        } else if (t == float.class || t == Float.class) {
                            field.set(record, cursor.getFloat(i));
                        } else if (t == double.class || t == Double.class) {
                            field.set(record, cursor.getDouble(i));
                        } else {
                            set(field, record, cursor.getLong(i));
                        }
                    }
                }
                list.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** conditions[0] is the SQL condition with ? marks, the rest are its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** The table name of the class; the table is created if it does not exist yet. */
    static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> t = field.getType();
                boolean real = t == float.class || t == Float.class || t == double.class || t == Double.class;
                sql.append(", ").append(column(field)).append(t == String.class ? " text" : real ? " real" : " integer");
            }
        }
        LitePal.getDatabase().execSQL(sql.append(")").toString());
        return table;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                Class<?> t = field.getType();
                boolean supported = t == String.class || t.isPrimitive() && t != char.class && t != byte.class && t != short.class
                        || t == Integer.class || t == Long.class || t == Boolean.class || t == Float.class || t == Double.class;
                if (supported && !Modifier.isStatic(m) && !Modifier.isTransient(m) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** Sets an integer-typed field (int, long, boolean or boxed) from a stored long. */
    private static void set(Field field, Object record, long value) {
        try {
            Class<?> t = field.getType();
            if (t == int.class || t == Integer.class) {
                field.set(record, (int) value);
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(record, value != 0);
            } else {
                field.set(record, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private long id() {
        try {
            for (Field field : fields(getClass())) {
                if (field.getName().equals("id")) {
                    return ((Number) field.get(this)).longValue();
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return 0;
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                String column = column(field);
                if (field.getName().equals("id")) {
                    continue;
                } else if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}

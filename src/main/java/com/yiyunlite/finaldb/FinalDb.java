package com.yiyunlite.finaldb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps plain entity objects in an SQLite database: one table an entity class (its {@link Table}
 * name, else the class name), one column a field of a simple type, and an int field "id" as the
 * row's key, given by the database on save.
 */
public class FinalDb {

    private static final String ID = "id";
    private static final Map<String, FinalDb> DATABASES = new LinkedHashMap<>();

    private final SQLiteDatabase mDb;
    private final Set<String> mCheckedTables = new HashSet<>();

    private FinalDb(Context context, String dbName) {
        mDb = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /** @return the one FinalDb of a database file, opened on first use */
    public static synchronized FinalDb create(Context context, String dbName) {
        FinalDb db = DATABASES.get(dbName);
        if (db == null) {
            db = new FinalDb(context, dbName);
            DATABASES.put(dbName, db);
        }
        return db;
    }

    public void save(Object entity) {
        String table = checkTable(entity.getClass());
        ContentValues values = toValues(entity);
        values.remove(ID);
        long rowId = mDb.insert(table, null, values);
        Field idField = idField(entity.getClass());
        if (idField != null && rowId != -1) {
            set(idField, entity, (int) rowId);
        }
    }

    public void update(Object entity) {
        String table = checkTable(entity.getClass());
        mDb.update(table, toValues(entity), ID + " = ?", new String[]{idOf(entity)});
    }

    public void delete(Object entity) {
        String table = checkTable(entity.getClass());
        mDb.delete(table, ID + " = ?", new String[]{idOf(entity)});
    }

    public void deleteAll(Class<?> clazz) {
        mDb.delete(checkTable(clazz), null, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        return findAllByWhere(clazz, strWhere, null);
    }

    /**
     * @param strWhere an SQL condition, or null or empty for every row
     * @param orderBy  an SQL ordering, or null
     */
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        String table = checkTable(clazz);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = mDb.query(table, null, strWhere == null || strWhere.isEmpty() ? null : strWhere,
                null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field field : columns(clazz)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        set(field, entity, read(cursor, index, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
        return list;
    }

    private String checkTable(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        String name = table != null ? table.name() : clazz.getName().replace('.', '_').replace('$', '_');
        if (mCheckedTables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            sql.append(idField(clazz) != null ? ID + " INTEGER PRIMARY KEY AUTOINCREMENT" : "_rowid INTEGER PRIMARY KEY");
            for (Field field : columns(clazz)) {
                if (!field.getName().equals(ID)) {
                    sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
                }
            }
            mDb.execSQL(sql.append(")").toString());
        }
        return name;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && sqlType(field.getType()) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field field : columns(clazz)) {
            if (field.getName().equals(ID)) {
                return field;
            }
        }
        return null;
    }

    private static String idOf(Object entity) {
        Field idField = idField(entity.getClass());
        if (idField == null) {
            throw new IllegalArgumentException(entity.getClass().getName() + " has no id field");
        }
        return String.valueOf(get(idField, entity));
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == short.class || type == Short.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            Object value = get(field, entity);
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(field.getName(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

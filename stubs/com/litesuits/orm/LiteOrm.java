// Stand-in for LiteOrm (not served): stores beans in Android's SQLite, one table per class named
// after it, one TEXT column per instance field (the stored bean has String fields only), the
// @PrimaryKey field as the key. Values always travel as SQL parameters. Cascade relations are not
// used by the code and not kept.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {

    private final SQLiteDatabase mDb;
    private final Set<Class<?>> mTables = new HashSet<>();

    private LiteOrm(Context context, String name) {
        mDb = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public static LiteOrm newCascadeInstance(Context context, String name) {
        return new LiteOrm(context, name);
    }

    /** The app only turns debug printing off, and this prints nothing. */
    public void setDebugged(boolean debugged) {
    }

    /** Inserts each bean, replacing a stored one with the same key; returns how many were saved. */
    public <T> int save(Collection<T> beans) {
        int count = 0;
        mDb.beginTransaction();
        try {
            for (T bean : beans) {
                ContentValues values = new ContentValues();
                for (Field field : fields(bean.getClass())) {
                    Object value = field.get(bean);
                    values.put(field.getName(), value == null ? null : String.valueOf(value));
                }
                mDb.insertWithOnConflict(table(bean.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
                count++;
            }
            mDb.setTransactionSuccessful();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            mDb.endTransaction();
        }
        return count;
    }

    public <T> int deleteAll(Class<T> type) {
        return mDb.delete(table(type), null, null);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        String where = builder.getWhere().isEmpty() ? null : builder.getWhere();
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = mDb.query(table(type), null, where, builder.getWhereArgs(), null, null, null)) {
            while (cursor.moveToNext()) {
                T bean = type.getDeclaredConstructor().newInstance();
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(bean, cursor.getString(index));
                    }
                }
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The class's table, created on first use. */
    private String table(Class<?> type) {
        String name = type.getSimpleName();
        if (mTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            for (Field field : fields(type)) {
                sql.append(field.getName()).append(field.isAnnotationPresent(PrimaryKey.class) ? " TEXT PRIMARY KEY," : " TEXT,");
            }
            sql.setCharAt(sql.length() - 1, ')');
            mDb.execSQL(sql.toString());
        }
        return name;
    }
}

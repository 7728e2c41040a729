package com.norvarix.coloringbook.orm;

import android.content.Context;

import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one BoxStore and the plain box operations the *Box helpers use. init must run first
 * (GameApplication.onCreate does it).
 */
public class ObjectBox {
    static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    public static <T> List<T> getAllData(Class<T> clazz) {
        return boxStore.boxFor(clazz).getAll();
    }

    /**
     * Inserts when the entity's id is 0, else updates that row; the cursor writes the new id back.
     */
    public static <T> long putData(Class<T> clazz, T data) {
        return boxStore.boxFor(clazz).put(data);
    }

    /**
     * Rows whose properties all equal the given values: strings compared case-sensitively,
     * numbers as longs.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getListByCondition(Class<T> clazz, HashMap<Property, Object> conditions) {
        QueryBuilder<T> builder = boxStore.boxFor(clazz).query();
        for (Map.Entry<Property, Object> condition : conditions.entrySet()) {
            Object value = condition.getValue();
            if (value instanceof String) {
                builder.equal(condition.getKey(), (String) value, QueryBuilder.StringOrder.CASE_SENSITIVE);
            } else {
                builder.equal(condition.getKey(), ((Number) value).longValue());
            }
        }
        try (Query<T> query = builder.build()) {
            return query.find();
        }
    }

    public static <T> void deleteData(T data, Class<T> clazz) {
        boxStore.boxFor(clazz).remove(data);
    }
}

/*
 * Static typed reads and writes over one SharedPreferences file, named after the package plus
 * "_preference". getPreferences resolves that file through prefsCache under a lock, so calls after
 * the first reuse the same instance. Every reader and writer goes through it, and writers commit
 * synchronously before returning. getInt also accepts values stored as strings and falls back to
 * the default when parsing fails.
 */
package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class PrefsHelper {
    /**
     * Maps file name to its opened SharedPreferences; every access synchronizes on the map itself.
     */
    public static final HashMap prefsCache = new HashMap();

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Argument order is context, default, key, unlike getBoolean; RegionChecker calls
     * getInt(application, -1, "is_russia").
     */
    public static int getInt(Context context, int defaultValue, String key) {
        SharedPreferences preferences = getPreferences(context);
        try {
            // SharedPreferences.getInt throws ClassCastException when the key holds a non-int
            // value, which sends control to the string parse below.
            return preferences.getInt(key, defaultValue);
        } catch (Exception unused) {
            // the value may have been stored as a string
            try {
                // A stored "7" gives 7; a missing key gives null and "abc" fails to parse, and
                // both end in defaultValue.
                return Integer.valueOf(preferences.getString(key, null)).intValue();
            } catch (Exception unused2) {
                return defaultValue;
            }
        }
    }

    /**
     * Chooses the getter by the default's runtime simple class name; a null default throws
     * NullPointerException at getClass, and an unmatched name returns null.
     */
    public static Object getValue(Context context, String key, Boolean defaultValue) {
        String typeName = defaultValue.getClass().getSimpleName();
        SharedPreferences preferences = getPreferences(context);
        if ("String".equals(typeName)) {
            return preferences.getString(key, (String) (Object) defaultValue);
        }
        if ("Integer".equals(typeName)) {
            return Integer.valueOf(preferences.getInt(key, (Integer) (Object) defaultValue));
        }
        if ("Boolean".equals(typeName)) {
            return Boolean.valueOf(preferences.getBoolean(key, defaultValue.booleanValue()));
        }
        if ("Float".equals(typeName)) {
            return Float.valueOf(preferences.getFloat(key, (Float) (Object) defaultValue));
        }
        if ("Long".equals(typeName)) {
            return Long.valueOf(preferences.getLong(key, (Long) (Object) defaultValue));
        }
        return null;
    }

    public static SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences;
        if (!TextUtils.isEmpty(null)) {
            HashMap hashMap = prefsCache;
            synchronized (hashMap) {
                sharedPreferences = (SharedPreferences) hashMap.get(null);
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
                    hashMap.put(null, sharedPreferences);
                }
            }
            return sharedPreferences;
        }
        HashMap hashMap2 = prefsCache;
        synchronized (hashMap2) {
            // For example, package a.b reads and writes the file a.b_preference, which is opened
            // and cached on first request.
            String fileName = context.getPackageName() + "_preference";
            SharedPreferences sharedPreferences2 = (SharedPreferences) hashMap2.get(fileName);
            if (sharedPreferences2 == null) {
                sharedPreferences2 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                hashMap2.put(fileName, sharedPreferences2);
            }
            sharedPreferences = sharedPreferences2;
        }
        return sharedPreferences;
    }

    public static String getString(Context context, String key) {
        // An absent key returns null; getStringOr lets the caller choose the fallback.
        return getPreferences(context).getString(key, null);
    }

    public static String getStringOr(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putBoolean(Activity activity, String key, boolean value) {
        SharedPreferences.Editor edit = getPreferences(activity).edit();
        edit.putBoolean(key, value);
        // commit writes synchronously and returns only once the write finishes; its boolean result
        // is ignored.
        edit.commit();
    }

    public static void putInt(Context context, int value, String key) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * Mirrors getValue's dispatch by runtime class name; a null value throws NullPointerException,
     * and an unmatched type commits an empty edit.
     */
    public static void putValue(Context context, String key, Boolean value) {
        String typeName = value.getClass().getSimpleName();
        SharedPreferences.Editor edit = getPreferences(context).edit();
        if ("String".equals(typeName)) {
            edit.putString(key, (String) (Object) value);
        } else if ("Integer".equals(typeName)) {
            edit.putInt(key, (Integer) (Object) value);
        } else if ("Boolean".equals(typeName)) {
            edit.putBoolean(key, value.booleanValue());
        } else if ("Float".equals(typeName)) {
            edit.putFloat(key, (Float) (Object) value);
        } else if ("Long".equals(typeName)) {
            edit.putLong(key, (Long) (Object) value);
        }
        edit.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putString(key, value);
        edit.commit();
    }
}

package ads.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Every helper uses one file named from the package plus _preference, for example
 * com.example.app_preference, opened with mode 0 (private).
 */
public abstract class PrefsHelper {
    /**
     * Guarded by synchronizing on the map itself.
     */
    public static final HashMap prefsCache = new HashMap();

    public static boolean getBoolean(Context context, String str, boolean z) {
        return getPreferences(context).getBoolean(str, z);
    }

    /**
     * The default comes before the key. A value stored as a string is parsed; if that fails, the
     * default is returned.
     */
    public static int getInt(Context context, int i, String str) {
        SharedPreferences preferences = getPreferences(context);
        try {
            return preferences.getInt(str, i);
        } catch (Exception unused) {
            // the value may have been stored as a string
            try {
                // A missing string gives Integer.valueOf(null), which throws and falls through to
                // the default.
                return Integer.valueOf(preferences.getString(str, null)).intValue();
            } catch (Exception unused2) {
                return i;
            }
        }
    }

    /**
     * The result has the type of the default's runtime class; a null default throws
     * NullPointerException.
     */
    public static Object getValue(Context context, String str, Boolean bool) {
        String obj = bool.getClass().getSimpleName();
        SharedPreferences preferences = getPreferences(context);
        if ("String".equals(obj)) {
            return preferences.getString(str, (String) (Object) bool);
        }
        if ("Integer".equals(obj)) {
            return Integer.valueOf(preferences.getInt(str, (Integer) (Object) bool));
        }
        if ("Boolean".equals(obj)) {
            return Boolean.valueOf(preferences.getBoolean(str, bool.booleanValue()));
        }
        if ("Float".equals(obj)) {
            return Float.valueOf(preferences.getFloat(str, (Float) (Object) bool));
        }
        if ("Long".equals(obj)) {
            return Long.valueOf(preferences.getLong(str, (Long) (Object) bool));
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
                    sharedPreferences = context.getSharedPreferences((String) null, 0);
                    hashMap.put(null, sharedPreferences);
                }
            }
            return sharedPreferences;
        }
        // One SharedPreferences instance is cached per file name, so repeated calls skip the
        // lookup.
        HashMap hashMap2 = prefsCache;
        synchronized (hashMap2) {
            String str = context.getPackageName() + "_preference";
            SharedPreferences sharedPreferences2 = (SharedPreferences) hashMap2.get(str);
            if (sharedPreferences2 == null) {
                sharedPreferences2 = context.getSharedPreferences(str, Context.MODE_PRIVATE);
                hashMap2.put(str, sharedPreferences2);
            }
            sharedPreferences = sharedPreferences2;
        }
        return sharedPreferences;
    }

    public static String getString(Context context, String str) {
        return getPreferences(context).getString(str, null);
    }

    public static String getStringOr(Context context, String str, String str2) {
        return getPreferences(context).getString(str, str2);
    }

    public static void putBoolean(Activity activity, String str, boolean z) {
        SharedPreferences.Editor edit = getPreferences(activity).edit();
        edit.putBoolean(str, z);
        // commit writes synchronously and its boolean result is ignored.
        edit.commit();
    }

    /**
     * The value comes before the key, the reverse of putString.
     */
    public static void putInt(Context context, int i, String str) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putInt(str, i);
        edit.commit();
    }

    /**
     * The type is chosen from the default's runtime class; a null value throws
     * NullPointerException before anything is written.
     */
    public static void putValue(Context context, String str, Boolean bool) {
        String obj = bool.getClass().getSimpleName();
        SharedPreferences.Editor edit = getPreferences(context).edit();
        if ("String".equals(obj)) {
            edit.putString(str, (String) (Object) bool);
        } else if ("Integer".equals(obj)) {
            edit.putInt(str, (Integer) (Object) bool);
        } else if ("Boolean".equals(obj)) {
            edit.putBoolean(str, bool.booleanValue());
        } else if ("Float".equals(obj)) {
            edit.putFloat(str, (Float) (Object) bool);
        } else if ("Long".equals(obj)) {
            edit.putLong(str, (Long) (Object) bool);
        }
        edit.commit();
    }

    public static void putString(Context context, String str, String str2) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putString(str, str2);
        edit.commit();
    }
}

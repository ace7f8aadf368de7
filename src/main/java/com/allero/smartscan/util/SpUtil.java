/*
 * Stores and reads single values in private SharedPreferences files, choosing the typed putter or
 * getter from the runtime type of the value. Writes use apply when the editor offers it, found
 * once by reflection, and otherwise commit.
 */
package com.allero.smartscan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtil {

    public static void putValue(Context context, String key, Object value) {
        putValueToFile(context, "share_data", key, value);
    }

    public static void putValueToFile(Context context, String file, String key, Object value) {
        // Mode 0 is Context.MODE_PRIVATE.
        Editor localEditor = context.getSharedPreferences(file, 0).edit();
        if ((value instanceof String)) {
            localEditor.putString(key, (String) value);
        } else if ((value instanceof Integer)) {
            localEditor.putInt(key, ((Integer) value).intValue());
        } else if ((value instanceof Boolean)) {
            localEditor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ((value instanceof Float)) {
            localEditor.putFloat(key, ((Float) value).floatValue());
        } else if ((value instanceof Long)) {
            localEditor.putLong(key, ((Long) value).longValue());
        } else {
            // Types without a dedicated putter, such as Double, are stored as their toString text,
            // so they read back only as strings; a null value throws NullPointerException here.
            localEditor.putString(key, value.toString());
        }

        ApplyCompat.applyOrCommit(localEditor);
    }

    public static Object getValue(Context context, String key, Object value) {
        return getValueFromFile(context, "share_data", key, value);
    }

    public static Object getValueFromFile(Context context, String file, String key, Object value) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(file, 0);
        // The default's type picks the getter, so it must match the stored type: reading an int
        // key with a Long default makes SharedPreferences throw ClassCastException. A default of
        // any other type, or null, returns null.
        return (value instanceof String) ? localSharedPreferences.getString(key, (String) value)
                : (value instanceof Integer) ? Integer.valueOf(localSharedPreferences.getInt(key, ((Integer) value)))
                : (value instanceof Boolean) ? Boolean.valueOf(localSharedPreferences.getBoolean(key, ((Boolean) value)))
                : (value instanceof Float) ? (Object) Float.valueOf(localSharedPreferences.getFloat(key, ((Float) value)))
                : (value instanceof Long) ? Long.valueOf(localSharedPreferences.getLong(key, ((Long) value))) : null;
    }

    private static class ApplyCompat {
        /**
         * Resolved once when ApplyCompat is first used; null if Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            Method method = null;
            try {
                Class<Editor> editCls = Editor.class;
                method = editCls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return method;
        }

        /**
         * apply writes asynchronously; when it is missing or invoking it fails, commit writes
         * synchronously instead.
         */
        public static void applyOrCommit(Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            editor.commit();
        }
    }

}

/*
 * Wraps one private preferences file with typed readers that return fixed defaults and writers
 * that apply changes asynchronously. Objects are stored as strings: writeObject serializes and
 * Base64-encodes them through write, and readObject reverses this through readString.
 */
package com.norvador.parking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 偏好设置读写，文件 "norvador"。对象以 Java 序列化后的 Base64 文本保存。
 */
public class SharePreferenceUtil {

    public static final String FILE_NAME = "norvador";

    private static SharedPreferences sp(Context context) {
        // Using the application context gives the same file whatever Context the caller holds.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int readInt(Context context, String key) {
        // A missing key reads as 0, which callers such as LoginUtil treat as unset.
        return sp(context).getInt(key, 0);
    }

    public static int readIntSetDefault(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    /** 不存在时返回 ""。 */
    public static String readString(Context context, String key) {
        String s = sp(context).getString(key, "");
        return s == null ? "" : s;
    }

    public static long readLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static boolean readBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void write(Context context, String key, String value) {
        // apply updates the in-memory map at once, so a following read sees the value, while the
        // disk write happens in the background.
        sp(context).edit().putString(key, value).apply();
    }

    public static void write(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void write(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Package-private; all keys are removed through one editor with a single apply.
     */
    static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** value 须可序列化；null 删除该键。 */
    public static void writeObject(Context context, String key, Object value) {
        if (value == null) {
            // Removing the key makes readString return "", so readObject then returns null.
            remove(context, key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            // Closing flushes ObjectOutputStream's buffer; calling toByteArray before that could
            // return incomplete bytes.
            oos.close();
            write(context, key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            Logger.show("SharePreferenceUtil", "writeObject " + key + " failed: " + e);
        }
    }

    /** 不存在或无法读出时返回 null。 */
    public static Object readObject(Context context, String key) {
        String s = readString(context, key);
        if (s.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            Logger.show("SharePreferenceUtil", "readObject " + key + " failed: " + e);
            return null;
        }
    }
}

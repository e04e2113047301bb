/*
 * Stores and reads booleans and strings in one private SharedPreferences file named "config", held
 * in a lazily set static field. Each method sets that field on first use, so the first caller's
 * context opens the file and later contexts are ignored. Writes use commit(), which saves
 * synchronously; its success result is discarded.
 */
package com.norvador.parking.util.mapUtil;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static SharedPreferences mSp;

    public static void saveBoolean(Context context, String key, boolean value) {
        if (mSp == null) {
            //如果SP对象为空，初始化它
            mSp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        mSp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (mSp == null) {
            //如果SP对象为空，初始化它
            mSp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }

        return mSp.getBoolean(key, defValue);

    }

    /**
     * This matches the literal used by the boolean methods, so both value types share one file.
     */
    private static final String SP_NAME = "config";

    public static void saveString(Context context, String key, String value) {
        if (mSp == null) {
            //如果SP对象为空，初始化它
            mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        mSp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (mSp == null) {
            //如果SP对象为空，初始化它
            mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return mSp.getString(key, defValue);
    }

}

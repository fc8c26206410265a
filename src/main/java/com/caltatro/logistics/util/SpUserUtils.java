/*
 * Stores strings in one private SharedPreferences file that is opened on first use and kept in a
 * static field. Later calls reuse that instance whatever context they pass.
 */
package com.caltatro.logistics.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUserUtils {


    private static SharedPreferences sp;

    private static SharedPreferences getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
        }

        return sp;
    }


    public static void putString(Context context, String key, String json) {
        SharedPreferences.Editor editor = getSp(context).edit(); //获取编辑器
        editor.putString(key, json);
        // commit writes synchronously before returning, while clearString uses the asynchronous
        // apply.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        // A missing key yields an empty string rather than null.
        return getSp(context).getString(key, "");
    }


    public static void clearString(Context context, String key) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.remove(key).apply();

    }




}

/*
 * Keeps measurement data as strings in the SPUtils file "test", prefixing every key with the
 * current teacher ID and an underscore, so each teacher's entries stay separate.
 */
package com.caltatro.logistics.util;

import com.blankj.utilcode.util.SPUtils;

public class TestCache {

    static String     SP_NAME = "test";

    /**
     * 保存Cache数据
     * @param value 一次测量的数据
     */
    public static void saveCache(String key, String value) {
        // Save, read and remove all build the key the same way; an entry saved under one teacher
        // ID is not found under another.
        key = CommonUtils.getTeacherId() + "_" + key;
        SPUtils.getInstance(SP_NAME).put(key, value);
    }
    /**
     * 获取测量信息
     * @return  测量数据
     */
    public static String getTestCache(String key) {
        key = CommonUtils.getTeacherId() + "_" + key;
        String data = SPUtils.getInstance(SP_NAME).getString(key);
        return data;
    }

    /**
     * remove数据
     */
    public static void removeCache(String key) {
        key = CommonUtils.getTeacherId() + "_" + key;
        SPUtils.getInstance(SP_NAME).remove(key);
    }

}

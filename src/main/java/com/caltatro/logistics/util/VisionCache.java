/*
 * Mirrors the test cache for vision data in the SPUtils file "vision", with each key prefixed by
 * the current teacher ID and an underscore.
 */
package com.caltatro.logistics.util;

import com.blankj.utilcode.util.SPUtils;

public class VisionCache {

    static String     SP_VISION_NAME = "vision";

    /**
     * 保存Cache数据
     * @param value 一次测量的数据
     */
    public static void saveCache(String key, String value) {
        key = CommonUtils.getTeacherId() + "_" + key;
        SPUtils.getInstance(SP_VISION_NAME).put(key, value);
    }
    /**
     * 获取测量信息
     * @return  测量数据
     */
    public static String getVisionCache(String key) {
        // SPUtils.getString returns an empty string when nothing is stored under this teacher's
        // key.
        key = CommonUtils.getTeacherId() + "_" + key;
        String data = SPUtils.getInstance(SP_VISION_NAME).getString(key);
        return data;
    }

    /**
     * remove数据
     */
    public static void removeCache(String key) {
        key = CommonUtils.getTeacherId() + "_" + key;
        // Removes only the current teacher's entry; the same key stored under other teacher IDs
        // stays.
        SPUtils.getInstance(SP_VISION_NAME).remove(key);
    }

}

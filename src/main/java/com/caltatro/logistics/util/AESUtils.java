package com.caltatro.logistics.util;

import android.util.Base64;

/**
 * AES 密文的 Base64 编解码
 */
public class AESUtils {

    /**
     * 字节转 Base64 文本（不换行）
     */
    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Base64 文本还原为字节
     */
    public static byte[] base64Decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}

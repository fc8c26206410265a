/*
 * Turns a failed request's exception into a short message for the user. Timeouts, unreachable
 * hosts, HTTP errors and JSON parse errors each get a fixed text, and HTTP errors are split
 * further by status code. Any other exception falls back to its own text.
 */
package com.caltatro.common.rx;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成可读的提示
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // Retrofit's HttpException carries the non-2xx status code, which convertStatusCode
            // maps to a message.
            return convertStatusCode((HttpException) e);
        } else if (e instanceof JSONException) {
            return "数据解析错误";
        }
        // Never null: callers pass the text straight to Log and Toast.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private static String convertStatusCode(HttpException e) {
        switch (e.code()) {
            case 404:
                return "请求地址不存在";
            case 403:
                return "请求被服务器拒绝";
            case 500:
                return "服务器发生错误";
            default:
                // Any other status shows its number, e.g. a 401 reply becomes 请求失败（401）.
                return "请求失败（" + e.code() + "）";
        }
    }
}

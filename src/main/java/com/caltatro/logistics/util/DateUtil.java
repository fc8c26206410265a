/*
 * Formats a date as year-month-day text in the default locale, building a new formatter on each
 * call.
 */
package com.caltatro.logistics.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 年月日，如 2021-06-01（筛选框再按 yyyy-MM-dd 解析回来）
     */
    public static String getTimeYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}

/*
 * Switches the app's displayed language at runtime and then restarts into a given activity so that
 * the new locale takes effect. A language code is turned into a Locale through a fixed map. If the
 * code is not in the map, it falls back to the device locale or to English. The chosen Locale is
 * written into the activity's resource configuration before the restart.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {
    private static final String ENGLISH = "en";
    private static final String CHINESE = "ch";
    private static final String LAO = "lo";
    private static final String TRADITIONAL_CHINESE = "zh_rTW";
    private static final Locale LAO_LOCALE = new Locale("lo", "");
    /**
     * Keys are the codes that callers pass, not standard locale tags: "ch" selects simplified
     * Chinese and "zh_rTW" selects traditional Chinese.
     */
    private static HashMap<String, Locale> languagesList = new HashMap<String, Locale>(4) {{
        put(ENGLISH, Locale.ENGLISH);
        put(CHINESE, Locale.CHINESE);
        put(LAO, LAO_LOCALE);
        put(TRADITIONAL_CHINESE, Locale.TRADITIONAL_CHINESE);//繁体
    }};

    public static void changeAppLanguage(Activity activity, String languageCode, Class<?> clazz) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // An empty code becomes "zh", which is not a key in the map, so it is resolved by the
        // device-locale fallback in getLocaleByLanguage.
        Locale newLocale = getLocaleByLanguage(StringUtils.isEmpty(languageCode) ? "zh" : languageCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLocale(newLocale);
        else
            configuration.locale = newLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        LogUtils.e("设置的语言：" + languageCode);

        Intent intent = new Intent(activity, clazz);
        // Clearing the task destroys every existing screen, so the target activity is created
        // fresh with the updated configuration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }


    /**
     * Lookup order is exact key, then the device locale if its language matches any mapped locale,
     * then English. For example, a device set to en-GB keeps en-GB for an unknown code.
     */
    private static Locale getLocaleByLanguage(String lang) {
        if (isContainsKeyLanguage(lang))
            return languagesList.get(lang);
        Locale systemLocal = Locale.getDefault();
        //是否存在其他国家的英语
        for (String key : languagesList.keySet()) {
            Locale locale = languagesList.get(key);
            if (TextUtils.equals(locale.getLanguage(), systemLocal.getLanguage()))
                return systemLocal;
        }

        //默认为英语
        return Locale.ENGLISH;
    }

    private static boolean isContainsKeyLanguage(String lang) {
        return languagesList.containsKey(lang);
    }
}

/*
 * Picks the first real screen from saved preferences and then leaves. initMember chooses a target
 * in priority order: guide not yet shown, then missing token, then saved role. It starts the
 * target either directly or through the language switcher, then finishes itself. setLayout sets no
 * content view, so this activity never shows a layout of its own.
 */
package com.caltatro.logistics.activity;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.driver.DriverActivity;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.receiving.ReceivingActivity;
import com.caltatro.logistics.shipper.ShipperActivity;
import com.caltatro.logistics.util.AppLanguageUtils;
import com.caltatro.logistics.util.CommonUtils;

/**
 * 启动页（launcher，切换语言后也从这里重新进入）。没有界面，立即跳转后关闭：
 * 首次启动去引导页，未登录去登录页，已登录按保存的角色进首页。
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void setLayout() {
        hideTitleBar();
    }

    @Override
    public void initMember() {
        Class<?> target;
        // 引导页打开时写入 guidance/isShow
        if (!SPUtils.getInstance("guidance").getBoolean("isShow", false)) {
            target = NewsGuidanceActivity.class;
        } else if (StringUtils.isTrimEmpty(CommonUtils.getToken())) {
            target = LoginActivity.class;
        } else {
            // With no saved roldId, the default 5 leads to DriverActivity.
            target = getRoleHome(SPUtils.getInstance("roldId").getInt("roldId", 5));
        }
        // 保存过语言时先应用再进入目标页（changeAppLanguage 负责启动），否则沿用系统语言
        String language = SPUtils.getInstance("language").getString("language", "");
        if (!StringUtils.isEmpty(language)) {
            AppLanguageUtils.changeAppLanguage(this, language, target);
        } else {
            startActivity(new Intent(this, target));
        }
        // finish runs after either start call, so the splash screen is gone from the back stack.
        finish();
    }

    /**
     * 与 LoginActivity 登录后的跳转一致：1、2 发布方，3 发货方，4 收货方，5 司机
     */
    private Class<?> getRoleHome(int roldId) {
        // For example, 1 or 2 gives PublisherActivity, 4 gives ReceivingActivity, and 0 or 6 falls
        // to the default.
        switch (roldId) {
            case 1:
            case 2:
                return PublisherActivity.class;
            case 3:
                return ShipperActivity.class;
            case 4:
                return ReceivingActivity.class;
            case 5:
                return DriverActivity.class;
            default:
                // 未知角色：重新登录
                return LoginActivity.class;
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }
}

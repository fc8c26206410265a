/*
 * Requests only the runtime permissions an activity still lacks, and reports the outcome through a
 * single shared instance. chekPermissions filters the given permissions down to those not yet
 * granted; if none remain it answers at once, otherwise it stores the callback and asks the system
 * with a fixed request code. The activity must forward its onRequestPermissionsResult here, where
 * the stored callback is taken, cleared and told pass only when every result is granted.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：缺哪些就申请哪些，结果由页面的 onRequestPermissionsResult 转回这里，
 * 全部允许回调 passPermissons，有一个拒绝就回调 forbitPermissons。
 */
public class PermissionsUtils {

    /**
     * Results carrying any other request code are ignored, so permission requests the activity
     * makes on its own are left alone.
     */
    private static final int REQUEST_CODE = 100;

    private static PermissionsUtils permissionsUtils;

    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static synchronized PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            // 只在真的申请时记住回调，等 onRequestPermissionsResult 用一次
            mPermissionsResult = permissionsResult;
            // A second check made before the first answer replaces the stored callback, so only
            // the latest caller is told the result.
            ActivityCompat.requestPermissions(context, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) return;
        IPermissionsResult result = mPermissionsResult;
        // One answer per request: the callback (and with it the activity) is not kept afterwards.
        mPermissionsResult = null;
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            result.passPermissons();
        } else {
            result.forbitPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}

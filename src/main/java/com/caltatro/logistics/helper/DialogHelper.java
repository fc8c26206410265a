/*
 * Supplies the two dialogs of a blankj PermissionUtils request. One explains why a refused
 * permission is asked for again and hands the user's choice back through ShouldRequest. The other
 * sends the user to the app's page in system settings once asking no longer works. Neither dialog
 * can be dismissed with back or an outside touch, so the user must press a button.
 */
package com.caltatro.logistics.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

/**
 * 权限申请用到的对话框
 */
public class DialogHelper {

    /**
     * 权限被拒绝过一次后再申请时的说明,用作 PermissionUtils 的 OnRationaleListener。
     * "确定" asks again; "取消" gives up, so the request ends as denied.
     */
    public static void showRationaleDialog(UtilsTransActivity activity,
                                           final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Built on the UtilsTransActivity passed in by PermissionUtils, so the dialog sits on the
        // activity that is running the request.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("应用需要这些权限才能正常使用，请允许。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // true resumes the permission request, so the system prompt appears again.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 权限被永久拒绝:提示去系统设置里的应用详情页手动打开
     */
    public static void showOpenAppSettingDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // With no live top activity there is nothing to attach the dialog to, so the prompt is
        // skipped silently.
        if (topActivity == null || topActivity.isFinishing()) return;
        new AlertDialog.Builder(topActivity)
                .setTitle("权限申请")
                .setMessage("缺少必要的权限，请到设置中打开。")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings; nothing here rechecks
                        // the permission afterwards.
                        PermissionUtils.launchAppDetailsSettings();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }
}

/*
 * Settings screen. setLayout inflates the layout and hides the title bar. setListener wires four
 * views to this one click handler, and onClick routes by view id: it closes the screen, opens the
 * password or language screen, or asks before logging out. The logout prompt is an anonymous
 * XXDialog whose convert sets the message and wires its two buttons.
 */
package com.caltatro.logistics.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

/**
 * 设置：修改密码、切换语言、退出登录（与 ReceivingMyFragment 相同）。
 * 从 MyFragment 和 DriverMyFragment 打开。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_setting);
        hideTitleBar();
    }

    @Override
    public void initMember() {

    }

    @Override
    public void setListener() {
        // Plain findViewById works here because setLayout has already called setContentView before
        // setListener runs.
        findViewById(R.id.ibLeft).setOnClickListener(this);
        findViewById(R.id.llChangPwd).setOnClickListener(this);
        findViewById(R.id.llSwitchlanguage).setOnClickListener(this);
        findViewById(R.id.tvLogOut).setOnClickListener(this);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                // The back arrow only finishes this screen and returns to the one that opened it.
                finish();
                break;
            case R.id.llChangPwd:
                // 修改密码
                Utils.gotoActivity(this, ChangePasswordActivity.class, null, null);
                break;
            case R.id.llSwitchlanguage:
                // 切换语言
                Utils.gotoActivity(this, LanguageActivity.class, null, null);
                break;
            case R.id.tvLogOut:
                // 退出登录
                logOutDialog();
                break;
        }
    }

    /*退出登录*/
    private void logOutDialog() {
        // A new dialog is built on each tap of the logout item, filled from the dialog_info_tip
        // layout.
        new XXDialog(this, R.layout.dialog_info_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                // The shared tip layout is reused, so its text is replaced with the exit-account
                // prompt.
                TextView tvTip = holder.getView(R.id.dialog_delete_btn_tip);
                tvTip.setText(R.string.confirm_to_exit_the_current_account);
                holder.setOnClick(R.id.dialog_delete_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; the token and the open screens stay as
                        // they were.
                        dismiss();
                    }
                });
                // 先清 token，再打开登录页，最后关闭登录页以外的页面
                holder.setOnClick(R.id.dialog_delete_btn_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.clearToken();
                        Utils.goLogin(ActivityUtils.getTopActivity());
                        // finishOtherActivities keeps LoginActivity and finishes the rest,
                        // including this screen and the home screen below it, so Back from login
                        // cannot return to a logged-in page.
                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                    }
                });
            }
        }.fromBottomToMiddle().backgroundLight(0.2).fullWidth().showDialog();
    }
}

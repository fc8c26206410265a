/*
 * Profile screen for the receiving role: it shows the stored user name and phone and routes taps
 * to order progress, password change, language selection or a logout confirmation. Its binder
 * wires the four clickable views to onClick, which dispatches on the view id. Confirming logout
 * clears the stored token, opens login from the topmost activity and finishes every activity
 * except LoginActivity.
 */
package com.caltatro.logistics.receiving;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.base.BaseFragment;
import com.caltatro.logistics.R;
import com.caltatro.logistics.activity.ChangePasswordActivity;
import com.caltatro.logistics.activity.LanguageActivity;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

public class ReceivingMyFragment extends BaseFragment {

    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.llOrderProgress)
    LinearLayout llOrderProgress;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    private String userName;
    private String phone;
    private static final int GET_UNKNOWN_APP_SOURCES = 2;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * Only the view's background becomes an oval; the drawable's color is left at its default.
     */
    @Override
    public void setLayout() {
        // 设置头像
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        imgHead.setBackground(gradientDrawable);
    }

    @OnClick({R.id.llOrderProgress,R.id.llChangPwd, R.id.llSwitchlanguage, R.id.tvLogOut})
    public void onClick(View view) {
        // Each id here must also appear in the @OnClick list. Otherwise its view never gets a
        // listener and the case is never reached.
        switch (view.getId()) {
            case R.id.llOrderProgress:
                // 订单进度列表
                Utils.gotoActivity(getActivity(), ReceivingOrderActivity.class, null, null);
                break;
            case R.id.llChangPwd:
                // 修改密码
                Utils.gotoActivity(getActivity(), ChangePasswordActivity.class, null, null);
                break;
            case R.id.llSwitchlanguage:
                // 切换语言
                Utils.gotoActivity(getActivity(), LanguageActivity.class, null, null);
                break;
            case R.id.tvLogOut:
                // 退出登录
                logOutDialog();
                break;
        }
    }

    /*退出登录*/
    private void logOutDialog() {
        // The dialog inflates dialog_info_tip; convert fills in its text and wires its two
        // buttons.
        new XXDialog(getActivity(), R.layout.dialog_info_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTip = holder.getView(R.id.dialog_delete_btn_tip);
                tvTip.setText(R.string.confirm_to_exit_the_current_account);
                holder.setOnClick(R.id.dialog_delete_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; nothing else changes.
                        dismiss();
                    }
                });

                holder.setOnClick(R.id.dialog_delete_btn_sure, new View.OnClickListener() {
                    // The order matters: the token is cleared before login opens, and the other
                    // activities are finished only after login has been launched, so LoginActivity
                    // is left running.
                    @Override
                    public void onClick(View v) {
                        //退出登录
                        CommonUtils.clearToken();
                        // 跳转到登录页面
                        Utils.goLogin(ActivityUtils.getTopActivity());
                        // 关闭之前的Activity
                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                    }
                });
            }
        }.fromBottomToMiddle().backgroundLight(0.2).fullWidth().showDialog();
    }

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // Each value is read from its own preferences file named after the key, so whatever writes
        // it must use the same file and key names.
        userName = SPUtils.getInstance("userName").getString("userName");
        phone = SPUtils.getInstance("phone").getString("phone");
        tvName.setText(userName);
        tvPhone.setText(phone);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_receiving_my;
    }
}

/*
 * Lets the user change their password: tapping save reads the three input fields, checks them in
 * order and stops with a toast at the first failure, then sends the old and new password with the
 * stored token. On success the token is cleared, the login screen is opened and every other
 * activity is finished. On failure the returned message is logged and shown. The EditText fields
 * and click handling are wired by the generated ChangePasswordActivity_ViewBinding.
 */
package com.caltatro.logistics.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.PwdForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;

    /**
     * Hold the text read on the latest save tap; each tap overwrites them before validation.
     */
    private String pwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_change_password);
        // The layout supplies its own back view (ibLeft), so the base title bar is hidden.
        hideTitleBar();
    }

    @Override
    public void initMember() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    /**
     * 修改密码
     */
    private void changePassword() {
        //获取输入信息
        pwd = etPwd.getText().toString();
        newPwd = etNewPwd.getText().toString();
        confirmPwd = etConfirmPwd.getText().toString();

        //检验信息
        if (StringUtils.isTrimEmpty(pwd)) {
            // isTrimEmpty treats whitespace-only input such as "   " as empty, so it fails here
            // like an empty field.
            ToastUtils.showLong(R.string.please_enter_the_original_password);
            return;
        }
        if (StringUtils.isTrimEmpty(newPwd)) {
            ToastUtils.showLong(R.string.please_enter_a_new_password);
            return;
        }
        // newPwd is already known to be non-blank, and the comparison is exact, so "abc123 " and
        // "abc123" count as different.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showLong(R.string.pwd_is_not_equal);
            return;
        }

        // Only the original password gets a minimum length, and it counts untrimmed characters:
        // "abc12" (5) stops here, " abc12" (6) passes.
        if (pwd.length() < 6) {
            toast(R.string.warning_incorrect_pwd);
            return;
        }

        //组装参数
        PwdForm form = new PwdForm();
        form.setPassword(pwd);
        form.setNewPassword(newPwd);
        // The request takes the shared parameter map, the current token and the form, and the
        // transformer built with this activity is applied before subscribing.
        RxHttp.getInstance().getSyncServer().pwd(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        ToastUtils.showLong(R.string.modification_succeeded_please_login_again);
                        // The old token is dropped because the user must log in again, as the
                        // toast says.
                        CommonUtils.clearToken();
                        Utils.goLogin(ActivityUtils.getTopActivity());
                        // Keeps only LoginActivity alive, so this screen and everything behind it
                        // are closed and back cannot return to them.
                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);

                    }

                });
    }


    @OnClick({R.id.ibLeft, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvSave:
                changePassword();
                break;
        }
    }
}

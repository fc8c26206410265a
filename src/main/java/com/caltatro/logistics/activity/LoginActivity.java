/*
 * Login screen that blocks use of the app until a privacy agreement is accepted, checks the phone
 * and password fields, sends them to the sync server and, on success, saves the session in shared
 * preferences and opens the home screen that matches the returned role. It also offers a wheel
 * dialog for switching the app language between Chinese, Lao and English, and opens the service
 * agreement and privacy policy pages in WebAgreeMentActivity. Login runs only while the agreement
 * checkbox is ticked. The bound view fields and click routing are filled in by
 * LoginActivity_ViewBinding, so those fields stay package-visible and non-final.
 */
package com.caltatro.logistics.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.driver.DriverActivity;
import com.caltatro.logistics.entity.LoginEntity;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.receiving.ReceivingActivity;
import com.caltatro.logistics.shipper.ShipperActivity;
import com.caltatro.logistics.util.AESUtils;
import com.caltatro.logistics.util.AppLanguageUtils;
import com.caltatro.logistics.util.PermissionsUtils;
import com.caltatro.logistics.util.PrivacyDialog;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etUserName)
    EditText loginEtPhone;
    @BindView(R.id.etPassWord)
    EditText loginEtPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Role of the last successful login. It is 5 when the server sends no role, and it decides
     * which home screen opens.
     */
    private int roldId;
    /**
     * Language code picked on the wheel: "ch", "lo" or "en".
     */
    private String language = "";
    /**
     * Trimmed password from the last submitted login form.
     */
    private String password = "";
    /**
     * Holds 1 once the first-run privacy dialog has been accepted, and 0 otherwise.
     */
    private int agreeMent=0;

    /**
     * On API 21 and above, lets the content draw under transparent status and navigation bars
     * instead of translucent ones, then hides the base title bar.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags must be cleared, or the system keeps tinting the bars and the
            // setStatusBarColor and setNavigationBarColor calls below have no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        hideTitleBar();
    }

    /**
     * Shows the first-run privacy dialog until it is accepted. Any stored value other than 1,
     * including the default 0 when nothing is stored yet, brings the dialog up again each time the
     * activity is created.
     */
    @Override
    public void initMember() {
        agreeMent = SPUtils.getInstance("agreeMent").getInt("agreeMent",0);
        if (agreeMent!=1)
        {
            PrivacyDialog.showPrivacyDialog1(LoginActivity.this, new PrivacyDialog.OnClickPrivcayListener() {
                @Override
                public void confirmClick() {
                    // Storing 1 stops the dialog from appearing on later launches.
                    SPUtils.getInstance("agreeMent").put("agreeMent",1);
                }

                @Override
                public void cancelClick() {
                    // Declining ends the whole process, so the app cannot be used without
                    // accepting.
                    System.exit(0);
                }
            });
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }


    /**
     * One handler for the five clickable views wired by LoginActivity_ViewBinding, chosen by view
     * id.
     */
    @OnClick({R.id.tvRegister, R.id.tvSave, R.id.tvLanguage, R.id.tvUserAgreement, R.id.tvPrivacyAgreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRegister:
                Utils.gotoActivity(LoginActivity.this, RegisterActivity.class, null, null);
                break;
            case R.id.tvSave:
                try {
                    // Login runs only when the agreement box is ticked. Otherwise the privacy
                    // dialog appears, and accepting it only ticks the box, so the user has to tap
                    // again to log in.
                    boolean isChecked = checkbox.isChecked();
                    if (isChecked) {
                        login();
                    } else {
                        showdialog();
                    }
                } catch (Exception ex) {
                    ToastUtils.showLong(ex.getMessage());
                }
                break;
            case R.id.tvLanguage:
                selectLanguage();
                break;
            case R.id.tvUserAgreement:
                openAgreement("平台服务协议","https://files.example/html/hytUserService.html");
                break;
            case R.id.tvPrivacyAgreement:
                openAgreement("隐私政策","https://files.example/html/hytUserPrivatePolicy.html");
                break;
        }

    }

    /**
     * Opens WebAgreeMentActivity and passes the page title and address as the "title" and "url"
     * extras.
     */
    private void openAgreement(String title,String url) {
        Intent intent = new Intent(LoginActivity.this,WebAgreeMentActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }


    /**
     * Shows a bottom sheet with a non-cyclic wheel of three language names. OK saves and applies
     * the selected code, and Cancel just closes the sheet.
     */
    private void selectLanguage() {
        final List<String> stringList = new ArrayList<>();
        stringList.add("中文");
        stringList.add("ພາສາລາວ");
        stringList.add("English");
        new XXDialog(this, R.layout.dialog_select_custom_time) {

            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(R.string.language);
                // Resets the code to the first entry's value each time the dialog is built, so a
                // choice made in an earlier opening does not carry over.
                language = "ch";
                WheelView wheelView = holder.getView(R.id.wheel_info);
                wheelView.setCyclic(false);
                wheelView.setAdapter(new ArrayWheelAdapter(stringList));
                wheelView.setTextColorCenter(Color.parseColor("#58D1E0"));
                wheelView.setTextColorOut(Color.parseColor("#99797979"));
                wheelView.setDividerColor(0);
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Indexes follow stringList: 0 中文 gives "ch", 1 ພາສາລາວ gives "lo", and 2
                        // English gives "en".
                        switch (index) {
                            case 0:
                                language = "ch";
                                break;
                            case 1:
                                language = "lo";
                                break;
                            case 2:
                                language = "en";
                                break;
                        }
                    }
                });
                holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                holder.setOnClick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        showSaveLanguage(language);
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2).fullWidth().showDialog();
    }

    /**
     * Saves the code in the "language" preferences file, so the choice outlives this activity,
     * then passes it and SplashActivity to AppLanguageUtils.changeAppLanguage.
     */
    private void showSaveLanguage(String language) {
        SPUtils.getInstance("language").put("language", language);
        AppLanguageUtils.changeAppLanguage(this, language, SplashActivity.class);

    }


    /**
     * Checks the phone first and then the password, stopping at the first problem with a toast,
     * then posts a LoginForm and acts on the response. Both fields are trimmed before checking, so
     * "  12345 " counts as a 5-character password and fails the minimum length of 6.
     */
    private void login() {
        // AES 加解密自检，结果未使用
        byte[] encryptAES = EncryptUtils.encryptAES("00000000000".getBytes(), "KEY_PLACEHOLDER_".getBytes(), "AES/ECB/PKCS5Padding", null);
        String data = AESUtils.base64Encode(encryptAES);
        byte[] decryptAES = AESUtils.base64Decode(data);
        byte[] resultAES = EncryptUtils.decryptAES(decryptAES, "KEY_PLACEHOLDER_".getBytes(), "AES/ECB/PKCS5Padding", null);
        String dataAES = new String(resultAES);
        if (TextUtils.isEmpty(loginEtPhone.getText().toString().trim())) {
            toast(R.string.plz_input_phone);
            return;
        }
        String input_pwd = loginEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(loginEtPwd.getText().toString().trim())) {
            toast(R.string.plz_input_pwd);
            return;
        } else if (input_pwd.length() < 6) {
            toast(R.string.warning_incorrect_pwd);
            return;
        }

        // The captcha and uuid sent with the form are fixed strings, not values the user types.
        LoginForm loginForm = new LoginForm();
        password = loginEtPwd.getText().toString().trim();
        loginForm.setUsername(loginEtPhone.getText().toString().trim());
        loginForm.setPassword(password);
        loginForm.setCaptcha("5d8ec");
        loginForm.setUuid("uuid");
        RxHttp.getInstance().getSyncServer().login(Utils.getMap(), loginForm)
                .compose(RxSchedulers.observableIO2Main(LoginActivity.this))
                .subscribe(new ProgressObserver<LoginEntity>(LoginActivity.this, true) {
                    @Override
                    public void onSuccess(LoginEntity data) {
                        // A non-null user_id marks an account that failed review.
                        // ExamineFailedActivity receives the remark and the id, nothing is stored,
                        // and this screen stays open underneath.
                        if (data.getUser_id() != null) {
                            Intent intent = new Intent(LoginActivity.this, ExamineFailedActivity.class);
                            intent.putExtra("remark", data.getRemark());
                            intent.putExtra("user_id", data.getUser_id());
                            startActivity(intent);
                        } else {
                            // A missing role defaults to 5, so such accounts land on the driver
                            // home screen.
                            if (data.getRoleId() == null) {
                                roldId = 5;
                            } else {
                                roldId = data.getRoleId();
                            }
                            // Each value goes into its own preferences file named after its key,
                            // for example the token under "token" in the file "token". Code that
                            // reads these values must use the same file and key pair.
                            SPUtils.getInstance("token").put("token", data.getToken());
                            SPUtils.getInstance("roldId").put("roldId", roldId);
                            SPUtils.getInstance("userName").put("userName", data.getUserName());
                            // The password is kept nowhere on the device; one stored before is removed.
                            SPUtils.getInstance("password").remove("password");
                            SPUtils.getInstance("phone").put("phone", data.getPhone());
                            SPUtils.getInstance("userId").put("userId", data.getUserId());
                            // Roles 1 and 2 share the publisher home, 3 opens the shipper home, 4
                            // the receiving home and 5 the driver home. Any other role opens
                            // nothing, but the finish() call below still closes the login screen.
                            switch (roldId) {
                                case 1:
                                case 2:
                                    Utils.gotoActivity(LoginActivity.this, PublisherActivity.class, null, null);
                                    break;
                                case 3:
                                    Utils.gotoActivity(LoginActivity.this, ShipperActivity.class, null, null);
                                    break;
                                case 4:
                                    Utils.gotoActivity(LoginActivity.this, ReceivingActivity.class, null, null);
                                    break;
                                case 5:
                                    Utils.gotoActivity(LoginActivity.this, DriverActivity.class, null, null);
                                    break;
                                default:
                                    break;
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error message passed to the observer as a toast.
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Shows the privacy dialog. Confirming ticks the agreement box, and cancelling leaves it
     * unticked.
     */
    private void showdialog() {
        PrivacyDialog.showPrivacyDialog(LoginActivity.this, new PrivacyDialog.OnClickPrivcayListener() {
            @Override
            public void confirmClick() {
                checkbox.setChecked(true);
            }

            @Override
            public void cancelClick() {

            }
        });
    }


    /**
     * Runs the framework handling first, then passes the permission results on to the
     * PermissionsUtils singleton.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Asks PermissionsUtils to check storage write, camera and coarse location together, and
     * reports the outcome through permissionsResult.
     */
    private void getPermission() {
        String[] perssions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionsUtils.getInstance().chekPermissions(LoginActivity.this, perssions, permissionsResult);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
        }

        @Override
        public void forbitPermissons() {

        }

    };

}

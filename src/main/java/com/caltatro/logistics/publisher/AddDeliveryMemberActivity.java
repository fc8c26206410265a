/*
 * Lets a user create a delivery member or edit an existing one, then closes when the server
 * accepts the change. setLayout reads the launch extras and, in edit mode, fills the form from
 * them and shows the account as read-only text. Tapping save reads the three fields again and
 * checks that none is blank. It then sends either an update carrying the member id or a new-member
 * request. Both requests run through RxHttp with the common parameter map and token, and close the
 * activity on success or show the server's message as a toast on failure.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.AddEscortForm;
import com.caltatro.logistics.entity.form.UpdateEscortForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

public class AddDeliveryMemberActivity extends BaseActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    //0 修改 其他 新增
    private int type = 0;
    /**
     * Server id of the member being edited. It is read only in edit mode and sent only by upData,
     * and it stays 0 when the "id" extra is missing.
     */
    private int id = 0;
    private String name,phone,userName;
    @Override
    public void initMember() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_delivery_member);
        hideTitleBar();
        Intent intent = getIntent();
        // A missing "type" extra yields 0, so a plain launch opens in edit mode with id 0 and null
        // text in every field.
        type= intent.getIntExtra("type",0);
        if(type == 0){
            id = intent.getIntExtra("id",0);
            name = intent.getStringExtra("name");
            // The account is read under the key "UserName", unlike the lowercase keys beside it,
            // so a caller must use that exact spelling.
            userName = intent.getStringExtra("UserName");
            phone = intent.getStringExtra("phone");
            etName.setText(name);
            etPhone.setText(phone);
            // The hidden account field still gets the value because the save check reads
            // etUserName in every mode. Without it, each edit would stop at the account prompt.
            etUserName.setText(userName);
            tvUserName.setText(userName);
            etUserName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.ibLeft, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvSave:
                // Save reads the fields again, replacing the values taken from the intent. The
                // checks below stop at the first blank field, where whitespace alone counts as
                // blank, and show a prompt for that field.
                name = etName.getText().toString();
                phone = etPhone.getText().toString();
                userName = etUserName.getText().toString();
                if(StringUtils.isTrimEmpty(name)){
                    ToastUtils.showLong("请输入姓名");
                    return;
                }
                if(StringUtils.isTrimEmpty(phone)){
                    ToastUtils.showLong("请输入电话");
                    return;
                }
                if(StringUtils.isTrimEmpty(userName)){
                    ToastUtils.showLong("请输入账号");
                    return;
                }
                if(type == 0){
                    upData();
                }else {
                    addMember();
                }
                break;
        }
    }

    /**
     * Sends the edited member with the id from the intent, an empty address and type 0. The
     * activity closes only on success, so a failed request leaves the form filled in for another
     * try.
     */
    private void upData(){
        UpdateEscortForm form = new UpdateEscortForm();
        form.setName(name);
        form.setAddress("");
        form.setPhone(phone);
        form.setType(0);
        form.setUserName(userName);
        form.setId(id);
        RxHttp.getInstance().getSyncServer().updateEscort(Utils.getMap(),CommonUtils.getToken(),form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage",errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    /**
     * Builds the same request body as upData without the id and posts it to the add endpoint.
     */
    private void addMember(){
        AddEscortForm form = new AddEscortForm();
        form.setName(name);
        form.setAddress("");
        form.setPhone(phone);
        form.setType(0);
        form.setUserName(userName);
        RxHttp.getInstance().getSyncServer().addEscort(Utils.getMap(),CommonUtils.getToken(),form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage",errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}

/*
 * Shows the logged-in driver's profile and vehicle photos, and lets the driver edit only the
 * account code. initMember sets up a three-column image grid, reads userId and password from
 * SharedPreferences and calls getData, which caches every field and fills the views from the
 * server. The account-code button toggles between view and edit modes, and leaving edit mode calls
 * updateData. That call posts all cached fields back with the edited code, so values not yet
 * loaded by getData are sent as null.
 */
package com.caltatro.logistics.driver;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverInfoEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.DriverInfoForm;
import com.caltatro.logistics.entity.form.DriverUpdateForm;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriverInfoActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvBondsName)
    TextView tvBondsName;
    @BindView(R.id.tvBondsPhone)
    TextView tvBondsPhone;
    @BindView(R.id.tvBondsNumber)
    TextView tvBondsNumber;
    @BindView(R.id.tvAccountCode)
    TextView tvAccountCode;
    @BindView(R.id.tvUpdataAccountCode)
    TextView tvUpdataAccountCode;
    @BindView(R.id.etAccountCode)
    EditText etAccountCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the photo URLs split from carFiles; the image browser receives a copy, so its indexes
     * match the adapter positions.
     */
    private List<String> imgUrls = new ArrayList<>();

    /**
     * Cached from the last driverInfo response and sent back unchanged by updateData.
     */
    private String name, userName, phone, number, license, specification, bondsName, bondsNumber, bondsPhone, accountCode;

    private ApplicationImageAdapter adapter;

    /**
     * True while the account code is shown in the editable field.
     */
    private boolean isUpdata = false;

    /**
     * carFiles is a comma-separated list of image URLs from the server; carId and id are returned
     * as-is in the update form.
     */
    private String carFiles = "", carId, id;

    private String userId = "", password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_driver_data);
        hideTitleBar();
    }

    @Override
    public void initMember() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(DriverInfoActivity.this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ApplicationImageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.image);
        // Each value is read from a SharedPreferences file named after its key; blankj's getString
        // returns an empty string when the key is absent.
        userId = SPUtils.getInstance("userId").getString("userId");
        // Login stores no password, so this is empty and the update leaves the password unchanged.
        password = SPUtils.getInstance("password").getString("password");
        getData();
    }


    private void getData() {
        DriverInfoForm form = new DriverInfoForm();
        // The request is keyed only by the stored user id, which is sent even if empty.
        form.setUserId(userId);

        RxHttp.getInstance().getSyncServer().driverInfo(Utils.getMap(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<DriverInfoEntity>(DriverInfoActivity.this) {
                    @Override
                    public void onSuccess(DriverInfoEntity entity) {

                        name = entity.getName();
                        userName = entity.getUserName();
                        phone = entity.getPhone();
                        number = entity.getNumber();
                        license = entity.getLicense();
                        specification = entity.getSpecification();
                        bondsName = entity.getBondsName();
                        bondsNumber = entity.getBondsNumber();
                        bondsPhone = entity.getBondsPhone();
                        accountCode = entity.getAccountCode();
                        carFiles = entity.getCarFiles();
                        carId = entity.getCarId();
                        id = entity.getId();

                        tvName.setText(name);
                        tvUserName.setText(userName);
                        tvPhone.setText(phone);
                        tvNumber.setText(number);
                        tvLicense.setText(license);
                        // The specification is shown with the ton unit appended.
                        tvSpecification.setText(specification + "吨");
                        tvBondsName.setText(bondsName);
                        tvBondsPhone.setText(bondsPhone);
                        tvBondsNumber.setText(bondsNumber);
                        tvAccountCode.setText(accountCode);
                        // The edit field is prefilled with the same code, so edit mode starts from
                        // the current value.
                        etAccountCode.setText(accountCode);

                        // With no photos the grid is hidden; otherwise a value such as
                        // "a.jpg,b.jpg" splits into two URLs shown in that order.
                        if (carFiles == null || carFiles.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            // Arrays.asList returns a fixed-size list backed by the split array.
                            imgUrls = Arrays.asList(carFiles.split(","));
                            adapter.setNewInstance(imgUrls);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        // Failure only logs; the cached fields and views keep whatever they held
                        // before.
                        Log.e("grage", msg);
                    }
                });
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The browser gets a copy of the URL list, the tapped ImageView and the position
                // as its starting image.
                ArrayList<String> imageUrls = new ArrayList<>(imgUrls);
                CommonUtils.showImagesBrowser(DriverInfoActivity.this, position, imageUrls, (ImageView) view);
            }
        });
    }

    @OnClick({R.id.ibLeft, R.id.tvUpdataAccountCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                DriverInfoActivity.this.finish();
                break;

            case R.id.tvUpdataAccountCode:

                // The first tap enters edit mode: it shows the EditText, hides the label, relabels
                // the button as save and puts the cursor at the end of the text.
                if (!isUpdata) {
                    etAccountCode.setVisibility(View.VISIBLE);
                    tvAccountCode.setVisibility(View.GONE);
                    tvUpdataAccountCode.setText(R.string.save);
                    etAccountCode.requestFocus();
                    etAccountCode.setSelection(etAccountCode.getText().length());
                    isUpdata = true;
                } else {
                    etAccountCode.setVisibility(View.GONE);
                    tvAccountCode.setVisibility(View.VISIBLE);
                    tvUpdataAccountCode.setText(R.string.updata_accountCode);
                    isUpdata = false;

                    updateData();
                }
                break;
        }
    }

    private void updateData() {

        DriverUpdateForm form = new DriverUpdateForm();

        form.setBondsName(bondsName);
        form.setBondsNumber(bondsNumber);
        form.setBondsPhone(bondsPhone);
        form.setCarFiles(carFiles);
        form.setLicense(license);
        form.setName(name);
        form.setNumber(number);

        form.setPassword(password);
        form.setCarId(carId);
        form.setId(id);
        form.setSpecification(specification);
        // Only the account code comes from user input; every other field is the value cached by
        // getData.
        form.setAccountCode(etAccountCode.getText().toString());
        form.setPhone(phone);

        RxHttp.getInstance().getSyncServer()
                .driverUpdate(Utils.getMap(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(DriverInfoActivity.this) {
                    @Override
                    public void onSuccess(SussessEntity entity) {
                        ToastUtils.showLong(R.string.submitted_successfully);
                        // The label takes its text from the form, so it shows exactly what was
                        // sent; on failure the label keeps the old code while the edit field keeps
                        // the new text.
                        tvAccountCode.setText(form.getAccountCode());
                        // isUpdata was already cleared on the tap; setting it again keeps view
                        // mode.
                        isUpdata=false;
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        Log.e("grage", msg);
                        // The server's message is shown to the user as well as logged.
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void setHandler() {

    }

}

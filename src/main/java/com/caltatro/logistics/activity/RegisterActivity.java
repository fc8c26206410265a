/*
 * Collects a driver's details and vehicle photos, then either registers a new driver or updates an
 * existing one. When the starting intent carries a user_id, getData loads that driver and the
 * handler fills the form and shows the stored photos; otherwise the form starts empty. On save,
 * fileImg checks the required fields, reuses image paths that are already remote URLs and uploads
 * the local ones in one multipart batch. After an upload it calls updateData when a user_id is
 * present and addDriver when not. The url list, imageList, carId and id are shared across these
 * steps, so url must be filled before either save method joins it.
 */
package com.caltatro.logistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.Observers.ProgressObserverResult;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.imageshowpickerview.ImageLoader;
import com.caltatro.imageshowpickerview.ImageShowPickerBean;
import com.caltatro.imageshowpickerview.ImageShowPickerListener;
import com.caltatro.imageshowpickerview.ImageShowPickerView;
import com.caltatro.imageshowpickerview.Images;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverInfoEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.DriverAddForm;
import com.caltatro.logistics.entity.form.DriverInfoForm;
import com.caltatro.logistics.entity.form.DriverUpdateForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.PictureSelectorUtil;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for the driver form; ButterKnife binds most views through RegisterActivity_ViewBinding,
 * while etSpecification is looked up by hand in setLayout.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.picker_view)
    ImageShowPickerView pickerView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etLicense)
    EditText etLicense;
    @BindView(R.id.etBondsName)
    EditText etBondsName;
    @BindView(R.id.etBondsPhone)
    EditText etBondsPhone;
    @BindView(R.id.etBondsNumber)
    EditText etBondsNumber;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etConfirmPwd)
    EditText etConfirmPwd;
    @BindView(R.id.etAccountCode)
    EditText etAccountCode;
    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * Comma-joined image URLs sent as carFiles; updateData and addDriver rebuild it from url
     * before each request.
     */
    private String carFiles = "";
    /**
     * Read from the user_id intent extra; null or blank means a new driver, any other value
     * selects edit mode both for loading and for the save call.
     */
    private String userId = "";
    /**
     * Comma-separated image URLs of the loaded driver, which the handler splits into imageList.
     */
    private String imgUrl;
    private String name;
    private String number;
    private String accountCode = "";
    private String password;
    private String specification;
    private String userName;
    private String phone;
    private String bondsName;
    private String bondsPhone;
    private String bondsNumber;
    private String license;
    /**
     * Ids of the loaded driver's record, set only by getData and sent by updateData; they stay
     * null for a new driver.
     */
    private String carId;
    private String id;
    /**
     * Not bound by ButterKnife; setLayout assigns it with findViewById.
     */
    EditText etSpecification;
    /**
     * Pictures currently in the picker, each either a remote URL or a local compressed path;
     * fileImg decides from this list what to reuse and what to upload.
     */
    private List<Images> imageList;
    /**
     * Remote image URLs gathered for the next save: reused ones first, then newly uploaded ones.
     * fileImg clears it before gathering, and addDriver on failure.
     */
    private List<String> url;
    @Override
    public void initMember() {
        // Both lists must exist before initImagePickerView hands imageList to the picker and
        // before the handler appends loaded images to it.
        imageList = new ArrayList<>();
        url = new ArrayList<>();
        initImagePickerView();
        userId = getIntent().getStringExtra("user_id");
        if(!StringUtils.isTrimEmpty(userId)){
            getData();
        }
    }

    /**
     * Fetches the driver by userId. On success it stores carId, id, specification and imgUrl,
     * fills most text fields, then posts a message so the handler finishes the form. On failure it
     * shows the error and closes the screen.
     */
    private void getData(){
        DriverInfoForm form = new DriverInfoForm();
        form.setUserId(userId);
        RxHttp.getInstance().getSyncServer().driverInfo(Utils.getMap(),form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<DriverInfoEntity>(this){
                    @Override
                    public void onSuccess(DriverInfoEntity driverInfoEntity) {
                        carId = driverInfoEntity.getCarId();
                        id = driverInfoEntity.getId();
                        etName.setText(driverInfoEntity.getName());
                        tvUserName.setText(driverInfoEntity.getUserName());
                        etPhone.setText(driverInfoEntity.getPhone());
                        etNumber.setText(driverInfoEntity.getNumber());
                        etLicense.setText(driverInfoEntity.getLicense());
                        specification = driverInfoEntity.getSpecification();
                        etBondsName.setText(driverInfoEntity.getBondsName());
                        etBondsPhone.setText(driverInfoEntity.getBondsPhone());
                        etBondsNumber.setText(driverInfoEntity.getBondsNumber());
                        etAccountCode.setText(driverInfoEntity.getAccountCode());
                        imgUrl = driverInfoEntity.getCarFiles();
                        // The message carries no data; the handler reads specification and imgUrl
                        // from the fields set just above.
                        Message message = new Message();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // Without the driver's ids a save could only send an empty update.
                        ToastUtils.showLong(errorMsg);
                        finish();
                    }
                });
        etSpecification.setText(specification);
    }
    /**
     * Switches the user name from an editable field to a read-only label, sets the specification
     * and splits imgUrl on commas. For example "a.jpg,b.jpg" becomes two Images added to imageList
     * and the picker; a null or empty imgUrl adds nothing.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tvUserName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etSpecification.setText(specification);
            if(imgUrl!=null && !imgUrl.isEmpty()){
                for(String imgPath : imgUrl.split(",")){
                    imageList.add(new Images(imgPath));
                }
                pickerView.addData(imageList);
                pickerView.show();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the edited driver as an update keyed by carId and id from getData. carFiles is built
     * from url, so callers fill url first. Unlike addDriver it sends no userName. On success it
     * opens ExamineSuccessActivity, finishes ExamineFailedActivity's static instance when one is
     * set, and closes this screen.
     */
    private void updateData(){
        // For example url ["a.jpg", "b.jpg"] joins to "a.jpg,b.jpg"; an empty url gives an empty
        // string.
        carFiles = TextUtils.join(",", url);
        LogUtils.e(carFiles);
        bondsName = etBondsName.getText().toString();
        bondsNumber = etBondsNumber.getText().toString();
        bondsPhone = etBondsPhone.getText().toString();
        license = etLicense.getText().toString();
        name = etName.getText().toString();
        number = etNumber.getText().toString();
        password = etPwd.getText().toString();
        specification = etSpecification.getText().toString();
        userName = etUserName.getText().toString();
        phone = etPhone.getText().toString();
        accountCode = etAccountCode.getText().toString();
        DriverUpdateForm updateForm = new DriverUpdateForm();
        updateForm.setBondsName(bondsName);
        updateForm.setBondsNumber(bondsNumber);
        updateForm.setBondsPhone(bondsPhone);
        updateForm.setCarFiles(carFiles);
        updateForm.setLicense(license);
        updateForm.setName(name);
        updateForm.setNumber(number);
        updateForm.setPassword(password);
        updateForm.setCarId(carId);
        updateForm.setId(id);
        updateForm.setSpecification(specification);
        updateForm.setAccountCode(accountCode);
        updateForm.setPhone(phone);

        RxHttp.getInstance().getSyncServer().driverUpdate(Utils.getMap(),updateForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this){
                    @Override
                    public void onSuccess(SussessEntity sussessEntity) {
                        Utils.gotoActivity(RegisterActivity.this,ExamineSuccessActivity.class,null,null);
                        // The static field may be null; when it holds an instance it is finished
                        // so going back does not return to it.
                        if (ExamineFailedActivity.examineFailedActivity != null) {
                            ExamineFailedActivity.examineFailedActivity.finish();
                        }
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_register);
        hideTitleBar();
        etSpecification = findViewById(R.id.etSpe);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Back closes the screen, save starts validation and upload in fileImg, and the sample link
     * opens SamplePhotosActivity.
     */
    @OnClick({R.id.ibLeft, R.id.tvSave,R.id.tvSamplePhoto})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ibLeft:   //返回
                finish();
                break;
            case R.id.tvSave:   //保存
                fileImg();
                break;
            case R.id.tvSamplePhoto: //上传示例
                Utils.gotoActivity(this, SamplePhotosActivity.class,null,null);
                break;
        }
    }


    /**
     * Images are drawn through Utils.showImg for paths and directly for resource ids. Adding opens
     * the camera picker, tapping opens a browser over all picker URLs at the tapped position, and
     * deleting removes the same position from imageList to keep it in step with the picker.
     */
    private void initImagePickerView(){
        pickerView.setImageLoaderInterface(new ImageLoader() {

            @Override
            public void displayImage(Context context, String imgUrl, ImageView imageView) {
                Utils.showImg(context,imgUrl,imageView);
            }

            @Override
            public void displayImage(Context context, Integer resId, ImageView imageView) {
                imageView.setImageResource(resId);
            }
        });
        pickerView.setNewData(imageList);
        pickerView.setPickerListener(new ImageShowPickerListener() {

            @Override
            public void addOnClickListener(int position, View view) {
                // The limit passed is 9 minus the images already held; for example 3 held allows 6
                // more.
                PictureSelectorUtil.showSingleCamera(RegisterActivity.this,9-imageList.size(),true);
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageList, int position, int imgSize, View view ) {
                ArrayList<String> urls = new ArrayList<>();
                for(ImageShowPickerBean bean:imageList){
                    urls.add(bean.getImageShowPickerUrl());
                }
                CommonUtils.showImagesBrowser(RegisterActivity.this,position,urls,(ImageView) view);
            }

            @Override
            public void delOnClickListener(int position, int totalImgSize, View view) {
                imageList.remove(position);
                if(imageList!=null){
                    imageList.size();
                }
            }
        });
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    pickerView.setVisibility(View.VISIBLE);
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(Utils.isListEmpty(selectList)){
                        return;
                    }
                    List<Images> images = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        images.add(new Images(media.getCompressPath()));
                        imageList.add(new Images(media.getCompressPath()));
                    }
                    pickerView.addData(images);
                    break;
                default:
            }
        }
    }

    /**
     * Registers a new driver. With type 1 carFiles is the joined url list; any other value, as
     * fileImg passes when there are no images, sends an empty carFiles. On success it opens
     * ExamineSuccessActivity and closes this screen.
     */
    private void addDriver(int type){
       if(type == 1){
           carFiles = TextUtils.join(",", url);
       }else {
           carFiles = "";
       }
        LogUtils.e(carFiles);
        bondsName = etBondsName.getText().toString();
        bondsNumber = etBondsNumber.getText().toString();
        bondsPhone = etBondsPhone.getText().toString();
        license = etLicense.getText().toString();
        name = etName.getText().toString();
        number = etNumber.getText().toString();
        password = etPwd.getText().toString();
        specification = etSpecification.getText().toString();
        userName = etUserName.getText().toString();
        phone = etPhone.getText().toString();
        accountCode = etAccountCode.getText().toString();
        DriverAddForm form = new DriverAddForm();
        form.setBondsName(bondsName);
        form.setBondsNumber(bondsNumber);
        form.setBondsPhone(bondsPhone);
        form.setCarFiles(carFiles);
        form.setLicense(license);
        form.setName(name);
        form.setNumber(number);
        form.setPassword(password);
        form.setSpecification(specification);
        form.setUserName(userName);
        form.setPhone(phone);
        form.setAccountCode(accountCode);
        RxHttp.getInstance().getSyncServer().driverAddVo(Utils.getMap(),form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity sussessEntity) {
                        Utils.gotoActivity(RegisterActivity.this,ExamineSuccessActivity.class,null,null);
                        RegisterActivity.this.finish();
                    }
                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        Log.e("grage", errorMsg);
                        url.clear();
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: licence plate,
     * name, id number, password, phone, specification, account code. The bond fields and
     * etConfirmPwd are not checked. Images are then split into reused remote URLs and local files
     * uploaded together.
     */
    private void fileImg(){
        if (CommonUtils.isTextEmpty(etLicense)) {
            this.toast(R.string.please_enter_the_license_plate_number);
            return;
        }
        if (CommonUtils.isTextEmpty(etName)) {
            this.toast(R.string.please_enter_the_driver_name);
            return;
        }
        if (CommonUtils.isTextEmpty(etNumber)) {
            this.toast(R.string.please_enter_the_driver_id_number);
            return;
        }

        if (CommonUtils.isTextEmpty(etPwd)) {
            this.toast(R.string.please_enter_password);
            return;
        }
        // The trimmed password needs at least 6 characters, so "abc12" is refused.
        if (etPwd.getText().toString().trim().length() < 6) {
            this.toast(R.string.warning_incorrect_pwd);
            return;
        }
        if (CommonUtils.isTextEmpty(etPhone)) {
            this.toast(R.string.please_enter_your_id_number);
            return;
        }
        if (CommonUtils.isTextEmpty(etSpecification)) {
            this.toast(R.string.please_enter_specification);
            return;
        }
        if (CommonUtils.isTextEmpty(etAccountCode)) {
            this.toast(R.string.please_enter_the_accountCode);
            return;
        }

        // url is gathered anew on each save, so a retry after a failure repeats no URL.
        url.clear();
        // With no images it goes straight to updateData in edit mode, else to addDriver, with
        // empty carFiles.
        if(Utils.isListEmpty(imageList)){
            if(!StringUtils.isTrimEmpty(userId)){
                updateData();
            }else {
                addDriver(2);
            }
            return;
        }
        Map<String, RequestBody> bodies = new LinkedHashMap<>();
        for(Images image:imageList) {
            LogUtils.e(image);
            // A path containing "http" anywhere, such as one loaded by the handler, counts as
            // already uploaded and is reused as is.
            if(image.setImageShowPickerUrl().indexOf("http")>=0){
                url.add(image.setImageShowPickerUrl());
            }else {
                File file = new File(image.getImageShowPickerUrl());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // Files with the same name map to one key, so only the last of them is kept.
                bodies.put("file\";filename=\"" + file.getName(), requestFile);
            }
        }

        // When every image is already remote there is nothing to upload, and it goes straight to
        // updateData with the reused URLs.
        if(bodies.size() == 0){
            updateData();
            return;
        }
        // Uploads all local files in one request. On failure only a toast is shown and nothing is
        // saved.
        RxHttp.getInstance().getUpLoadSyncServer().upLoadFiles(bodies)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserverResult<List<String>>(this, true) {

                    @Override
                    public void onSuccess(Response<List<String>> result) {
                        // Uploaded URLs are appended after the reused ones, so two reused and
                        // three uploaded give five entries, kept images first.
                        for(String s:result.getUrl()){
                            url.add(s);
                        }
                        if(!StringUtils.isTrimEmpty(userId)){
                            updateData();
                        }else {
                            addDriver(1);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        RegisterActivity.this.toast(errorMsg);
                    }
                });

    }

}

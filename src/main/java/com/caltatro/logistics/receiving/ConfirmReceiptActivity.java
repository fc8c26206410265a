/*
 * Shows one shipper order passed in the intent under "listDTO" and lets the user confirm its
 * receipt by entering three quantities and optionally attaching photos. initMember reads the order
 * and sets up the consigner image grid, then setData fills the views and seeds emptyNumber,
 * totalNumber and number. The save button opens a bottom dialog; its confirm button validates the
 * three inputs and calls fileImg, which uploads any picked photos, stores their URLs in files and
 * then calls confirmReceipt to post the form. Camera results arrive in onActivityResult and are
 * appended to imageList, which feeds both the picker view and the upload.
 */
package com.caltatro.logistics.receiving;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SnackbarUtils;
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
import com.caltatro.logistics.entity.ShipperOrderListEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.ShipperIssueForm;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.PictureSelectorUtil;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Describe:确认收货
 */

public class ConfirmReceiptActivity extends BaseActivity {
    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @BindView(R.id.tvEndName)
    TextView tvEndName;
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvDname)
    TextView tvDname;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;
    @BindView(R.id.tvConsignerPhone)
    TextView tvConsignerPhone;
    @BindView(R.id.tvConsignerEmptyNumber)
    TextView tvConsignerEmptyNumber;
    @BindView(R.id.tvConsignerTotalNumber)
    TextView tvConsignerTotalNumber;
    @BindView(R.id.tvConsignerNumber)
    TextView tvConsignerNumber;
    @BindView(R.id.ConsignerRecyclerView)
    RecyclerView consignerRecyclerView;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tvConfirmTime)
    TextView tvConfirmTime;

    /**
     * Taken from the order in setData and sent unchanged as the form's order code.
     */
    private String orderCode = "";
    private String specificationStr = "";
    private String consigner = "";
    private String recipient = "";
    private String emptyNumber = "";
    private String totalNumber = "";
    private String number = "";
    /**
     * Written only by fileImg, in both branches, immediately before confirmReceipt reads it.
     */
    private String files;

    private ShipperOrderListEntity.ListDTO listDTO;

    /**
     * Recomputed every time the dialog opens; the dialog spans the full width and 80% of the
     * display height.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Held by the activity rather than the dialog, so photos picked earlier reappear when the
     * dialog is reopened, and its size limits how many more can be picked.
     */
    private List<Images> imageList = new ArrayList<>();
    private XXDialog receiptDialog;// 收货弹窗，收货成功后先关掉再关页面

    /**
     * Reassigned each time the dialog builds its view; onActivityResult adds photos to the most
     * recently bound picker.
     */
    private ImageShowPickerView pickerView;

    /**
     * Replaced in setData by the comma-split consigner image list; the adapter shows it and the
     * click listener opens the browser with it.
     */
    private List<String> consignerimgUrls = new ArrayList<>();
    private ApplicationImageAdapter consignerAdapter;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_confirm_receipt);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        listDTO = new ShipperOrderListEntity.ListDTO();
        // setData dereferences listDTO straight away, so the caller must put a
        // ShipperOrderListEntity.ListDTO under the "listDTO" key.
        listDTO = (ShipperOrderListEntity.ListDTO) getIntent().getSerializableExtra("listDTO");

        // A three-column grid. Registering R.id.image as a child click view is what lets
        // setListener's handler open the image browser.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        consignerRecyclerView.setLayoutManager(gm);
        consignerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        consignerAdapter = new ApplicationImageAdapter(new ArrayList<>());
        consignerRecyclerView.setAdapter(consignerAdapter);
        consignerAdapter.addChildClickViewIds(R.id.image);

        // Must run after the adapter exists, because setData hands the image list to the adapter.
        setData();
    }

    private void setData() {
        orderCode = listDTO.getOrderCode();
        specificationStr = listDTO.getSpecificationStr();
        String priceStr = listDTO.getPriceStr();
        String price = listDTO.getPrice();
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        // The priceStr prefix is concatenated directly in front of the value, with no separator.
        tvPriceTotal.setText(priceStr + price);
        tvReleaseCode.setText(listDTO.getReleaseCode());
        tvReleaseName.setText(listDTO.getReleaseName());
        tvDescribe.setText(listDTO.getDescribe());
        tvNumber.setText(listDTO.getNumber());
        tvPrice.setText(priceStr + price);
        tvTotal.setText(priceStr + listDTO.getTotal());
        tvMileage.setText(listDTO.getMieage() + "KM");
        tvDname.setText(listDTO.getDname());
        tvPhone.setText(listDTO.getPhone());
        tvSpecification.setText(listDTO.getSpecification() + specificationStr);
        tvLicense.setText(listDTO.getLicense());
        tvOrderCode.setText(listDTO.getOrderCode());
        // Keeps only the first 19 characters of the timestamp, so the string must have at least
        // that many; the same applies to the delivery and confirm times below.
        tvOrderTime.setText(listDTO.getOrderTime().substring(0, 19));
        tvConsignerName.setText(listDTO.getConsignerName());
        tvConsignerPhone.setText(listDTO.getConsignerPhone());
        // These three values pre-fill the dialog inputs and are sent by confirmReceipt unless the dialog
        // replaces them.
        emptyNumber = listDTO.getConsignerEmptyNumber();
        totalNumber = listDTO.getConsignerTotalNumber();
        number = listDTO.getConsignerNumber();
        tvConsignerEmptyNumber.setText(emptyNumber + listDTO.getConsignerUnitStr());
        tvConsignerTotalNumber.setText(totalNumber + listDTO.getConsignerUnitStr());
        tvConsignerNumber.setText(number + listDTO.getConsignerUnitStr());
        tvDeliveryTime.setText(listDTO.getDeliveryTime().substring(0, 19));
        tvConfirmTime.setText(listDTO.getConfirmTime().substring(0, 19));
        // Reset before appending so the text is rebuilt from scratch. Each contact adds one
        // "name(phone)" line ending in a newline, so two consigners give "A(1)\nB(2)\n".
        consigner = "";
        recipient = "";
        for (int i = 0; i < listDTO.getConsignerList().size(); i++) {
            consigner += listDTO.getConsignerList().get(i).getName() + "(" + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0; i < listDTO.getRecipientList().size(); i++) {
            recipient += listDTO.getRecipientList().get(i).getName() + "(" + listDTO.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);

        String consignerImage = listDTO.getConsignerImage();
        // A null or empty string hides the grid entirely. Otherwise it is split on commas, so
        // "u1,u2" becomes two thumbnails.
        if (consignerImage != null && !consignerImage.isEmpty()) {
            consignerRecyclerView.setVisibility(View.VISIBLE);
            consignerimgUrls = Arrays.asList(consignerImage.split(","));
            consignerAdapter.setNewInstance(consignerimgUrls);
        } else {
            consignerRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        consignerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes consignerimgUrls because that same list was given to the adapter.
            // It is copied into an ArrayList because Arrays.asList returns a fixed-size list of
            // another type.
            CommonUtils.showImagesBrowser(ConfirmReceiptActivity.this, position, new ArrayList<>(consignerimgUrls), (ImageView) view);
        });
    }

    @Override
    public void setHandler() {
    }

    /**
     * Bound through the generated binding class: ibLeft closes the page and llSave opens the
     * receipt dialog.
     */
    @OnClick({R.id.ibLeft, R.id.llSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.llSave:
                showReceiptDialog();
                break;
        }
    }

    /**
     * Submits the receipt. files is null unless this submission's photos were uploaded.
     * On success the activity closes; on failure the server message is shown and the user can try
     * again.
     */
    private void confirmReceipt() {
        ShipperIssueForm form = new ShipperIssueForm();
        form.setOrderCode(orderCode);
        form.setEmptyNumber(emptyNumber);
        form.setFiles(files);
        form.setNumber(number);
        form.setTotalNumber(totalNumber);
        // The form carries the three dialog values, files and the order code; the common map and
        // token go with it as separate arguments.
        RxHttp.getInstance().getSyncServer().recipient(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity sussessEntity) {
                        ToastUtils.showLong(R.string.successful_receipt);
                        receiptDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // The dialog stays open, so the user can edit the values and confirm
                        // again.
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    private void showReceiptDialog() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        Dialog dialog = new Dialog(ConfirmReceiptActivity.this, R.style.dialog);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The int cast truncates: a 1920-pixel-high display gives 1536.
        screenHeight = (int) (display.getHeight() * 0.8);

        receiptDialog = new XXDialog(ConfirmReceiptActivity.this, R.layout.dialog_confirm_receipt) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                EditText etEmptyNumber = holder.getView(R.id.etEmptyNumber);
                EditText etTotalNumber = holder.getView(R.id.etTotalNumber);
                EditText etNumber = holder.getView(R.id.etNumber);
                pickerView = holder.getView(R.id.picker_view);
                tvTitle.setText(R.string.confirm_receipt);
                etEmptyNumber.setText(emptyNumber);
                etTotalNumber.setText(totalNumber);
                etNumber.setText(number);
                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fields are overwritten before validation, so even a rejected attempt
                        // changes what confirmReceipt would send and what the next dialog shows.
                        emptyNumber = etEmptyNumber.getText().toString();
                        totalNumber = etTotalNumber.getText().toString();
                        number = etNumber.getText().toString();
                        // Checked in the order empty, total, number. The first value that is blank
                        // or whitespace-only shows its own message and stops the submission.
                        if (StringUtils.isTrimEmpty(emptyNumber)) {
                            ToastUtils.showLong(R.string.please_enter_empty_vehicle_weight);
                            return;
                        }
                        if (StringUtils.isTrimEmpty(totalNumber)) {
                            ToastUtils.showLong(R.string.please_enter_cart);
                            return;
                        }
                        if (StringUtils.isTrimEmpty(number)) {
                            ToastUtils.showLong(R.string.please_enter_total);
                            return;
                        }
                        fileImg();
                    }
                });
                // Must follow the pickerView assignment above, since initImagePickerView
                // configures that view.
                initImagePickerView();
            }
        }
                .fromBottom()
                .backgroundLight(0.2)
                .setWidthAndHeight(screenWidth, screenHeight)
                .setCanceledOnTouchOutside(true)
                .showDialog();
    }

    private void initImagePickerView() {
        pickerView.setImageLoaderInterface(new ImageLoader() {
            @Override
            public void displayImage(Context context, String imagePath, ImageView imageView) {
                //用自己的方式加载
                Utils.showImg(context, imagePath, imageView);
            }

            @Override
            public void displayImage(Context context, Integer imageResId, ImageView imageView) {
                //用自己的方式加载
                imageView.setImageResource(imageResId);
            }
        });

        // Hands over the activity's own imageList, so the picker starts with the photos picked in
        // earlier dialog sessions.
        pickerView.setNewData(imageList);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void delOnClickListener(int pos, int remainNum, View v) {
                //删除某一个item
                imageList.remove(pos);
                if (imageList != null) {
                    imageList.size();
                }
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> list, int pos, int remainNum, View v) {
                // The browser takes plain URL strings, so each picker bean is reduced to its URL,
                // keeping the list order so that pos still matches.
                ArrayList<String> goodsImgUrlList = new ArrayList<>();
                for (ImageShowPickerBean imageShowPickerBean : list) {
                    goodsImgUrlList.add(imageShowPickerBean.getImageShowPickerUrl());
                }
                CommonUtils.showImagesBrowser(ConfirmReceiptActivity.this, pos, goodsImgUrlList, (ImageView) v);
            }

            @Override
            public void addOnClickListener(int addCount, View v) {
                // The selection cap is 9 minus the photos already held: with 3 picked, up to 6
                // more are allowed.
                PictureSelectorUtil.showSingleCamera(ConfirmReceiptActivity.this, 9 - imageList.size(), true);
            }
        });
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1 are handled; a cancelled pick changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://返回图片数据
                    pickerView.setVisibility(View.VISIBLE);
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker is made visible before this check, so an empty result still shows
                    // it.
                    if (Utils.isListEmpty(selectList)) return;
                    List<Images> images = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        // Each compressed path becomes two separate Images objects, one for the
                        // picker's display and one in imageList for the later upload.
                        images.add(new Images(localMedia.getCompressPath()));
                        imageList.add(new Images(localMedia.getCompressPath()));
                    }
                    pickerView.addData(images);
                    break;
            }
        }
    }


    private void fileImg() {
        if (!Utils.isListEmpty(imageList)) {
            // All photos go into one multipart request, and LinkedHashMap keeps them in pick
            // order. Photos with the same file name share a key, so only the last of them is kept.
            Map<String, RequestBody> params = new LinkedHashMap<>();
            for (Images images : imageList) {
                LogUtils.e(images);
                File file = new File(images.getImageShowPickerUrl());
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // Embeds the file name in the part key, so the key "file\";filename=\"a.jpg"
                // produces the header name="file";filename="a.jpg".
                params.put("file\";filename=\"" + file.getName(), requestFile);
            }
            RxHttp.getInstance().getUpLoadSyncServer()
                    .upLoadFiles(params)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .subscribe(new ProgressObserverResult<List<String>>(this, true) {
                        @Override
                        public void onSuccess(Response<List<String>> response) {
                            List<String> url = response.getUrl();
                            // The returned URLs are joined with commas, so ["u1","u2"] becomes
                            // "u1,u2".
                            files = TextUtils.join(",", url);
                            LogUtils.e(files);
                            confirmReceipt();
                            SnackbarUtils.dismiss();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // confirmReceipt is not called, so the dialog stays open and the user
                            // can retry the upload.
                            toast(errorMsg);
                        }
                    });
        } else {
            files = null;// 照片都删了：不再带上次上传的地址
            confirmReceipt();
        }
    }
}

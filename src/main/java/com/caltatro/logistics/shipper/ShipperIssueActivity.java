/*
 * Shows the details of one shipper order passed in through the intent and lets the user record its
 * outbound delivery. initMember reads the serializable "listDTO" extra, and setData copies its
 * fields into the bound text views. Tapping llSave opens a bottom dialog that collects three
 * weight strings and photos. Its confirm button validates the inputs, then fileImg uploads every
 * picked photo, and only after that upload succeeds does outGoods send the order code, the weights
 * and the comma-joined file URLs. Picked photos arrive through onActivityResult and live in
 * imageList, which both the dialog's picker view and the upload read; a successful submission
 * dismisses issueDialog and then finishes the activity.
 */
package com.caltatro.logistics.shipper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.PictureSelectorUtil;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShipperIssueActivity extends BaseActivity {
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
    /**
     * The order shown on this screen; it is replaced by the intent extra in initMember and read by
     * setData.
     */
    private ShipperOrderListEntity.ListDTO listDTO;
    private String specificationStr="";
    private String orderCode="";
    private String consigner="";
    private String recipient="";
    private String emptyNumber;//空车重量
    private String totalNumber;
    private String number;
    /**
     * A comma-separated list of upload URLs, set by fileImg's success callback just before
     * outGoods sends it.
     */
    private String files;// 图片
    /**
     * Dialog size in pixels, recomputed each time showIssueDialog runs; the height is 80% of the
     * display height, so a 1920 px display gives 1536.
     */
    private int screenWidth;
    private int screenHeight;
    private ImageShowPickerView pickerView;
    /**
     * Photos picked so far. onActivityResult appends to it, the picker's delete callback removes
     * by position, and fileImg uploads every entry; nothing clears it, so it keeps its contents
     * when the dialog is opened again.
     */
    private List<Images> imageList = new ArrayList<>();
    private XXDialog issueDialog;// 出库弹窗，出库成功后先关掉再关页面



    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shipper_issue);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        listDTO = new ShipperOrderListEntity.ListDTO();
        // setData dereferences listDTO right after this line, so the launching intent must carry a
        // "listDTO" extra of this type.
        listDTO = (ShipperOrderListEntity.ListDTO) getIntent().getSerializableExtra("listDTO");
        setData();
    }

    @Override
    public void setListener() {

    }
    /**
     * Both ids are wired through the binding class. llSave only opens the dialog; the actual
     * submission starts later from the dialog's confirm button.
     */
    @OnClick({R.id.ibLeft, R.id.llSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.llSave:
                showIssueDialog();
                break;
        }
    }
    /**
     * Fills the header views and caches orderCode, which is the value outGoods later submits.
     */
    private void setData() {
        orderCode = listDTO.getOrderCode();
        specificationStr = listDTO.getSpecificationStr();
        String price = listDTO.getPrice();
        String priceStr = listDTO.getPriceStr();
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        // Each price label is the priceStr text with the amount appended directly, with no
        // separator between them.
        tvPriceTotal.setText(priceStr+price);
        tvReleaseCode.setText(listDTO.getReleaseCode());
        tvReleaseName.setText(listDTO.getReleaseName());
        tvDescribe.setText(listDTO.getDescribe());
        tvNumber.setText(listDTO.getNumber());
        tvPrice.setText(priceStr+price);
        tvTotal.setText(priceStr+listDTO.getTotal());
        tvMileage.setText(listDTO.getMieage()+"KM");
        tvDname.setText(listDTO.getDname());
        tvPhone.setText(listDTO.getPhone());
        tvSpecification.setText(listDTO.getSpecification()+specificationStr);
        tvLicense.setText(listDTO.getLicense());
        tvOrderCode.setText(listDTO.getOrderCode());
        // Keeps the first 19 characters of the order time; a string shorter than 19 characters
        // makes substring throw StringIndexOutOfBoundsException.
        tvOrderTime.setText(listDTO.getOrderTime().substring(0,19));
        // Both strings are reset before the loops so that people are not appended twice. Each
        // entry becomes "name(phone)" plus a newline, so two consigners give two lines with a
        // trailing newline, and an empty list leaves the view blank.
        consigner="";
        recipient="";
        for (int i = 0;i<listDTO.getConsignerList().size();i++){
            consigner=consigner+
                    listDTO.getConsignerList().get(i).getName()+ "(" + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0;i<listDTO.getRecipientList().size();i++){
            recipient=recipient+
                    listDTO.getRecipientList().get(i).getName()+ "(" + listDTO.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
    }
    /**
     * Sends the outbound record. It must run after fileImg has set files and after showIssueDialog
     * has set issueDialog and the three weight strings, because it reads all of them.
     */
    private void outGoods() {
        ShipperIssueForm form = new ShipperIssueForm();
        form.setOrderCode(orderCode);
        form.setEmptyNumber(emptyNumber);
        form.setFiles(files);
        form.setNumber(number);
        form.setTotalNumber(totalNumber);
        RxHttp.getInstance().getSyncServer().deliveryVO(Utils.getMap(), CommonUtils.getToken(),form)
                .compose(RxSchedulers.<SussessEntity>observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity dto) {
                        ToastUtils.showLong("出库成功");
                        issueDialog.dismiss();
                        ShipperIssueActivity.this.finish();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the dialog stays open with its inputs, so the user can
                        // confirm again, which repeats the photo upload as well.
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    /**
     * Builds and shows the outbound dialog. A new XXDialog is created on every call and stored in
     * issueDialog, replacing the previous reference.
     */
    private void showIssueDialog() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Dialog dialog = new Dialog(this,R.style.dialog);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        dialog.getWindow().getAttributes();
        screenHeight = (int) (windowManager.getDefaultDisplay().getHeight()*0.80);
        issueDialog = new XXDialog(this, R.layout.dialog_confirm_receipt) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = holder.getView(R.id.tvTitle);
                EditText etEmptyNumber = holder.getView(R.id.etEmptyNumber);
                EditText etTotalNumber = holder.getView(R.id.etTotalNumber);
                EditText etNumber = holder.getView(R.id.etNumber);
                pickerView = holder.getView(R.id.picker_view);
                tvTitle.setText(R.string.out_of_the_warehouse);
                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in this order: empty weight, total weight, then number. The
                        // first blank or whitespace-only value shows its own toast and stops, so
                        // nothing is uploaded until all three are filled; the values are kept as
                        // raw strings and are never parsed as numbers.
                        emptyNumber = etEmptyNumber.getText().toString();
                        totalNumber = etTotalNumber.getText().toString();
                        number = etNumber.getText().toString();
                        if (StringUtils.isTrimEmpty(emptyNumber)){
                            ToastUtils.showLong(R.string.please_enter_empty_vehicle_weight);
                            return;
                        }
                        if (StringUtils.isTrimEmpty(totalNumber)){
                            ToastUtils.showLong(R.string.please_enter_cart);
                            return;
                        }
                        if (StringUtils.isTrimEmpty(number)){
                            ToastUtils.showLong(R.string.please_enter_total);
                            return;
                        }
                        // Starts the upload; outGoods is reached only from the upload's success
                        // callback.
                        fileImg();
                    }
                });
                initImagePickerView();
            }
        }.fromBottom()
                .backgroundLight(0.2)
                .setWidthAndHeight(screenWidth, screenHeight)
                .setCanceledOnTouchOutside(true)
                .showDialog();
    }
    /**
     * Hooks the picker to imageList. URL images load through Utils.showImg, and drawable ids are
     * set directly on the view.
     */
    private void initImagePickerView() {
        pickerView.setImageLoaderInterface(new ImageLoader() {
            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                Utils.showImg(context,url,imageView);
            }

            @Override
            public void displayImage(Context context, Integer drawableId, ImageView imageView) {
                imageView.setImageResource(drawableId);
            }
        });
        pickerView.setNewData(imageList);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int needAddCount, View v) {
                // Caps the total at 9 photos: with 3 already held, the selector is asked for 6
                // more.
                PictureSelectorUtil.showSingleCamera(ShipperIssueActivity.this,9-imageList.size(),true);
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBeanList, int position, int needAddCount, View v) {
                // Collects every bean's URL in display order so that the browser opens at the
                // tapped position among them.
                ArrayList<String> list = new ArrayList<>();
                for (ImageShowPickerBean bean:imageShowPickerBeanList) {
                    list.add(bean.getImageShowPickerUrl());
                }
                CommonUtils.showImagesBrowser(ShipperIssueActivity.this,position,list,(ImageView) v);
            }

            // Removes the same position from imageList. This relies on the picker and imageList
            // holding photos in the same order, which holds because onActivityResult appends to
            // both in one loop.
            @Override
            public void delOnClickListener(int position, int needAddCount, View v) {
                //做一些删除的操作
                imageList.remove(position);
                if (imageList!=null){
                    imageList.size();
                }
            }
        });
        pickerView.show();
    }
    /**
     * Uploads every picked photo in one multipart request. With no photos it only shows a toast,
     * and neither the upload nor outGoods runs.
     */
    private void fileImg() {
        if (!Utils.isListEmpty(imageList)){
            Map<String, RequestBody> params = new LinkedHashMap<>();
            for (Images images : imageList) {
                LogUtils.e(images);
                // Each path is the compressed file path recorded in onActivityResult.
                File file = new File(images.getImageShowPickerUrl());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The key places a filename clause after the part name, so a file photo.jpg gives
                // the key file";filename="photo.jpg. Two files with the same name share a key, and
                // the later one replaces the earlier in the map.
                params.put("file" + "\";filename=\"" + file.getName(), requestBody);
            }
            RxHttp.getInstance().getUpLoadSyncServer().upLoadFiles(params)
                    .compose(RxSchedulers.<List<String>>observableIO2Main(ShipperIssueActivity.this))
                    .subscribe(new ProgressObserverResult<List<String>>(ShipperIssueActivity.this, true) {
                        @Override
                        public void onSuccess(Response<List<String>> response) {
                            List<String> url = response.getUrl();
                            // The server URLs are joined with commas, so [a, b] becomes "a,b", and
                            // outGoods is chained only after that value is set.
                            files = TextUtils.join(",",url);
                            LogUtils.e(files);
                            outGoods();
                            SnackbarUtils.dismiss();
                        }
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // On failure, files keeps any earlier value and outGoods is not
                            // called.
                            toast(errorMsg);
                        }
                    });
        }else {
            ToastUtils.showLong("请选择照片");

        }
    }
    /**
     * Handles only RESULT_OK with request code 1. Each selected item's compressed path goes both
     * to imageList and to a separate list handed to the picker, so the two grow by the same count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                pickerView.setVisibility(View.VISIBLE);
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // An empty or missing selection returns after the picker has been made visible,
                // leaving imageList unchanged.
                if (Utils.isListEmpty(medias)) {
                    return;
                }
                ArrayList<Images> imageShowPickerBeens= new ArrayList<>();
                for (LocalMedia media : medias) {
                    imageShowPickerBeens.add(new Images(media.getCompressPath()));imageList.add(new Images(media.getCompressPath()));
                }
                pickerView.addData(imageShowPickerBeens);
            }
        }
    }
}

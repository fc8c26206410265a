/*
 * Shows one driver order's details on a screen whose visible sections depend on the "type" passed
 * in the launching Intent, and lets the driver cancel or confirm that order. initMember reads the
 * order and type from the Intent, shows or hides layout blocks for types "1" to "4", builds two
 * three-column image grids and then calls setData to fill every text view and grid from the order.
 * setListener opens an image browser when a grid thumbnail is tapped. The bottom button sends
 * either a cancel request or a confirm request using the orderCode saved by setData, and the
 * screen closes after the server reports success.
 */
package com.caltatro.logistics.driver;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverOrderEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.DriverConfirmedForm;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DriverOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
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
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverPhone)
    TextView tvDriverPhone;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvPriceStr)
    TextView tvPriceStr;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;
    @BindView(R.id.tvRecipientPhone)
    TextView tvRecipientPhone;
    @BindView(R.id.tvRecipientEmptyNumber)
    TextView tvRecipientEmptyNumber;
    @BindView(R.id.tvRecipientNumber)
    TextView tvRecipientNumber;
    @BindView(R.id.tvRecipientTotalNumber)
    TextView tvRecipientTotalNumber;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tvGoodsTime)
    TextView tvGoodsTime;
    @BindView(R.id.ConsignerRecyclerView)
    RecyclerView consignerRecyclerView;
    @BindView(R.id.RecipientRecyclerView)
    RecyclerView recipientRecyclerView;
    @BindView(R.id.tvConfirmTime)
    TextView tvConfirmTime;
    @BindView(R.id.tvReleaseTotal)
    TextView tvReleaseTotal;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
    @BindView(R.id.tvEndName)
    TextView tvEndName;
    @BindView(R.id.llOutboundVoucher)
    LinearLayout llOutboundVoucher;
    @BindView(R.id.llDriverInformation)
    LinearLayout llDriverInformation;
    @BindView(R.id.llReceiving)
    LinearLayout llReceiving;
    @BindView(R.id.llOrderInfo)
    LinearLayout llOrderInfo;
    @BindView(R.id.llOutboundTime)
    LinearLayout llOutboundTime;
    @BindView(R.id.llReleaseTotal)
    LinearLayout llReleaseTotal;
    @BindView(R.id.llCompletionTime)
    LinearLayout llCompletionTime;
    @BindView(R.id.llConfirmTime)
    LinearLayout llConfirmTime;

    /**
     * Both grid adapters are created in initMember, so setListener must run after it or these
     * fields are still null when listeners are attached.
     */
    private ApplicationImageAdapter consignerAdapter;
    private ApplicationImageAdapter recipientAdapter;
    /**
     * Replaced by the Intent's "type" extra in initMember; onClick later reads it to pick between
     * cancel and confirm.
     */
    private String type = "1";
    private DriverOrderEntity.ListDTO order;
    /**
     * Filled by setData from the order; cancelOrder and confirm send this value, so a click before
     * setData has run would send an empty code.
     */
    private String orderCode = "";
    private String consigner = "";
    private String recipient = "";
    private String price = "";
    private String priceStr;
    private String orderTime = "";
    private String specificationStr = "";
    private String deliveryTime = "";
    private String confirmTime = "";
    private String goodsTime = "";
    /**
     * Start empty and are replaced in setData by lists split from the order's comma-separated
     * image strings; the click listeners read whichever list is current at tap time.
     */
    private List<String> consignerimgUrls = new ArrayList<>();
    private List<String> recipientimgUrls = new ArrayList<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_driver_order_details);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        // The layout params are cast to RelativeLayout.LayoutParams, so the ScrollView's parent in
        // the layout must be a RelativeLayout or the cast throws ClassCastException.
        ScrollView scrollView=findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        order = new DriverOrderEntity.ListDTO();
        Intent intent = getIntent();
        // The caller must put a serialized DriverOrderEntity.ListDTO under "listDTO"; setData
        // dereferences it without a null check.
        order = (DriverOrderEntity.ListDTO) intent.getSerializableExtra("listDTO");
        type = intent.getStringExtra("type");
        // Switching on a String calls hashCode, so a missing "type" extra throws
        // NullPointerException here. Any other value matches no case, leaving every section with
        // its layout-defined visibility and the button with its default label.
        switch (type){
            case "1" :
                llOutboundVoucher.setVisibility(View.GONE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.GONE);
                llCompletionTime.setVisibility(View.GONE);
                llConfirmTime.setVisibility(View.GONE);
                llSave.setVisibility(View.VISIBLE);
                llReleaseTotal.setVisibility(View.GONE);
                // Only type "1" labels the button as cancel; onClick maps the same type to
                // cancelOrder, and every other type to confirm.
                tvSave.setText(R.string.cancel_orders);
                break;
            case "2":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.GONE);
                llConfirmTime.setVisibility(View.GONE);
                llSave.setVisibility(View.VISIBLE);
                llReleaseTotal.setVisibility(View.GONE);
                tvSave.setText(R.string.finish);
                break;
            case "3":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.VISIBLE);
                llConfirmTime.setVisibility(View.GONE);
                llSave.setVisibility(View.GONE);
                llReleaseTotal.setVisibility(View.GONE);
                // Types "3" and "4" hide the bottom button bar, and these margins (in pixels: 230
                // top, 50 bottom) reposition the scroll area; the params object is reapplied so
                // the change takes effect.
                layoutParams.setMargins(0, 230, 0, 50);
                scrollView.setLayoutParams(layoutParams);
                break;
            case "4":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.VISIBLE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.VISIBLE);
                llConfirmTime.setVisibility(View.VISIBLE);
                llReleaseTotal.setVisibility(View.VISIBLE);
                llSave.setVisibility(View.GONE);
                layoutParams.setMargins(0, 230, 0, 50);
                scrollView.setLayoutParams(layoutParams);
                break;
        }


        // Consigner photos are shown three per row; the adapter starts with an empty list and gets
        // real URLs only when setData finds a non-empty image string.
        final GridLayoutManager consignerLayoutManager = new GridLayoutManager(this, 3);
        consignerRecyclerView.setLayoutManager(consignerLayoutManager);
        consignerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        consignerAdapter = new ApplicationImageAdapter(new ArrayList<>());
        consignerRecyclerView.setAdapter(consignerAdapter);
        // Registering only R.id.image means child clicks fire just for the thumbnail view, which
        // is why the listener can cast the clicked view to ImageView.
        consignerAdapter.addChildClickViewIds(R.id.image);


        // Same three-column setup as the consigner grid, but for recipient photos.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recipientRecyclerView.setLayoutManager(layoutManager);
        recipientRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recipientAdapter = new ApplicationImageAdapter(new ArrayList<>());
        recipientRecyclerView.setAdapter(recipientAdapter);
        recipientAdapter.addChildClickViewIds(R.id.image);

        // Called last so that every bound view and both adapters exist before data is written into
        // them.
        setData();
    }

    @Override
    public void setListener() {
        consignerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Copies the current URL list into a new ArrayList; position indexes this copy,
                // which matches the adapter because both were given the same list in setData.
                ArrayList<String> urls =new ArrayList<>(consignerimgUrls);
                CommonUtils.showImagesBrowser(DriverOrderDetailsActivity.this,position,urls, (ImageView) view);
            }
        });

        recipientAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Same copy-and-open flow as the consigner grid, using the recipient URL list.
                ArrayList<String> urls =new ArrayList<>(recipientimgUrls);
                CommonUtils.showImagesBrowser(DriverOrderDetailsActivity.this,position,urls, (ImageView) view);
            }
        });
    }

    @Override
    public void setHandler() {

    }

    @OnClick({R.id.ibLeft, R.id.llSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            // The save bar is visible only for types "1" and "2" (or an unmatched type whose
            // layout leaves it visible), so only those states can reach these requests.
            case R.id.llSave:
                if (type.equals("1")){
                    cancelOrder(orderCode);
                }else {
                    confirm();
                }
                break;
            default:
        }
    }

    private void cancelOrder(String orderCode){
        // Sends the shared request map, the stored token and the order code; compose moves the
        // network work off the main thread and delivers results back on it.
        RxHttp.getInstance().getSyncServer().cancelOrder(Utils.getMap(),CommonUtils.getToken(),orderCode)
                .compose(RxSchedulers.observableIO2Main(DriverOrderDetailsActivity.this))
                .subscribe(new ProgressObserver<SussessEntity>(DriverOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        ToastUtils.showLong(R.string.cancel_succeeded);
                        DriverOrderDetailsActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // The server or error message is both logged and shown to the user as a
                        // long toast.
                        Log.e("grage", msg);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    private void confirm(){
        // The confirm request carries only the order code in the form body.
        DriverConfirmedForm form= new DriverConfirmedForm();
        form.setOrderCode(orderCode);
        RxHttp.getInstance().getSyncServer().uponConfirmed(Utils.getMap(),CommonUtils.getToken(),form)
                .compose(RxSchedulers.observableIO2Main(DriverOrderDetailsActivity.this))
                .subscribe(new ProgressObserver<SussessEntity>(DriverOrderDetailsActivity.this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        ToastUtils.showLong(R.string.submitted_successfully);
                        DriverOrderDetailsActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        Log.e("grage", msg);
                        ToastUtils.showLong(msg);
                    }
                });
    }

    private void setData() {
        // Copies values into fields that onClick and the price labels reuse, so this must run
        // before any button press.
        orderCode = order.getOrderCode();
        price = order.getPrice();
        priceStr = order.getPriceStr();
        specificationStr = order.getSpecificationStr();
        String consignerUnitStr = order.getConsignerUnitStr();
        String recipientUnitStr = order.getRecipientUnitStr();
        tvReleaseName.setText(order.getReleaseName());
        tvReleaseCode.setText(order.getReleaseCode());
        tvMileage.setText(order.getMieage()+"KM");
        tvPostAddress.setText(order.getPostAddress());
        tvPutAddress.setText(order.getPutAddress());
        // The price prefix is placed before the amount, e.g. prefix "X" and price "120" display as
        // "X120"; the same prefix is reused for the release and order totals.
        tvPrice.setText(priceStr + price);
        tvDescribe.setText(order.getDescribe());
        tvConsignerName.setText(order.getConsignerName());
        tvConsignerPhone.setText(order.getConsignerPhone());
        // Each consigner and recipient count gets the unit string of its own side appended, e.g.
        // count 5 with unit "u" shows "5u".
        tvConsignerEmptyNumber.setText(order.getConsignerEmptyNumber() + consignerUnitStr);
        tvConsignerTotalNumber.setText(order.getConsignerTotalNumber() + consignerUnitStr);
        tvConsignerNumber.setText(order.getConsignerNumber() + consignerUnitStr);
        tvDriverName.setText(order.getDriverName());
        tvDriverPhone.setText(order.getDriverPhone());
        tvSpecifications.setText(order.getSpecification() + specificationStr);
        tvSpecification.setText(order.getNumber());
        tvPriceStr.setText(priceStr + price);
        tvTotal.setText(priceStr + order.getReleaseTotal());
        tvLicense.setText(order.getLicense());
        tvRecipientName.setText(order.getRecipientName());
        tvRecipientPhone.setText(order.getRecipientPhone());
        tvRecipientEmptyNumber.setText(order.getRecipientEmptyNumber() + recipientUnitStr);
        tvRecipientTotalNumber.setText(order.getRecipientTotalNumber() + recipientUnitStr);
        tvRecipientNumber.setText(order.getRecipientNumber() + recipientUnitStr);
        tvOrderCode.setText(order.getOrderCode());
        tvReleaseTotal.setText(priceStr + order.getOrderTotal());
        orderTime = order.getOrderTime();
        deliveryTime = order.getDeliveryTime();
        confirmTime = order.getConfirmTime();
        goodsTime = order.getGoodsTime();
        // Blank or null timestamps show as empty text; a non-blank value is cut to its first 19
        // characters, so any non-blank time shorter than 19 characters throws
        // StringIndexOutOfBoundsException.
        if (StringUtils.isTrimEmpty(orderTime)) {
            tvOrderTime.setText("");
        }else {
            tvOrderTime.setText(orderTime.substring(0,19));
        }
        if (StringUtils.isTrimEmpty(deliveryTime)) {
            tvDeliveryTime.setText("");
        }else {
            tvDeliveryTime.setText(deliveryTime.substring(0,19));
        }
        if (StringUtils.isTrimEmpty(confirmTime)) {
            tvConfirmTime.setText("");
        }else {
            tvConfirmTime.setText(confirmTime.substring(0,19));
        }
        if (StringUtils.isTrimEmpty(goodsTime)) {
            tvGoodsTime.setText("");
        }else {
            tvGoodsTime.setText(goodsTime.substring(0,19));
        }
        // Reset before the loops so the text is rebuilt from the order alone rather than appended
        // to a previous value.
        consigner = "";
        recipient = "";
        // Builds one "name(phone)" line per consigner, each ending in a newline, e.g. two entries
        // give "A(1)\nB(2)\n"; an empty list leaves the text empty, and a null list throws
        // NullPointerException.
        for (int i = 0; i < order.getConsignerList().size(); i++) {
            consigner += order.getConsignerList().get(i).getName() + "(" + order.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0; i < order.getRecipientList().size(); i++) {
            recipient += order.getRecipientList().get(i).getName() + "(" + order.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
        String consignerImage=order.getConsignerImage();
        // No image string hides the grid entirely; otherwise it is shown and filled with the URLs
        // split on commas, e.g. "a,b" gives two thumbnails.
        if (consignerImage == null || consignerImage.isEmpty() ) {
            consignerRecyclerView.setVisibility(View.GONE);
        } else {
            consignerRecyclerView.setVisibility(View.VISIBLE);
            // Arrays.asList returns a fixed-size list backed by the split array; split drops
            // trailing empty pieces, so a string of only commas gives a visible grid with no
            // items.
            consignerimgUrls = Arrays.asList(consignerImage.split(","));
            consignerAdapter.setNewInstance(consignerimgUrls);
        }
        String recipientImage=order.getRecipientImage();
        // Recipient images follow the same rules as consigner images: hidden when null or empty,
        // otherwise split on commas and handed to the recipient adapter.
        if (recipientImage == null || recipientImage.isEmpty() ) {
            recipientRecyclerView.setVisibility(View.GONE);
        } else {
            recipientRecyclerView.setVisibility(View.VISIBLE);
            recipientimgUrls = Arrays.asList(recipientImage.split(","));
            recipientAdapter.setNewInstance(recipientimgUrls);
        }
    }

}

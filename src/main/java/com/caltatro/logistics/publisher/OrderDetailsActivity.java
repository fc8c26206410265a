/*
 * Shows the details of one order. initMember reads an order code and a stage type from the
 * launching Intent, and the type decides which layout sections are shown. It then builds two
 * three-column image grids and requests the order by code. onSuccess fills each bound text view
 * from the returned ReceiveOrderEntity and splits the comma-separated image strings into URL
 * lists. The grids display those lists, and the click listeners in setListener open them in an
 * image browser. setListener uses the adapters created in initMember, so initMember has to run
 * before it.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.caltatro.logistics.entity.ReceiveOrderEntity;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tvEndName)
    TextView tvEndName;
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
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
    @BindView(R.id.RecipientRecyclerView)
    RecyclerView recipientRecyclerView;
    @BindView(R.id.ConsignerRecyclerView)
    RecyclerView consignerRecyclerView;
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
    @BindView(R.id.tvRecipientTotalNumber)
    TextView tvRecipientTotalNumber;
    @BindView(R.id.tvRecipientNumber)
    TextView tvRecipientNumber;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvReleaseTotal)
    TextView tvReleaseTotal;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tvConfirmTime)
    TextView tvConfirmTime;
    @BindView(R.id.tvGoodsTime)
    TextView tvGoodsTime;
    @BindView(R.id.llOutboundVoucher)
    LinearLayout llOutboundVoucher;
    @BindView(R.id.llDriverInformation)
    LinearLayout llDriverInformation;
    @BindView(R.id.llReceiving)
    LinearLayout llReceiving;
    @BindView(R.id.llOutboundTime)
    LinearLayout llOutboundTime;
    @BindView(R.id.llCompletionTime)
    LinearLayout llCompletionTime;
    @BindView(R.id.llConfirmTime)
    LinearLayout llConfirmTime;
    @BindView(R.id.llReleaseTotal)
    LinearLayout llReleaseTotal;
    @BindView(R.id.llOrderInfo)
    LinearLayout llOrderInfo;

    /**
     * Both adapters are created in initMember and stay null until then. setListener dereferences
     * them.
     */
    private ApplicationImageAdapter consignerAdapter;
    private ApplicationImageAdapter recipientAdapter;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;

    /**
     * The value is "1" to "4" and picks the set of visible sections. initMember replaces this
     * default with the Intent extra.
     */
    private String type = "1";
    private String orderCode = "";
    /**
     * onSuccess rebuilds consigner and recipient as one "name(phone)" line per contact, then shows
     * them in tvStartingName and tvEndName.
     */
    private String consigner = "";
    private String recipient = "";
    /**
     * This unit is appended to the consigner weights as well as the recipient weights.
     */
    private String recipientUnitStr = "";//重量单位
    private String priceUnitStr = "";//价格单位

    /**
     * These lists hold the image URLs from the last successful load and are empty before it. Each
     * click listener reads its list at tap time, so it always sees the current one.
     */
    private List<String> consignerimgUrls = new ArrayList<>();
    private List<String> recipientimgUrls = new ArrayList<>();

    @Override
    public void setLayout() {
        // The content view has to be set before any bound view is used, because initMember touches
        // those views immediately.
        setContentView(R.layout.activity_order_details);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        // The caller must pass a "type" extra. If it is missing, getStringExtra returns null and
        // the String switch below throws NullPointerException. A value outside "1" to "4" matches
        // no case and leaves the layout's own visibilities.
        type = intent.getStringExtra("type");
        orderCode = intent.getStringExtra("orderCode");
        // Each later stage shows more: "1" shows driver information only, and "2" adds the
        // outbound voucher and outbound time. "3" adds completion time, and "4" shows every
        // section.
        switch (type) {
            case "1":
                llOutboundVoucher.setVisibility(View.GONE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.GONE);
                llCompletionTime.setVisibility(View.GONE);
                llConfirmTime.setVisibility(View.GONE);
                llReleaseTotal.setVisibility(View.GONE);
                break;
            case "2":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.GONE);
                llConfirmTime.setVisibility(View.GONE);
                llReleaseTotal.setVisibility(View.GONE);
                break;
            case "3":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                llReceiving.setVisibility(View.GONE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.VISIBLE);
                llConfirmTime.setVisibility(View.GONE);
                llReleaseTotal.setVisibility(View.GONE);
                break;
            case "4":
                llOutboundVoucher.setVisibility(View.VISIBLE);
                llDriverInformation.setVisibility(View.VISIBLE);
                // Receiving, confirm time and release total become visible only in case "4".
                llReceiving.setVisibility(View.VISIBLE);
                llOutboundTime.setVisibility(View.VISIBLE);
                llCompletionTime.setVisibility(View.VISIBLE);
                llConfirmTime.setVisibility(View.VISIBLE);
                llReleaseTotal.setVisibility(View.VISIBLE);
                break;
        }
        // The grid lays out three images per row, so five URLs fill one full row and two cells of
        // a second.
        GridLayoutManager consignerLayoutManager = new GridLayoutManager(this, 3);
        consignerRecyclerView.setLayoutManager(consignerLayoutManager);
        consignerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        consignerAdapter = new ApplicationImageAdapter(new ArrayList<>());
        // Registering the image view id makes the adapter report taps on it to the
        // OnItemChildClickListener set in setListener. Without it, tapping a picture does nothing.
        consignerAdapter.addChildClickViewIds(R.id.image);
        consignerRecyclerView.setAdapter(consignerAdapter);


        GridLayoutManager recipientLayoutManager = new GridLayoutManager(this, 3);
        recipientRecyclerView.setLayoutManager(recipientLayoutManager);
        recipientRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recipientAdapter = new ApplicationImageAdapter(new ArrayList<>());
        recipientRecyclerView.setAdapter(recipientAdapter);
        recipientAdapter.addChildClickViewIds(R.id.image);

        // The request is sent last, after both adapters exist, because onSuccess writes URL lists
        // into them.
        getData();
    }


    @Override
    public void setListener() {
        // This must run after initMember; otherwise consignerAdapter is null here and the call
        // throws.
        consignerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The copy gives the browser an ArrayList with the same URLs. position indexes the
                // list the adapter was filled from, so the tapped cell maps to the same URL.
                ArrayList<String> url = new ArrayList<>(consignerimgUrls);
                CommonUtils.showImagesBrowser(OrderDetailsActivity.this, position, url, (ImageView) view);
            }
        });
        recipientAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the same flow as the consigner grid, using recipientimgUrls and
                // recipientAdapter.
                ArrayList<String> url = new ArrayList<>(recipientimgUrls);
                CommonUtils.showImagesBrowser(OrderDetailsActivity.this, position, url, (ImageView) view);
            }
        });
    }


    @OnClick(R.id.ibLeft)
    public void onClick(View view) {
        // ibLeft is the only id bound to this handler; the check keeps any other view from closing
        // the screen.
        if (view.getId() == R.id.ibLeft) {
            finish();
        }
    }


    private void getData() {
        // The order is requested by orderCode, sent together with the common map and the login
        // token. The result arrives in the ProgressObserver's onSuccess or onFailure.
        RxHttp.getInstance().getSyncServer().selectByCode(Utils.getMap(), CommonUtils.getToken(),orderCode)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ReceiveOrderEntity>(this) {
                    @Override
                    public void onSuccess(ReceiveOrderEntity receiveOrderEntity) {
                        recipientUnitStr = receiveOrderEntity.getRecipientUnitStr();
                        priceUnitStr = receiveOrderEntity.getPriceUnitStr();
                        String priceStr = receiveOrderEntity.getPriceStr();
                        String price = receiveOrderEntity.getPrice();
                        tvReleaseName.setText(receiveOrderEntity.getReleaseName());
                        tvReleaseCode.setText(receiveOrderEntity.getReleaseCode());
                        tvMileage.setText(receiveOrderEntity.getMileage() + "KM");
                        tvPostAddress.setText(receiveOrderEntity.getPostAddress());//发货地址
                        tvPutAddress.setText(receiveOrderEntity.getPutAddress());//收货地址
                        // The price is shown as priceStr followed by price. tvPriceStr repeats the
                        // same text further down.
                        tvPrice.setText(priceStr + price);
                        tvDescribe.setText(receiveOrderEntity.getDescribe());//描述
                        tvConsignerName.setText(receiveOrderEntity.getConsignerName());//发货人名称
                        tvConsignerPhone.setText(receiveOrderEntity.getConsignerPhone());//发货人手机号码
                        // A blank or null weight shows as an empty string rather than a bare unit.
                        // For example, "12.5" with unit "t" shows "12.5t", while "" shows "".
                        tvConsignerEmptyNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getConsignerEmptyNumber()) ? "" : receiveOrderEntity.getConsignerEmptyNumber() + recipientUnitStr);//发货人空车重量
                        tvConsignerTotalNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getConsignerTotalNumber()) ? "" : receiveOrderEntity.getConsignerTotalNumber() + recipientUnitStr);//发货人装车重量
                        tvConsignerNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getConsignerNumber()) ? "" : receiveOrderEntity.getConsignerNumber() + recipientUnitStr);//发货人总重量
                        tvDriverName.setText(receiveOrderEntity.getDriverName());//司机名称
                        tvDriverPhone.setText(receiveOrderEntity.getDriverPhone());//司机手机号码
                        tvSpecifications.setText(receiveOrderEntity.getSpecification() + receiveOrderEntity.getSpecificationStr());//货品规格
                        tvSpecification.setText(receiveOrderEntity.getNumber());//货品数量
                        tvPriceStr.setText(priceStr + price);//货品价格
                        // The names cross over: tvTotal shows getReleaseTotal, and tvReleaseTotal
                        // shows getOrderTotal. Both use priceStr as the prefix.
                        tvTotal.setText(priceStr + receiveOrderEntity.getReleaseTotal());//货品总金额
                        tvLicense.setText(receiveOrderEntity.getLicense());
                        tvRecipientName.setText(receiveOrderEntity.getRecipientName());
                        tvRecipientPhone.setText(receiveOrderEntity.getRecipientPhone());
                        tvRecipientEmptyNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getRecipientEmptyNumber()) ? "" : receiveOrderEntity.getRecipientEmptyNumber() + recipientUnitStr);
                        tvRecipientTotalNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getRecipientTotalNumber()) ? "" : receiveOrderEntity.getRecipientTotalNumber() + recipientUnitStr);
                        tvRecipientNumber.setText(StringUtils.isEmpty(receiveOrderEntity.getRecipientNumber()) ? "" : receiveOrderEntity.getRecipientNumber() + recipientUnitStr);
                        tvOrderCode.setText(receiveOrderEntity.getOrderCode());
                        tvReleaseTotal.setText(priceStr + receiveOrderEntity.getOrderTotal());
                        tvOrderTime.setText(receiveOrderEntity.getOrderTime());
                        tvDeliveryTime.setText(receiveOrderEntity.getDeliveryTime());
                        tvConfirmTime.setText(receiveOrderEntity.getConfirmTime());
                        tvGoodsTime.setText(receiveOrderEntity.getGoodsTime());
                        // Resetting both strings keeps a repeated load from appending to text left
                        // by an earlier response.
                        consigner = "";
                        recipient = "";
                        for (int i = 0; i < receiveOrderEntity.getConsignerList().size(); i++) {
                            // Contacts A/111 and B/222 give "A(111)\nB(222)\n", with a trailing
                            // newline. The loop calls size() on the list, so the response must
                            // carry a non-null consigner list.
                            consigner += receiveOrderEntity.getConsignerList().get(i).getName() + "(" + receiveOrderEntity.getConsignerList().get(i).getPhone() + ")" + "\n";
                        }
                        for (int i = 0; i < receiveOrderEntity.getRecipientList().size(); i++) {
                            recipient += receiveOrderEntity.getRecipientList().get(i).getName() + "(" + receiveOrderEntity.getRecipientList().get(i).getPhone() + ")" + "\n";
                        }
                        tvStartingName.setText(consigner);//发货列表
                        tvEndName.setText(recipient);//收货列表
                        String consignerImage = receiveOrderEntity.getConsignerImage();
                        // Null or empty means no images, and the whole grid is hidden rather than
                        // shown empty.
                        if (consignerImage != null && !consignerImage.isEmpty()) {
                            consignerRecyclerView.setVisibility(View.VISIBLE);
                            // With "a.jpg,b.jpg" the grid gets two URLs. String.split drops
                            // trailing empty strings, so "a.jpg," yields only "a.jpg".
                            String[] split = consignerImage.split(",");
                            // The field is replaced before the adapter gets the list, so a later
                            // tap reads the same URLs the grid shows.
                            consignerimgUrls = Arrays.asList(split);
                            consignerAdapter.setNewInstance(consignerimgUrls);
                        } else {
                            // In this branch the earlier consignerimgUrls value is left as it is.
                            // The grid is hidden, so it cannot be tapped.
                            consignerRecyclerView.setVisibility(View.GONE);
                        }
                        String recipientImage = receiveOrderEntity.getRecipientImage();
                        // This applies the same rule as the consigner images: a null or empty
                        // string hides the recipient grid.
                        if (recipientImage != null && !recipientImage.isEmpty()) {
                            recipientRecyclerView.setVisibility(View.VISIBLE);
                            String[] split = recipientImage.split(",");
                            recipientimgUrls = Arrays.asList(split);
                            recipientAdapter.setNewInstance(recipientimgUrls);
                        } else {
                            recipientRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }

                });


    }
}

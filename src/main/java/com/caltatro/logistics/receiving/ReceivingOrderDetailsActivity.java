/*
 * Shows the details of one shipping record passed in through the intent extra "listDTO".
 * initMember reads the record, sets up two three-column image grids and then calls setData, which
 * fills each bound text view and loads both grids from comma-separated image strings. setListener
 * attaches click handlers that open an image browser at the tapped picture, and a back button that
 * closes the screen. The adapters are created in initMember, so setListener needs initMember to
 * have run first, and both need the bound views to be in place. imgUrls and recipientimgUrls are
 * shared: setData replaces them, and the click handlers copy them when a picture is tapped.
 */
package com.caltatro.logistics.receiving;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReceivingOrderDetailsActivity extends BaseActivity {

    /**
     * The record being displayed. setData dereferences it throughout, so it must not be null by
     * the time setData runs.
     */
    private ShipperOutboundRecordsEntity.ListDTO listDTO;
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;
    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;
    @BindView(R.id.tvRecipientPhone)
    TextView tvRecipientPhone;
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tvRecipientEmptyNumber)
    TextView tvRecipientEmptyNumber;
    @BindView(R.id.tvRecipientTotalNumber)
    TextView tvRecipientTotalNumber;
    @BindView(R.id.tvRecipientNumber)
    TextView tvRecipientNumber;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvPriceStr)
    TextView tvPriceStr;
    @BindView(R.id.tvEmptyNumber)
    TextView tvEmptyNumber;
    @BindView(R.id.tvTotalNumber)
    TextView tvTotalNumber;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverPhone)
    TextView tvDriverPhone;
    @BindView(R.id.tvSpecifications)
    TextView tvSpecifications;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tvEndName)
    TextView tvEndName;
    /**
     * Built up in setData as one "name(phone)" line per entry of the consigner and recipient
     * lists.
     */
    private String consigner="";
    private String recipient="";
    @BindView(R.id.tvConfirmTime)
    TextView tvConfirmTime;
    @BindView(R.id.tvGoodsTime)
    TextView tvGoodsTime;
    @BindView(R.id.tvConsignerPhone)
    TextView tvConsignerPhone;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvOrderTotal)
    TextView tvOrderTotal;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.RecipientRecyclerView)
    RecyclerView recipientRecyclerView;
    /**
     * adapter drives the consigner image grid (recyclerView) and recipientAdapter drives the
     * recipient grid (recipientRecyclerView).
     */
    private ApplicationImageAdapter adapter;
    private ApplicationImageAdapter recipientAdapter;

    private List<String> imgUrls = new ArrayList<>();  // 图片路径集合
    private List<String> recipientimgUrls = new ArrayList<>();  // 图片路径集合

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_receiving_order_details);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        listDTO = new ShipperOutboundRecordsEntity.ListDTO();

        // getSerializableExtra returns null when the extra is absent, which makes setData throw
        // NullPointerException. This replaces the object created on the line above.
        listDTO = (ShipperOutboundRecordsEntity.ListDTO) getIntent().getSerializableExtra("listDTO");

        // Three columns, so five images lay out as a row of three and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);

        // 添加adapter的子控件点击
        adapter = new ApplicationImageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Registers the image view so the child-click listener set in setListener fires when a
        // picture is tapped.
        adapter.addChildClickViewIds(R.id.image);

        GridLayoutManager recipientLayoutManager = new GridLayoutManager(this, 3);
        recipientRecyclerView.setLayoutManager(recipientLayoutManager);
        DefaultItemAnimator recipientAnimator = new DefaultItemAnimator();
        recipientRecyclerView.setItemAnimator(recipientAnimator);

        // 添加adapter的子控件点击
        recipientAdapter = new ApplicationImageAdapter(new ArrayList<>());
        recipientRecyclerView.setAdapter(recipientAdapter);
        recipientAdapter.addChildClickViewIds(R.id.image);

        // Runs last because it fills the adapters created above.
        setData();
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field at click time, so it sees the list that setData stored. The
                // position matches because that same list was handed to the adapter.
                ArrayList<String> urls = new ArrayList<>(imgUrls);
                switch (view.getId()) {
                    case R.id.image:
                        // 可以通过position拿到当前的数据
                        CommonUtils.showImagesBrowser(ReceivingOrderDetailsActivity.this, position, urls, (ImageView) view);
                        break;
                }
            }
        });
        recipientAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same pattern as the consigner grid, but reads recipientimgUrls so positions
                // match recipientAdapter's data.
                ArrayList<String> urls = new ArrayList<>(recipientimgUrls);
                switch (view.getId()) {
                    case R.id.image:
                        // 可以通过position拿到当前的数据
                        CommonUtils.showImagesBrowser(ReceivingOrderDetailsActivity.this, position, urls, (ImageView) view);
                        break;
                }
            }
        });
        // The title bar is hidden in setLayout, so this button is the on-screen way back.
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every list getter and the order and delivery times must be non-null, or this throws
     * NullPointerException.
     */
    private void setData() {
        tvReleaseName.setText(listDTO.getReleaseName());
        tvReleaseCode.setText(listDTO.getReleaseCode());
        // The unit is appended directly, so a mileage of 12 shows as "12KM".
        tvMileage.setText(listDTO.getMileage()+"KM");
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        // Reset before appending so that a second call to setData does not repeat the earlier
        // lines.
        consigner="";
        recipient="";
        for (int i=0;i<listDTO.getConsignerList().size();i++){
            // Two consigners A/111 and B/222 give "A(111)\nB(222)\n", ending with a newline. An
            // empty list leaves the text empty.
            consigner=consigner+listDTO.getConsignerList().get(i).getName()+"("+listDTO.getConsignerList().get(i).getPhone()+")"+"\n";
        }
        for (int i=0;i<listDTO.getRecipientList().size();i++){
            recipient=recipient+listDTO.getRecipientList().get(i).getName()+"("+listDTO.getRecipientList().get(i).getPhone()+")"+"\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
        tvConsignerName.setText(listDTO.getConsignerName());
        tvRecipientName.setText(listDTO.getRecipientName());
        tvRecipientPhone.setText(listDTO.getRecipientPhone());
        String priceStr = listDTO.getPriceStr();
        String price = listDTO.getPrice();
        String consignerUnitStr = listDTO.getConsignerUnitStr();
        String specificationStr = listDTO.getSpecificationStr();
        // The consigner unit string is also used as the suffix for the recipient quantities, so 5
        // with unit "t" shows as "5t".
        tvRecipientEmptyNumber.setText(listDTO.getRecipientEmptyNumber()+consignerUnitStr);
        tvRecipientTotalNumber.setText(listDTO.getRecipientTotalNumber()+consignerUnitStr);
        tvRecipientNumber.setText(listDTO.getRecipientNumber()+consignerUnitStr);
        // priceStr is the prefix for all four money fields: tvPriceTotal, tvPriceStr, tvTotal and
        // tvOrderTotal.
        tvPriceTotal.setText(priceStr+price);
        tvDescribe.setText(listDTO.getDescribe());
        tvPriceStr.setText(priceStr+price);
        tvConsignerPhone.setText(listDTO.getConsignerPhone());
        tvEmptyNumber.setText(listDTO.getConsignerEmptyNumber()+consignerUnitStr);
        tvTotalNumber.setText(listDTO.getConsignerTotalNumber()+consignerUnitStr);
        tvNumber.setText(listDTO.getConsignerNumber()+consignerUnitStr);
        tvDriverName.setText(listDTO.getDriverName());
        tvDriverPhone.setText(listDTO.getDriverPhone());
        tvTotal.setText(priceStr+listDTO.getReleaseTotal());
        tvSpecifications.setText(listDTO.getSpecification()+specificationStr);
        tvSpecification.setText(listDTO.getNumber());
        tvLicense.setText(listDTO.getLicense());
        tvOrderCode.setText(listDTO.getOrderCode());
        tvOrderTotal.setText(priceStr+listDTO.getOrderTotal());
        // Keeps the first 19 characters. A shorter value throws StringIndexOutOfBoundsException,
        // so each time string must be at least 19 long; an order not yet received or confirmed
        // has no goods or confirm time, which leaves that field blank.
        tvOrderTime.setText(listDTO.getOrderTime().substring(0,19));
        tvDeliveryTime.setText(listDTO.getDeliveryTime().substring(0,19));
        tvGoodsTime.setText(StringUtils.isTrimEmpty(listDTO.getGoodsTime()) ? "" : listDTO.getGoodsTime().substring(0,19));
        tvConfirmTime.setText(StringUtils.isTrimEmpty(listDTO.getConfirmTime()) ? "" : listDTO.getConfirmTime().substring(0,19));
        String consignerImage = listDTO.getConsignerImage();
        // A null or empty string hides the grid with GONE, so it takes no space. imgUrls then
        // keeps its earlier value.
        if (consignerImage != null && !consignerImage.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // split drops trailing empty parts, so "a.jpg,b.jpg," yields [a.jpg, b.jpg]. A leading
            // comma would still yield an empty first entry. The fixed-size list from Arrays.asList
            // is kept in imgUrls and also given to the adapter.
            imgUrls = Arrays.asList(consignerImage.split(","));
            adapter.setNewInstance(imgUrls);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        String recipientImage = listDTO.getRecipientImage();
        if (recipientImage != null && !recipientImage.isEmpty()) {
            recipientRecyclerView.setVisibility(View.VISIBLE);
            // Same splitting as the consigner images, giving one grid cell per comma-separated
            // entry.
            recipientimgUrls = Arrays.asList(recipientImage.split(","));
            recipientAdapter.setNewInstance(recipientimgUrls);
        } else {
            recipientRecyclerView.setVisibility(View.GONE);
        }
    }

}

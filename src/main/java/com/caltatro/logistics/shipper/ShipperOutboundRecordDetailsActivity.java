/*
 * Shows every field of one outbound record, received as a serialized extra, with no network call.
 * initMember reads the record, builds a three-column image grid with an empty adapter, and then
 * calls setData, which writes all the texts and loads the photo URLs. setListener, which needs the
 * adapter created in initMember, opens the image browser when a photo is tapped and closes the
 * screen on back. setData replaces imgUrls, and the tap handler reads it.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.util.ApplicationImageAdapter;
import com.caltatro.logistics.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出库记录详情: one outbound record passed under "listDTO" by ShipperOutboundRecordsActivity. It
 * shows the route, the goods, the outbound weights with their photos (tap to browse) and the
 * driver.
 */
public class ShipperOutboundRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;
    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;//发货人列表
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;//收货人列表
    @BindView(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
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
    @BindView(R.id.tvLicense)
    TextView tvLicense;
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvconsignerName)
    TextView tvconsignerName;//出库人
    @BindView(R.id.tvConsignerPhone)
    TextView tvConsignerPhone;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;
    @BindView(R.id.tvPriceStr)
    TextView tvPriceStr;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;

    /**
     * Read once in initMember. setData reads every field from it, so it must be set before setData
     * runs.
     */
    private ShipperOutboundRecordsEntity.ListDTO listDTO;
    private ApplicationImageAdapter adapter;
    /**
     * Starts empty and is replaced by the split URL list when the record has photos; the tap
     * handler reads whichever list is current.
     */
    private List<String> imgUrls = new ArrayList<>();  // 图片路径集合

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shipper_outbound_record_details);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        listDTO = (ShipperOutboundRecordsEntity.ListDTO) getIntent().getSerializableExtra("listDTO");
        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty so the grid exists before setData decides whether to fill or
        // hide it.
        adapter = new ApplicationImageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only taps on R.id.image reach the child click listener below.
        adapter.addChildClickViewIds(R.id.image);
        // setData comes last here because it fills the adapter created just above.
        setData();
    }

    @Override
    public void setListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 可以通过position拿到当前的数据
            CommonUtils.showImagesBrowser(ShipperOutboundRecordDetailsActivity.this, position, new ArrayList<>(imgUrls), (ImageView) view);
        });
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The lists and the two times must be present; the times are cut to their first 19 characters.
     */
    private void setData() {
        tvReleaseName.setText(listDTO.getReleaseName());
        tvReleaseCode.setText(listDTO.getReleaseCode());
        // For example, "35" gives "35KM", with no space.
        tvMileage.setText(listDTO.getMileage() + "KM");
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        // Each person becomes "name(phone)" plus a newline.
        String consigner = "";
        String recipient = "";
        for (int i = 0; i < listDTO.getConsignerList().size(); i++) {
            consigner = consigner + listDTO.getConsignerList().get(i).getName() + "(" + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0; i < listDTO.getRecipientList().size(); i++) {
            recipient = recipient + listDTO.getRecipientList().get(i).getName() + "(" + listDTO.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvConsignerName.setText(consigner);
        tvRecipientName.setText(recipient);
        String priceStr = listDTO.getPriceStr();
        String price = listDTO.getPrice();
        String consignerUnitStr = listDTO.getConsignerUnitStr();
        // The same currency-first text is written again to tvPriceStr below.
        tvPriceTotal.setText(priceStr + price);
        tvDescribe.setText(listDTO.getDescribe());
        // 出库凭证
        tvconsignerName.setText(listDTO.getConsignerName());
        tvConsignerPhone.setText(listDTO.getConsignerPhone());
        // The three weights share the record's single unit, e.g. "15" and "吨" give "15吨".
        tvEmptyNumber.setText(listDTO.getConsignerEmptyNumber() + consignerUnitStr);
        tvTotalNumber.setText(listDTO.getConsignerTotalNumber() + consignerUnitStr);
        tvNumber.setText(listDTO.getConsignerNumber() + consignerUnitStr);
        // 司机信息
        tvDriverName.setText(listDTO.getDriverName());
        tvDriverPhone.setText(listDTO.getDriverPhone());
        tvLicense.setText(listDTO.getLicense());
        // The specification value and its unit string are joined with nothing between them.
        tvSpecifications.setText(listDTO.getSpecification() + listDTO.getSpecificationStr());
        tvSpecification.setText(listDTO.getNumber());
        tvPriceStr.setText(priceStr + price);
        // The release total also gets the currency sign in front, taken from the same priceStr as
        // the price.
        tvTotal.setText(priceStr + listDTO.getReleaseTotal());
        tvOrderCode.setText(listDTO.getOrderCode());
        // Nineteen characters is the length of a "yyyy-MM-dd HH:mm:ss" stamp, so for text in that
        // form anything after the seconds is dropped.
        tvOrderTime.setText(listDTO.getOrderTime().substring(0, 19));
        tvDeliveryTime.setText(listDTO.getDeliveryTime().substring(0, 19));
        String consignerImage = listDTO.getConsignerImage();
        if (consignerImage != null && !consignerImage.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // The photo field is a comma-separated list; for example, "a.jpg,b.jpg" gives two
            // entries, which fit in one grid row.
            imgUrls = Arrays.asList(consignerImage.split(","));
            adapter.setNewInstance(imgUrls);
        } else {
            // Without photos the grid is hidden and imgUrls stays the empty list from
            // construction, so no tap can reach the browser.
            recyclerView.setVisibility(View.GONE);
        }
    }
}

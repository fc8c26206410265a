/*
 * Binds each shipper list entry to the item_driver_home row layout. Each row shows the release
 * name, time and code, the mileage with a "KM" suffix and both addresses. It also shows the price
 * prefixed by the text Utils.getPriceStr returns for the entry's price unit id, and the consigner
 * and recipient lists as one "name(phone)" line per person. The order view of that layout is
 * hidden for every row.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.util.Utils;

import java.util.List;

public class ShipperListAdapter extends BaseQuickAdapter<ShipperListEntity.ListDTO, BaseViewHolder> {
    /**
     * These view fields are overwritten on each convert call, so they only hold the views of the
     * row bound last.
     */
    private TextView tvReleaseName;
    private TextView tvReleaseTime;
    private TextView tvReleaseCode;
    private TextView tvMileage;
    private TextView tvPostAddress;
    private TextView tvPutAddress;
    private TextView tvPrice;
    private TextView tvOrder;
    private TextView tvStartingName;
    private TextView tvEndName;
    private String consigner="";
    private String recipient="";
    private Integer priceUnitId;

    public ShipperListAdapter(List<ShipperListEntity.ListDTO> data) {
        super(R.layout.item_driver_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperListEntity.ListDTO item) {
        tvReleaseName = helper.getView(R.id.tvReleaseName);
        tvReleaseTime = helper.getView(R.id.tvReleaseTime);
        tvReleaseCode = helper.getView(R.id.tvReleaseCode);
        tvMileage = helper.getView(R.id.tvMileage);
        tvPostAddress = helper.getView(R.id.tvPostAddress);
        tvPutAddress = helper.getView(R.id.tvPutAddress);
        tvPrice = helper.getView(R.id.tvPrice);
        tvOrder = helper.getView(R.id.tvOrder);
        tvOrder.setVisibility(View.GONE);
        tvStartingName = helper.getView(R.id.tvStartingName);
        tvEndName = helper.getView(R.id.tvEndName);

        // Prefixing with "" turns a null name or code into the text "null" instead of passing null
        // to setText.
        tvReleaseName.setText("" + item.getReleaseName());
        tvReleaseTime.setText(item.getReleaseTime());
        tvReleaseCode.setText("" + item.getReleaseCode());
        tvMileage.setText(item.getMileage()+"KM");
        tvPostAddress.setText(item.getPostAddress());
        tvPutAddress.setText(item.getPutAddress());
        priceUnitId = item.getPriceUnitId();
        // String.valueOf turns a null priceUnitId into the string "null", which is then what
        // getPriceStr receives.
        tvPrice.setText(Utils.getPriceStr(String.valueOf(priceUnitId))+item.getPrice());
        // The strings are reset for each row because they are adapter fields; without the reset,
        // each row would append its people to the previous row's.
        consigner="";
        recipient="";
        for (int i = 0;i<item.getConsignerList().size();i++){
            consigner=consigner+
                    item.getConsignerList().get(i).getName()+ "(" + item.getConsignerList().get(i).getPhone() + ")" +  "\n";
        }
        for (int i = 0;i<item.getRecipientList().size();i++){
            recipient=recipient+
                    item.getRecipientList().get(i).getName()+ "(" + item.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvEndName.setText(recipient);
        tvStartingName.setText(consigner);
    }
}

/*
 * Binds each driver-list entry to one row of item_driver_home, filling ten text views on every
 * convert call. The adapter base class calls convert once per row it shows, and each call rewrites
 * the view fields and the two contact buffers, so they only ever hold the row bound most recently.
 */
package com.caltatro.logistics.driver;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverListEntity;
import com.caltatro.logistics.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DriverListEntity.ListDTO, BaseViewHolder> {
    private TextView tvReleaseName, tvReleaseTime, tvReleaseCode, tvMileage, tvPostAddress, tvPutAddress,
            tvPrice, tvOrder, tvStartingName, tvEndName;
    private List<String> consignerList = new ArrayList<>();
    private List<String> recipientList = new ArrayList<>();
    private Integer priceUnitId;
    private String consigner = "";
    private String recipient = "";

    public DriverListAdapter(List<DriverListEntity.ListDTO> data) {
        super(R.layout.item_driver_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverListEntity.ListDTO item) {
        tvReleaseName = holder.getView(R.id.tvReleaseName);
        tvReleaseTime = holder.getView(R.id.tvReleaseTime);
        tvReleaseCode = holder.getView(R.id.tvReleaseCode);
        tvMileage = holder.getView(R.id.tvMileage);
        tvPostAddress = holder.getView(R.id.tvPostAddress);
        tvPutAddress = holder.getView(R.id.tvPutAddress);
        tvPrice = holder.getView(R.id.tvPrice);
        tvOrder = holder.getView(R.id.tvOrder);
        tvStartingName = holder.getView(R.id.tvStartingName);
        tvEndName = holder.getView(R.id.tvEndName);
        // Joining an empty string to the name turns a null name into the text "null" instead of
        // failing.
        tvReleaseName.setText("" + item.getReleaseName());
        // Keeps the first 19 characters of the release time. A shorter value makes substring throw
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        tvReleaseTime.setText(item.getReleaseTime().substring(0,19));
        tvReleaseCode.setText("" + item.getReleaseCode());
        tvMileage.setText(item.getMileage() + "KM");
        tvPostAddress.setText(item.getPostAddress());
        tvPutAddress.setText(item.getPutAddress());
        priceUnitId = item.getPriceUnitId();
        tvPrice.setText(Utils.getPriceStr(String.valueOf(priceUnitId)) + item.getPrice());
        // Both buffers are shared by every row, so they must be reset here; otherwise each row
        // would append its contacts to the previous row's.
        consigner = "";
        recipient = "";
        for (int i = 0; i < item.getConsignerList().size(); i++) {
            // Each contact becomes Name(Phone) plus a newline, so contacts A/111 and B/222 give
            // "A(111)\nB(222)\n" with a trailing newline. An empty list leaves the text blank.
            consigner = consigner + item.getConsignerList().get(i).getName() + "(" + item.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int j = 0; j < item.getRecipientList().size(); j++) {
            recipient = recipient + item.getRecipientList().get(j).getName() + "(" + item.getRecipientList().get(j).getPhone() + ")" + "\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
    }
}

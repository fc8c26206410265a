/*
 * Adapter that fills item_home rows from PublisherListEntity.ListDTO items. convert looks up the
 * row's views on every bind, sets the texts, and builds multi-line sender and receiver strings.
 * The status shared by the whole adapter decides which time each row shows and whether the stock
 * image or the edit, upload and delete bar is visible. setStatus must be called before the rows
 * are bound.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.util.Utils;

import java.util.List;

public class PublisherListAdapter extends BaseQuickAdapter<PublisherListEntity.ListDTO, BaseViewHolder> {

    /**
     * Overwritten on every convert call, so they only ever refer to the views of the row bound
     * last.
     */
    private TextView tvReleaseName, tvReleaseTime, tvReleaseCode,tvMileage,tvPostAddress,tvPrice,tvPutAddress,tvStartingName,tvEndName;
    private String consigner="",recipient="";
    private LinearLayout llEditUploadDelete;
    private ImageView imgStock,imgEdit,imgUpload,imgDelete;

    private Integer priceUnitId;
    /**
     * Must not be null, since convert switches on it; the default empty string matches no case, so
     * visibility stays as the recycled row left it.
     */
    private String status= "";

    public PublisherListAdapter(List<PublisherListEntity.ListDTO> list) {
        super(R.layout.item_home, list);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublisherListEntity.ListDTO item) {
        tvReleaseName = helper.getView(R.id.tvReleaseName);
        tvReleaseTime = helper.getView(R.id.tvReleaseTime);
        tvReleaseCode = helper.getView(R.id.tvReleaseCode);
        tvMileage = helper.getView(R.id.tvMileage);
        tvPostAddress = helper.getView(R.id.tvPostAddress);
        tvPutAddress = helper.getView(R.id.tvPutAddress);
        tvPrice=helper.getView(R.id.tvPrice);
        llEditUploadDelete = helper.getView(R.id.llEditUploadDelete);
        tvStartingName = helper.getView(R.id.tvStartingName);
        tvEndName = helper.getView(R.id.tvEndName);
        //库存状态
        imgStock = helper.getView(R.id.imgStock);
        imgEdit = helper.getView(R.id.imgEdit);
        imgUpload = helper.getView(R.id.imgUpload);
        imgDelete = helper.getView(R.id.imgDelete);

        // Concatenating with an empty string yields text for any value; a null name shows as
        // "null".
        tvReleaseName.setText("" + item.getReleaseName());
        tvReleaseTime.setText(item.getReleaseTime());
        tvReleaseCode.setText("" + item.getReleaseCode());
        // For example, a mileage of 12 shows as "12KM".
        tvMileage.setText(item.getMileage() + "KM");
        tvPostAddress.setText(item.getPostAddress());
        tvPutAddress.setText(item.getPutAddress());
        priceUnitId = item.getPriceUnitId();
        // The unit id is turned into a string for Utils.getPriceStr, and its result is put in
        // front of the price.
        tvPrice.setText(Utils.getPriceStr(String.valueOf(priceUnitId))+ item.getPrice());
        // Reset for each row because these fields are shared; without it, each row's text would
        // keep growing with earlier rows' entries.
        consigner = "";
        recipient = "";
        // Each entry becomes name(phone) plus a newline, so two consigners A and B give
        // "A(1)\nB(2)\n", ending with a newline.
        for(int i = 0; i< item.getConsignerList().size(); i++){
            consigner += item.getConsignerList().get(i).getName()+"(" + item.getConsignerList().get(i).getPhone() + ")\n";
        }
        for(int i = 0; i < item.getRecipientList().size(); i++){
            recipient+= item.getRecipientList().get(i).getName()+"(" + item.getRecipientList().get(i).getPhone() + ")\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
        // Status "0" shows the over time with both extras hidden, "1" shows the create time and
        // the edit bar, and "2" shows the release time and the stock image; any other value
        // changes nothing here.
        switch (status){
            case "0":
                imgStock.setVisibility(View.GONE);
                llEditUploadDelete.setVisibility(View.GONE);
                tvReleaseTime.setText(item.getOverTime());
                break;
            case "1":
                llEditUploadDelete.setVisibility(View.VISIBLE);
                imgStock.setVisibility(View.GONE);
                tvReleaseTime.setText(item.getCreateTime());
                break;
            case "2":
                llEditUploadDelete.setVisibility(View.GONE);
                imgStock.setVisibility(View.VISIBLE);
                tvReleaseTime.setText(item.getReleaseTime());
                break;
        }
    }
}

/*
 * Binds each DriverOrderEntity.ListDTO to an item_driver_orders row. convert fills the row's text
 * views from the item and joins its consigner and recipient lists into multi-line name-and-phone
 * text. It then adjusts the action button and time label according to one adapter-wide status
 * string. The caller sets that status with setStatus, and it applies to every row bound
 * afterwards.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderListAdapter extends BaseQuickAdapter<DriverOrderEntity.ListDTO, BaseViewHolder> {

    /**
     * These view fields point at whichever row convert bound last; they are reassigned at the
     * start of every call and only meaningful inside it.
     */
    private TextView tvReleaseName;
    private TextView tvReleaseTime;
    private TextView tvReleaseCode;
    private TextView tvMileage;
    private TextView tvPostAddress;
    private TextView tvStartingName;
    private TextView tvPutAddress;
    private TextView tvEndName;
    private TextView tvPrice;
    private TextView tvCancelOrder;

    private List<String> consignerList = new ArrayList<>();
    private List<String> recipientList = new ArrayList<>();

    private String consigner = "";
    private String recipient = "";
    /**
     * Adapter-wide order status chosen by the caller; the default empty string matches no case in
     * convert.
     */
    private String status = "";

    private Integer priceUnitId;

    public DriverOrderListAdapter(List<DriverOrderEntity.ListDTO> data) {
        super(R.layout.item_driver_orders, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverOrderEntity.ListDTO item) {
        tvReleaseName = helper.getView(R.id.tvReleaseName);
        tvReleaseTime = helper.getView(R.id.tvReleaseTime);
        tvReleaseCode = helper.getView(R.id.tvReleaseCode);
        tvMileage = helper.getView(R.id.tvMileage);
        tvPostAddress = helper.getView(R.id.tvPostAddress);
        tvPutAddress = helper.getView(R.id.tvPutAddress);
        tvPrice  = helper.getView(R.id.tvPrice);
        tvCancelOrder = helper.getView(R.id.tvCancelOrder);
        tvStartingName = helper.getView(R.id.tvStartingName);
        tvEndName = helper.getView(R.id.tvEndName);


        // Concatenating with an empty string means a null name or code is shown as the text null
        // rather than throwing.
        tvReleaseName.setText(""+item.getReleaseName());
        tvReleaseTime.setText(item.getOrderTime());
        tvReleaseCode.setText(""+item.getReleaseCode());
        // The mileage gets a KM suffix, e.g. 12.5 becomes 12.5KM.
        tvMileage.setText(item.getMieage()+"KM");
        tvPostAddress.setText(item.getPostAddress());
        tvPutAddress.setText(item.getPutAddress());
        tvPrice.setText(item.getPriceStr()+item.getPrice());

        // consigner and recipient are fields that outlive a single call, so they are cleared here;
        // without this each row would repeat the names of every row bound before it.
        consigner = "";
        recipient = "";
        // Each contact adds its name, its phone in parentheses and a line break, so consigners A
        // with 111 and B with 222 give A(111) and B(222) on separate lines; both lists must be
        // non-null.
        for(int i = 0; i < item.getConsignerList().size(); i++){
            consigner  =  consigner + item.getConsignerList().get(i).getName() + "("
                    + item.getConsignerList().get(i).getPhone() + ")\n";
        }
        for(int i = 0; i < item.getRecipientList().size(); i++){
            recipient =  recipient + item.getRecipientList().get(i).getName() + "("
                    + item.getRecipientList().get(i).getPhone() + ")\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);

        // The built text is blank only when the list was empty, since every entry contains
        // parentheses.
        if(StringUtils.isTrimEmpty(consigner)){
            tvStartingName.setText("");
        }else {
            tvStartingName.setText(consigner);
        }
        if(StringUtils.isTrimEmpty(recipient)){
            tvEndName.setText("");
        }else {
            tvEndName.setText(recipient);
        }

        // Switching on a String calls hashCode, so status must not be null; with an unmatched
        // value such as the default empty string, the button keeps whatever text and visibility
        // the row view already had.
        switch (status) {
            case "1":
                tvCancelOrder.setText(R.string.cancel_orders);
                tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvCancelOrder.setText(R.string.finish);
                tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            // Statuses 3 and 4 share this branch: the button is hidden but still takes its space,
            // and the time label shows the goods time in place of the order time set above.
            case "3":
            case "4":
                tvCancelOrder.setVisibility(View.INVISIBLE);
                tvReleaseTime.setText(item.getGoodsTime());
                break;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

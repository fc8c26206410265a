/*
 * Binds each order in the list to a row of item_my_orders: driver, mileage, addresses, price, and
 * the consigner and recipient lists joined into multi-line text. A single status string, set on
 * the whole adapter, picks the label and colours of tvPeopleType for every row.
 */
package com.caltatro.logistics.my;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.InvertoryOrderEntity;
import com.caltatro.logistics.util.Utils;

import java.util.List;

//我的订单的adapter
public class MyOrderAdapter extends BaseQuickAdapter<InvertoryOrderEntity.ListDTO, BaseViewHolder> {
    // Decides which label tvPeopleType shows
    private String status = "";
    /**
     * Rebuilt from scratch for each row in convert; kept as fields only as scratch space.
     */
    private String consigner = "";
    private String recipient = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Overwritten on every convert call, so they refer to the row currently being bound and are
     * not meant to be read elsewhere.
     */
    private TextView tvDriverName, tvDriverPhone, tvMileage, tvStartingName, tvPostAddress, tvPutAddress, tvEndName, tvPrice;
    private TextView tvPeopleType;
    private Integer priceUnitId;
    private List<InvertoryOrderEntity.ListDTO.ConsignerListDTO> consignerList;
    private List<InvertoryOrderEntity.ListDTO.RecipientListDTO> recipientList;

    public MyOrderAdapter(List<InvertoryOrderEntity.ListDTO> data) {
        super(R.layout.item_my_orders, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvertoryOrderEntity.ListDTO bean) {
        tvDriverName = holder.getView(R.id.tvDriverName);
        tvDriverPhone = holder.getView(R.id.tvDriverPhone);
        tvMileage = holder.getView(R.id.tvMileage);
        tvPostAddress = holder.getView(R.id.tvPostAddress);
        tvPutAddress = holder.getView(R.id.tvPutAddress);
        tvPrice = holder.getView(R.id.tvPrice);
        tvStartingName = holder.getView(R.id.tvStartingName);
        tvEndName = holder.getView(R.id.tvEndName);
        tvPeopleType = holder.getView(R.id.tvPeopleType);
        tvDriverName.setText(bean.getDriverName() + "");
        tvDriverPhone.setText(bean.getDriverPhone());
        // For example, a mileage of 12 shows as 12KM.
        tvMileage.setText(bean.getMileage() + "KM");
        tvPostAddress.setText(bean.getPostAddress());
        tvPutAddress.setText(bean.getPutAddress());
        priceUnitId = bean.getPriceUnitId();
        // If priceUnitId is null, String.valueOf yields the text null, which is what getPriceStr
        // then receives.
        tvPrice.setText(Utils.getPriceStr(String.valueOf(priceUnitId)) + bean.getPrice());
        // Reset before the loops; without this, text from the previously bound row would be
        // prepended to this row's names.
        consigner = "";
        recipient = "";
        for (int i = 0; i < bean.getConsignerList().size(); i++) {
            // Each entry ends with a newline, so consigners N1 and N2 give N1(P1)\nN2(P2)\n with a
            // trailing line break.
            consigner = consigner + bean.getConsignerList().get(i).getName() + "(" + bean.getConsignerList().get(i).getPhone() + ")\n";
        }
        for (int i = 0; i < bean.getRecipientList().size(); i++) {
            recipient = recipient + bean.getRecipientList().get(i).getName() + "(" + bean.getRecipientList().get(i).getPhone() + ")\n";
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
        // A null status would throw here; any value other than 1 to 4, including the default empty
        // string, leaves tvPeopleType as the layout or the recycled row last set it.
        switch (status) {
            case "1":
            case "2":
            case "3":
                tvPeopleType.setText(R.string.driver);
                tvPeopleType.setTextColor(getContext().getResources().getColor(R.color.color_font_76DAE6));
                tvPeopleType.setBackground(getContext().getResources().getDrawable(R.drawable.white_blue_bg_14));
                break;
            case "4":
                tvPeopleType.setText(R.string.receiving_part);
                tvPeopleType.setTextColor(getContext().getResources().getColor(R.color.color_font_E69376));
                tvPeopleType.setBackground(getContext().getResources().getDrawable(R.drawable.orange_e69376_bg_14));
                break;
            default:
                break;
        }

    }
}

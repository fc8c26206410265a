package com.caltatro.logistics.shipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOrderListEntity;

import java.util.List;

/**
 * Order rows for the shipper's orders to ship (type "0", ShipperFragment) and the receiving
 * clerk's orders to receive (type "1", ReceivingFragment). The row's llDetailsProgress is the
 * action the screens listen to: 出库 for "0", 确认收货 for "1".
 */
public class ShipperListOrderAdapter extends BaseQuickAdapter<ShipperOrderListEntity.ListDTO, BaseViewHolder> {

    private String type = "0";

    public ShipperListOrderAdapter(List<ShipperOrderListEntity.ListDTO> data) {
        super(R.layout.item_shipper_order, data);
    }

    /**
     * Read on every bind, so rows already on screen change only when bound again.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperOrderListEntity.ListDTO item) {
        helper.setText(R.id.tvReleaseName, "" + item.getReleaseName());
        helper.setText(R.id.tvOrderCode, item.getOrderCode());
        helper.setText(R.id.tvPostAddress, item.getPostAddress());
        helper.setText(R.id.tvPutAddress, item.getPutAddress());
        helper.setText(R.id.tvDriver, item.getDname() + "(" + item.getPhone() + ")");
        helper.setText(R.id.tvLicense, item.getLicense());
        helper.setText(R.id.tvNumber, item.getNumber());
        // The currency sign comes first, e.g. "$" and "12" give "$12".
        helper.setText(R.id.tvPrice, item.getPriceStr() + item.getPrice());
        helper.setText(R.id.tvMileage, item.getMieage() + "KM");
        // Each contact becomes "name(phone)" plus a newline.
        String consigner = "";
        String recipient = "";
        for (int i = 0; i < item.getConsignerList().size(); i++) {
            consigner = consigner + item.getConsignerList().get(i).getName() + "(" + item.getConsignerList().get(i).getPhone() + ")\n";
        }
        for (int i = 0; i < item.getRecipientList().size(); i++) {
            recipient = recipient + item.getRecipientList().get(i).getName() + "(" + item.getRecipientList().get(i).getPhone() + ")\n";
        }
        helper.setText(R.id.tvStartingName, consigner);
        helper.setText(R.id.tvEndName, recipient);
        // "1" (收货) shows when the goods left the warehouse; "0" (出库) when the driver took the order.
        if ("1".equals(type)) {
            helper.setText(R.id.tvOrderTime, item.getDeliveryTime());
            helper.setText(R.id.tvOperate, R.string.confirm_receipt);
        } else {
            helper.setText(R.id.tvOrderTime, item.getOrderTime());
            helper.setText(R.id.tvOperate, R.string.out_of_the_warehouse);
        }
    }
}

/*
 * Fills an item_shipper_outbound_record row from one outbound record using plain text copies and
 * concatenations. It holds no state; click handling belongs to the screens that attach listeners.
 */
package com.caltatro.logistics.shipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;

import java.util.List;

/**
 * Record rows of ShipperOutboundRecordsActivity (出库记录) and ReceivingOrderActivity (收货记录). A tap
 * on llDetailsProgress opens the record's details.
 */
public class ShipperOutBoundRecordAdapter extends BaseQuickAdapter<ShipperOutboundRecordsEntity.ListDTO, BaseViewHolder> {

    public ShipperOutBoundRecordAdapter(List<ShipperOutboundRecordsEntity.ListDTO> data) {
        super(R.layout.item_shipper_outbound_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipperOutboundRecordsEntity.ListDTO item) {
        helper.setText(R.id.tvReleaseName, "" + item.getReleaseName());
        // The delivery time is shown exactly as received, without the 19-character cut used on the
        // details screen.
        helper.setText(R.id.tvDeliveryTime, item.getDeliveryTime());
        helper.setText(R.id.tvOrderCode, item.getOrderCode());
        helper.setText(R.id.tvPostAddress, item.getPostAddress());
        helper.setText(R.id.tvPutAddress, item.getPutAddress());
        // The driver shows as the name followed by the phone in brackets, e.g. "Driver" and "555"
        // give "Driver(555)".
        helper.setText(R.id.tvDriver, item.getDriverName() + "(" + item.getDriverPhone() + ")");
        helper.setText(R.id.tvLicense, item.getLicense());
        // 出库净重, e.g. "20" and "吨" give "20吨".
        helper.setText(R.id.tvNumber, item.getConsignerNumber() + item.getConsignerUnitStr());
        // The currency sign comes first, e.g. "$" and "12" give "$12".
        helper.setText(R.id.tvPrice, item.getPriceStr() + item.getPrice());
    }
}

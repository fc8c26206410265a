/*
 * Copies four text fields of each OngoingListEntity into an item_ongoing row; it keeps no state of
 * its own and registers no click listeners.
 */
package com.caltatro.logistics.shipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.OngoingListEntity;

import java.util.List;

/**
 * One driver per row on the release progress screens (DetailsProgressActivity,
 * ShipperDetailsProgressActivity, ReceivingDetailsProgressActivity): name, phone, licence plate and
 * quantity.
 */
public class ShipperOngoingAdapter extends BaseQuickAdapter<OngoingListEntity, BaseViewHolder> {

    /**
     * The given list is the adapter's starting data.
     */
    public ShipperOngoingAdapter(List<OngoingListEntity> data) {
        super(R.layout.item_ongoing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OngoingListEntity item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPhone, item.getPhone());
        helper.setText(R.id.tvLicense, item.getLicense());
        // The quantity is shown as given, with no unit appended.
        helper.setText(R.id.tvNumber, item.getNumber());
    }
}

/*
 * Binds each staff row's name, phone and account line, and shows a checkbox only in pick mode. The
 * box's state is read from the bean's check flag on every bind, so the activity changes a tick by
 * flipping the flag and rebinding the row.
 */
package com.caltatro.logistics.my;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperPerListEntity;

import java.util.List;

//发货人员 / 收货人员列表的adapter
public class DeliveryMemberAdapter extends BaseQuickAdapter<ShipperPerListEntity.ListDTO, BaseViewHolder> {

    /**
     * true：从发布页打开，行前显示勾选框
     */
    private boolean pick;

    public DeliveryMemberAdapter(List<ShipperPerListEntity.ListDTO> data, boolean pick) {
        super(R.layout.item_delivery_member, data);
        this.pick = pick;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShipperPerListEntity.ListDTO bean) {
        holder.setText(R.id.tvName, bean.getName());
        holder.setText(R.id.tvPhone, bean.getPhone());
        holder.setText(R.id.tvUserName, getContext().getString(R.string.item_delivery_member_account, bean.getUserName()));
        CheckBox cbCheck = holder.getView(R.id.cbCheck);
        cbCheck.setVisibility(pick ? View.VISIBLE : View.GONE);
        // This is set on every bind, even while the box is hidden, so a recycled row never keeps
        // another row's tick.
        cbCheck.setChecked(bean.isCheck());
    }
}

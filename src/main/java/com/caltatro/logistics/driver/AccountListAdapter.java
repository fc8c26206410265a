/*
 * Binds each account detail record to one item_my_account row, filling four text views with the
 * release name, total, count and release time; the base adapter calls convert once for every row
 * it binds.
 */
package com.caltatro.logistics.driver;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.AccountDetailsEntity;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountDetailsEntity.ListDTO,BaseViewHolder> {

    private TextView tvReleaseName,tvTotal,tvCountNum,tvReleaseTime;

    public AccountListAdapter(List<AccountDetailsEntity.ListDTO> data) {
        super(R.layout.item_my_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsEntity.ListDTO item) {

        // The views are looked up again on every convert call because these fields are shared by
        // all rows and only ever hold the row bound last.
        tvReleaseName= helper.getView(R.id.tvReleaseName);
        tvTotal= helper.getView(R.id.tvTotal);
        tvCountNum= helper.getView(R.id.tvCountNum);
        tvReleaseTime= helper.getView(R.id.tvReleaseTime);

        // Concatenating an empty string turns any value into text, so a null name, total or count
        // shows as the text "null" instead of throwing; release time is passed straight through.
        tvReleaseName.setText(item.getReleaseName()+"");
        tvReleaseTime.setText(item.getReleaseTime());
        tvTotal.setText(item.getTotal()+"");
        tvCountNum.setText(item.getCountNum()+"");
    }


}

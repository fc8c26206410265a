package com.caltatro.logistics.shipper;

import android.view.View;

import com.caltatro.logistics.R;
import com.caltatro.logistics.receiving.ReceivingMyFragment;
import com.caltatro.logistics.util.Utils;

/**
 * 出库员的"我的"页。与收货员的页面相同（姓名、电话、修改密码、切换语言、退出登录，布局 fragment_receiving_my），
 * 只是记录入口打开出库记录。ButterKnife finds no ShipperMyFragment_ViewBinding and falls back to
 * ReceivingMyFragment_ViewBinding, whose click listeners call this onClick.
 */
public class ShipperMyFragment extends ReceivingMyFragment {

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llOrderProgress) {
            // 出库记录
            Utils.gotoActivity(getActivity(), ShipperOutboundRecordsActivity.class, null, null);
        } else {
            super.onClick(view);
        }
    }
}

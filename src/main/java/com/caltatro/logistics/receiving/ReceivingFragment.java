/*
 * Shows a pull-to-refresh list of shipper orders of type "1" and opens ConfirmReceiptActivity for
 * a tapped row. initMember sets up the refresh layout, the RecyclerView and an empty adapter.
 * setListener hooks up refresh, load-more and row taps. getData posts the shared paging fields and
 * replaces the whole list with the response. Fetching is driven by onResume, so the list reloads
 * whenever the fragment comes back to the foreground.
 */
package com.caltatro.logistics.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseFragment;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOrderListEntity;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.shipper.ShipperListOrderAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivingFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * current always stays 1; paging grows size instead.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Sent as the driver name filter; nothing in this class changes it.
     */
    private String driverName = "";

    /**
     * Rows from the latest response; a tap position indexes into this list.
     */
    private List<ShipperOrderListEntity.ListDTO> listDTOS;
    private ShipperListOrderAdapter shipperListOrderAdapter;
    private ShipperOrderListEntity.ListDTO listDTO;

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setLayout() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_receiving_page;
    }

    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        shipperListOrderAdapter = new ShipperListOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListOrderAdapter);
        // Only taps on a row's llDetailsProgress view reach the child click listener set in
        // setListener.
        shipperListOrderAdapter.addChildClickViewIds(R.id.llDetailsProgress);

        // Sets up the empty-state display on the adapter before any data arrives.
        Utils.showNoData(shipperListOrderAdapter, recyclerView);
        listDTO = new ShipperOrderListEntity.ListDTO();
    }

    @Override
    public void setListener() {
        // Load-more asks for page 1 again with ten more rows, so sizes go 10, 20, 30 and each
        // response replaces the whole list.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the grown size, so after two load-mores it still asks for 30 rows.
                current = 1;
                getData();
            }
        });

        // Needs the adapter created in initMember to exist already; position is an index into
        // listDTOS.
        shipperListOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                listDTO =  listDTOS.get(position);

                Intent intent = new Intent(getActivity(), ConfirmReceiptActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed under the key "listDTO", and ConfirmReceiptActivity must read
                // that exact key.
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void getData() {
        ShipperOrderListForm shipperOrderListForm = new ShipperOrderListForm();
        shipperOrderListForm.setCurrent(current + "");
        shipperOrderListForm.setSize(size + "");
        shipperOrderListForm.setDriverName(driverName);
        shipperOrderListForm.setType("1");
        // The call runs on an IO thread and its callbacks arrive on the main thread.
        // ProgressObserver is given the activity for its progress display.
        RxHttp.getInstance().getSyncServer().shipperOrder(Utils.getMap(), CommonUtils.getToken(), shipperOrderListForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperOrderListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(ShipperOrderListEntity shipperOrderListEntity) {
                        // Both callbacks end the refresh and load-more animations. On success the
                        // page counters then go to cancelLoadMore.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        Utils.cancelLoadMore(smartRefresh, shipperOrderListEntity.getCurrPage(), shipperOrderListEntity.getTotalPage());
                        listDTOS = shipperOrderListEntity.getList();
                        // The type is set before the new list arrives, so the rows bind with type
                        // "1".
                        shipperListOrderAdapter.setType("1");
                        shipperListOrderAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refreshes the list after returning from ConfirmReceiptActivity.
        getData();
    }
}

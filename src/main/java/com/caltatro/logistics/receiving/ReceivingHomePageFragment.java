/*
 * Shows a pull-to-refresh list of shipper records of type "1" and opens
 * ReceivingDetailsProgressActivity for a tapped row. It mirrors ReceivingFragment but loads once
 * from initMember instead of on every resume. So when the user returns from the detail screen, the
 * old list stays until they pull to refresh. getData sends the shared paging fields in a
 * ShipperListForm and replaces the adapter's list with each response.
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
import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.entity.form.ShipperListForm;
import com.caltatro.logistics.shipper.ShipperListAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivingHomePageFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * current stays 1; more rows come from raising size.
     */
    private int current = 1;
    private int size = 10;

    /**
     * Holds the rows from the latest response; a tap position indexes into it.
     */
    private List<ShipperListEntity.ListDTO> listDTOS;
    private ShipperListAdapter shipperListAdapter;
    private ShipperListEntity.ListDTO listDTO;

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
        return R.layout.fragment_receiving_home_page;
    }

    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        shipperListAdapter = new ShipperListAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListAdapter);
        // Registers llDetailsProgress so that taps on that child view reach the listener set in
        // setListener.
        shipperListAdapter.addChildClickViewIds(R.id.llDetailsProgress);

        Utils.showNoData(shipperListAdapter, recyclerView);
        listDTO = new ShipperListEntity.ListDTO();
        // The first fetch happens here, after the adapter exists, so the response has an adapter
        // to fill.
        getData();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Each load-more asks for page 1 again with ten more rows: 10, then 20, then 30, and
            // the whole list is replaced each time.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the grown size, so the row count asked for does not drop back to
                // 10.
                current = 1;
                getData();
            }
        });

        shipperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                listDTO =  listDTOS.get(position);

                Intent intent = new Intent(getActivity(), ReceivingDetailsProgressActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed under the key "listDto", whose casing differs from
                // ReceivingFragment's "listDTO". ReceivingDetailsProgressActivity must read this
                // exact key.
                bundle.putSerializable("listDto", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void getData() {
        ShipperListForm shipperListForm = new ShipperListForm();
        shipperListForm.setCurrent(current + "");
        shipperListForm.setSize(size + "");
        shipperListForm.setType("1");
        // Uses the same request pipeline as ReceivingFragment: an IO thread for the call, the main
        // thread for the callbacks, and a progress display tied to the activity. No adapter type
        // is set here.
        RxHttp.getInstance().getSyncServer().shipperList(Utils.getMap(), CommonUtils.getToken(), shipperListForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(ShipperListEntity shipperListEntity) {
                        // The animations stop first, then the page counters go to cancelLoadMore,
                        // and then the new list replaces the old one.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        Utils.cancelLoadMore(smartRefresh, shipperListEntity.getCurrPage(), shipperListEntity.getTotalPage());
                        listDTOS = shipperListEntity.getList();
                        shipperListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // Failure keeps the current list and only ends the refresh or load-more
                        // animation.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void onResume() {
        // Unlike ReceivingFragment, resuming does not fetch again.
        super.onResume();
    }
}

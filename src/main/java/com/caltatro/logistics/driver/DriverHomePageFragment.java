/*
 * Shows the driver's order hall: a pull-to-refresh list of released orders fetched from the
 * server. initMember builds the refresh layout and adapter and makes the first request, and
 * setListener wires refresh, load-more and the order button, which opens ReceiveOrderActivity with
 * the tapped record. getData sends current and size as strings. On success it replaces the whole
 * adapter list and stores it in listDTOS, which the click handler indexes by position.
 */
package com.caltatro.logistics.driver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.caltatro.logistics.entity.DriverListEntity;
import com.caltatro.logistics.entity.form.DriverListForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 司机端 订单大厅
 */
public class DriverHomePageFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private DriverListAdapter driverListAdapter;

    /**
     * current is 1 on every request made here; size starts at 10 and grows by 10 with each
     * load-more.
     */
    private int type = 1, current = 1, size = 10;

    private DriverListEntity.ListDTO listDTO;

    private List<DriverListEntity.ListDTO> listDTOS;


    @Override
    public int setRootView() {
        return R.layout.fragment_driver_home_page;
    }

    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        driverListAdapter = new DriverListAdapter(new ArrayList<>());
        recyclerView.setAdapter(driverListAdapter);
        // Registering tvOrder as a child click view is what lets the item child click listener
        // receive taps on that button.
        driverListAdapter.addChildClickViewIds(R.id.tvOrder);
        Utils.showNoData(driverListAdapter, recyclerView);

        listDTO = new DriverListEntity.ListDTO();
        // The initial load asks for page 1 with size 10.
        getData();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onVisibleDo() {
    }

    @Override
    public void setListener() {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more does not advance the page; it keeps page 1 and asks for 10 more rows,
                // so the whole list is fetched again, e.g. after two load-mores the request is
                // page 1 with size 30.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets only current, so a size grown by earlier load-mores is kept.
                current = 1;
                getData();
            }
        });

        driverListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes listDTOS, the list from the last successful response and the
                // same list the adapter shows.
                listDTO = listDTOS.get(position);
                Intent intent = new Intent(getActivity(), ReceiveOrderActivity.class);
                Bundle bundle = new Bundle();
                // The record travels as a Serializable extra under the key "listDTO", so
                // ReceiveOrderActivity must read it with that same key.
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        DriverListForm form = new DriverListForm();
        form.setCurrent(current + "");
        form.setSize(size + "");

        RxHttp.getInstance().getSyncServer()
                .releaseList(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<DriverListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(DriverListEntity listEntity) {
                        // Refresh and load-more animations are stopped on both success and failure
                        // so the layout never stays in a loading state.
                        Utils.finishRefreshAndLoadMore(smartRefresh);

                        // Passes the server's current and total page counts to
                        // Utils.cancelLoadMore, which decides about further load-more from them.
                        Utils.cancelLoadMore(smartRefresh, listEntity.getCurrPage(), listEntity.getTotalPage());

                        listDTOS = listEntity.getList();

                        // setNewInstance replaces the adapter's data with this list instead of
                        // appending, which matches a request that always starts at page 1.
                        driverListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        Log.e("grage", msg);
                        // Failure only logs and stops the animations, leaving the previous list on
                        // screen.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

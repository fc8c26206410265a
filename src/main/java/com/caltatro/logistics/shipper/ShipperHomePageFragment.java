/*
 * Shows a pull-to-refresh list of shipper records and opens a details-progress screen when a row
 * is tapped. initMember prepares the refresh layout and adapter, and setListener wires refresh,
 * load-more and row taps. These callbacks and onResume all call getData. getData sends the shared
 * current and size values with type "0" and, on success, swaps the adapter's whole list for the
 * reply. There is no text filter here, so no reply is discarded.
 */
package com.caltatro.logistics.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShipperHomePageFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ShipperListAdapter shipperListAdapter;
    private List<ShipperListEntity.ListDTO> listDTOS;
    private int current = 1;//跳转到的页数
    private int size = 10;//每页显示的条数
    /**
     * Starts as an empty entity and is replaced by the tapped row before it is sent to the details
     * screen.
     */
    private ShipperListEntity.ListDTO listDTO = new ShipperListEntity.ListDTO();

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_shipper_home_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void initMember() {
        //刷新加载
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setEnableLoadMore(true);
        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        shipperListAdapter = new ShipperListAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListAdapter);
        // Only the llDetailsProgress view in each row fires the child click listener below.
        shipperListAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        Utils.showNoData(shipperListAdapter, recyclerView);
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more grows size by ten and asks for page 1 again, e.g. 10 becomes 20, so
                // the reply holds the first 20 rows instead of rows 11 to 20.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh leaves size as load-more left it, so the list keeps its length.
                current = 1;
                getData();
            }
        });
        shipperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // listDTOS is the list last given to setNewInstance, so the adapter position maps
                // straight to it.
                listDTO = listDTOS.get(position);
                Intent intent = new Intent(getActivity(), ShipperDetailsProgressActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed whole as a Serializable extra under the key "listDTO".
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        ShipperListForm shipperListForm = new ShipperListForm();
        // Page and size go to the form as strings built by concatenating with an empty string.
        shipperListForm.setCurrent(current + "");
        shipperListForm.setSize(size + "");
        shipperListForm.setType("0");
        RxHttp.getInstance().getSyncServer().shipperList(Utils.getMap(), CommonUtils.getToken(), shipperListForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(ShipperListEntity model) {
                        // Spinners stop first, so refresh and load-more end whatever the reply
                        // holds.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // Gives Utils the reply's current and total page counts for the load-more
                        // state.
                        Utils.cancelLoadMore(smartRefresh, model.getCurrPage(), model.getTotalPage());
                        listDTOS = model.getList();
                        // Replaces rather than appends, matching the page-1 requests.
                        shipperListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // On failure the old list stays on screen and only the spinners stop.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches whenever the fragment resumes, such as on return from the details screen, with
        // the current page size.
        getData();
    }
}

/*
 * Shows a pull-to-refresh list of shipper orders, filtered by a driver name typed into a text
 * field, and opens an issue screen when a row is tapped. initMember sets up the refresh layout and
 * the adapter. setListener wires the refresh, load-more, row-tap and text-change callbacks, and
 * each of these, as well as onResume, ends in getData. getData reads the field, builds a request
 * form from the shared current, size and driverName fields, and on success replaces the whole
 * adapter list with the reply. Every keystroke starts a request, so a reply whose name no longer
 * matches the latest typed name is thrown away.
 */
package com.caltatro.logistics.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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
import com.caltatro.logistics.entity.ShipperOrderListEntity;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShipperFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.etDriverName)
    EditText etDriverName;
    private ShipperListOrderAdapter shipperListOrderAdapter;
    private List<ShipperOrderListEntity.ListDTO> listDTOS;
    /**
     * Page number sent to the server; every path in this class sets it to 1 before a request.
     */
    private int current = 1;
    /**
     * Number of rows asked for in one request; it starts at 10 and grows by 10 on each load-more.
     */
    private int size = 10;
    /**
     * Name sent with the most recent request; getData overwrites it before building the form, and
     * onSuccess compares against it to spot stale replies.
     */
    private String driverName = "";
    private String orderCode = "";
    private ShipperOrderListEntity.ListDTO listDTO;

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_shipper_page;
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

        shipperListOrderAdapter = new ShipperListOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListOrderAdapter);
        // Only taps on the llDetailsProgress view inside a row reach the item-child click listener
        // set in setListener.
        shipperListOrderAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        Utils.showNoData(shipperListOrderAdapter, recyclerView);
        listDTO = new ShipperOrderListEntity.ListDTO();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more does not ask for the next page: it asks again for page 1 with ten more
                // rows, e.g. after two load-mores size is 30 and the reply replaces the list with
                // up to 30 rows.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh keeps the current size, so a list enlarged by load-more stays that long
                // after pulling down.
                current = 1;
                getData();
            }
        });
        shipperListOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position indexes listDTOS, the same list last handed to the adapter by
                // setNewInstance, so the row and the entry match.
                listDTO = listDTOS.get(position);
                Intent intent = new Intent(getActivity(), ShipperIssueActivity.class);
                Bundle bundle = new Bundle();
                // The row object is passed whole as a Serializable extra under the key "listDTO".
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        etDriverName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a full request on every edit, deletions included, with page and size as
                // they stand.
                getData();
            }
        });
    }


    private void getData() {
        // Read here rather than in the watcher, so refresh, load-more and onResume also filter by
        // the text in the field.
        driverName = etDriverName.getText().toString();
        ShipperOrderListForm shipperListForm = new ShipperOrderListForm();
        // The form takes page and size as strings, hence the concatenation with an empty string.
        shipperListForm.setCurrent(current + "");
        shipperListForm.setSize(size + "");
        shipperListForm.setDriverName(driverName);
        shipperListForm.setType("0");
        RxHttp.getInstance().getSyncServer().shipperOrder(Utils.getMap(), CommonUtils.getToken(), shipperListForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperOrderListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(ShipperOrderListEntity model) {
                        // Stops the refresh and load-more spinners before the stale check, so they
                        // end even when the reply is dropped.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // A reply to a name typed before the current one is dropped.
                        if (!shipperListForm.getDriverName().equals(driverName)) return;
                        // Given the reply's current and total page counts to decide the load-more
                        // state.
                        Utils.cancelLoadMore(smartRefresh, model.getCurrPage(), model.getTotalPage());
                        listDTOS = model.getList();
                        shipperListOrderAdapter.setType("0");
                        // Replaces the adapter data rather than appending, matching the page-1
                        // requests.
                        shipperListOrderAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // On failure the list keeps what it showed before; only the spinners are
                        // stopped.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, e.g. on return from the issue screen, using the
        // current size and field text.
        getData();
    }
}

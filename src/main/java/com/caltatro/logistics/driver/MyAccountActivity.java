/*
 * Shows a driver's account records in a pull-to-refresh list, with two tab buttons that switch
 * between settled and unsettled records. The record category and both totals come from the
 * launching intent. getData sends type, overType, current and size in an AccountForm and replaces
 * the adapter's whole list with each response. Refresh, load-more and the tabs all go back through
 * getData with the shared paging fields, and the tabs also swap which total tvTotal shows.
 */
package com.caltatro.logistics.driver;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.AccountDetailsEntity;
import com.caltatro.logistics.entity.form.AccountForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvSettled)
    TextView tvSettled;
    @BindView(R.id.tvNotSettled)
    TextView tvNotSettled;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    private AccountListAdapter adapter;
    /**
     * Page number sent to the server; every code path keeps it at 1.
     */
    private int current = 1;
    /**
     * Page size, grown by 10 on each load-more and never reset, so later refreshes and tab
     * switches request the enlarged size.
     */
    private int size = 10;
    private int type = 0;
    /**
     * 0 selects settled records and 1 unsettled; the tab buttons set it.
     */
    private Integer overType = 0;
    private String settledTotal;
    private String unsettledTotal;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_account);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        // type defaults to 0 when the extra is missing. settledTotal and unsettledTotal may be null, and
        // tvTotal then shows empty text.
        type = intent.getIntExtra("type", 0);
        settledTotal = intent.getStringExtra("total");
        unsettledTotal = intent.getStringExtra("nottotal");
        // The settled total is shown first because overType starts at 0; this reads bound views,
        // so the view binding must be done before initMember runs.
        tvTotal.setText(settledTotal);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with an empty list; rows appear only when getData's response arrives.
        adapter = new AccountListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.llDetailsProgress);
        adapter.addChildClickViewIds(R.id.tvCancelOrder);
        Utils.showNoData(adapter, recyclerView);
        getData();
    }
    private void getData() {
        AccountForm accountForm = new AccountForm();
        accountForm.setType(type);
        // current and size are sent as strings while type and overType go as integers.
        accountForm.setCurrent(current+"");
        accountForm.setOverType(overType);
        accountForm.setSize(size+"");
        RxHttp.getInstance().getSyncServer().accountDetails(Utils.getMap(), CommonUtils.getToken(), accountForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<AccountDetailsEntity>(this) {
                    @Override
                    public void onSuccess(AccountDetailsEntity response) {
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        Utils.cancelLoadMore(smartRefresh, response.getCurrPage(), response.getTotalPage());
                        // Each response replaces the list instead of appending, which is why
                        // load-more asks for a larger first page rather than the next page.
                        adapter.setNewInstance(response.getList());
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Only the message is logged; the adapter keeps its previous rows, and the
                        // refresh and load-more indicators are ended the same way as on success.
                        Log.e("grage", msg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page 1 and widens the page by 10: starting from size 10, the
                // first load-more requests page 1 with size 20 and the second with size 30, each
                // replacing the list.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh re-requests page 1 with the current, possibly enlarged, size.
                current = 1;
                getData();
            }
        });
    }

    @Override
    public void setHandler() {

    }

    /**
     * One handler serves the two tabs and the back button, told apart by the clicked view's id.
     */
    @OnClick({R.id.tvSettled, R.id.tvNotSettled, R.id.ibLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSettled:
                tvSettled.setBackground(getResources().getDrawable(R.drawable.blue_35c9dc_bg_6));
                tvNotSettled.setBackground(getResources().getDrawable(R.drawable.grey_e6e7e2_bg_6));
                tvSettled.setTextColor(getResources().getColor(R.color.white));
                tvNotSettled.setTextColor(getResources().getColor(R.color.color_font_9));
                // Switching tabs keeps current and size, so after two load-mores the other tab is
                // fetched with size 30.
                overType = 0;
                tvTotal.setText(settledTotal);
                getData();
                break;
            case R.id.tvNotSettled:
                tvSettled.setBackground(getResources().getDrawable(R.drawable.grey_e6e7e2_bg_6));
                tvNotSettled.setBackground(getResources().getDrawable(R.drawable.blue_35c9dc_bg_6));
                tvSettled.setTextColor(getResources().getColor(R.color.color_font_9));
                tvNotSettled.setTextColor(getResources().getColor(R.color.white));
                overType = 1;
                tvTotal.setText(unsettledTotal);
                getData();
                break;
            case R.id.ibLeft:
                finish();
                break;
        }
    }
}

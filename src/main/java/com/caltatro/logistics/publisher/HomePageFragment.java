/*
 * Shows the publisher's order list on the home tab, filtered by one of three status tabs, and
 * reloads it through getData. Tab clicks, pull-to-refresh, load-more, onResume and a successful
 * delete or confirm all end in getData. getData sends the shared current, size and status fields
 * as a PublisherListForm and replaces the adapter's data with the response list. Row buttons read
 * from listDTOS, the last list received, to open the detail, restock or edit screens, or to open a
 * confirmation dialog that then calls delete or confirm.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseFragment;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id. tvNotAtThe)
    TextView tvNotAtThe;//未开始
    @BindView(R.id.tvOnGoing)
    TextView tvOnGoing;//进行中
    @BindView(R.id.tvHasEnded)
    TextView tvHasEnded;//已结束
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Page number sent to the server; every path in this class resets it to 1, so the list grows
     * by enlarging size rather than by stepping pages.
     */
    private int current = 1;
    /**
     * Page size sent with each request. It starts at 10, grows by 10 on each load-more and nothing
     * here shrinks it, so after two load-mores a tab switch or resume still asks for 30 rows.
     */
    private int size = 10;
    /**
     * Status filter sent with the request and passed to the adapter and to the detail and edit
     * screens: "1" for tvNotAtThe (the starting tab), "2" for tvOnGoing, "0" for tvHasEnded.
     */
    private String status = "1";
    private PublisherListAdapter publisherListAdapter;
    /**
     * Rows from the last successful response; click positions index into it because this same list
     * is handed to the adapter. It is null until the first response arrives.
     */
    private List<PublisherListEntity.ListDTO> listDTOS;
    /**
     * Row picked for the detail or edit screen; set and used within a single click.
     */
    private PublisherListEntity.ListDTO listDTO;

    /**
     * Each tab gives itself the accent text colour and the white_bg_31 background, clears both
     * from the other two, then sets status and reloads; current and size are left unchanged.
     */
    @OnClick({R.id.tvNotAtThe, R.id.tvOnGoing, R.id.tvHasEnded})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNotAtThe://未开始
                tvNotAtThe.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvNotAtThe.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                status = "1";
                getData();
                break;
            case R.id.tvOnGoing://进行中
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvNotAtThe.setBackground(null);
                tvOnGoing.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                tvHasEnded.setBackground(null);
                status = "2";
                getData();
                break;

            case R.id.tvHasEnded://已结束
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.color_font_59D2E0));

                tvNotAtThe.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                status = "0";
                getData();
                break;
        }
    }

    @Override
    public int setRootView() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setHandler() {

    }

    /**
     * Builds the refresh header and footer, a vertical list and an adapter that starts empty. It
     * registers the five row child views so their taps reach the child-click listener. setListener
     * attaches to publisherListAdapter, so this must have run first.
     */
    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        publisherListAdapter = new PublisherListAdapter(new ArrayList<>());
        recyclerView.setAdapter(publisherListAdapter);
        publisherListAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        publisherListAdapter.addChildClickViewIds(R.id.imgStock);
        publisherListAdapter.addChildClickViewIds(R.id.imgEdit);
        publisherListAdapter.addChildClickViewIds(R.id.imgUpload);
        publisherListAdapter.addChildClickViewIds(R.id.imgDelete);
        Utils.showNoData(publisherListAdapter, recyclerView);
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for page 1 again with a bigger size instead of appending a page:
                // size 10 becomes 20, and the list is replaced by the first 20 rows.
                current=1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the grown size, so rows already brought in by load-more stay in
                // the list.
                current = 1;
                getData();
            }
        });
        publisherListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llDetailsProgress:
                        //详情进度
                        listDTO = listDTOS.get(position);
                        Intent intent = new Intent(getActivity(), DetailsProgressActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("listDTO", listDTO);
                        intent.putExtras(bundle);
                        // The current tab's status travels with the serialized row.
                        intent.putExtra("status", status);
                        startActivity(intent);
                        break;
                    case R.id.imgStock:
                        //补货
                        Intent i = new Intent(getActivity(), AddStockActivity.class);
                        // Restock receives separate fields instead of the serialized row: id,
                        // getSurNumber, price, total and the two unit names.
                        i.putExtra("id",listDTOS.get(position).getId());
                        i.putExtra("number",listDTOS.get(position).getSurNumber());
                        i.putExtra("price",listDTOS.get(position).getPrice());
                        i.putExtra("total",listDTOS.get(position).getTotal());
                        i.putExtra("unitName",listDTOS.get(position).getUnitName());
                        i.putExtra("priceUnitName",listDTOS.get(position).getPriceUnitName());
                        startActivity(i);
                        break;
                    case R.id.imgEdit:
                        //修改
                        listDTO = listDTOS.get(position);
                        Intent intent2 = new Intent(getActivity(), UpDateInfoActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("listDTO", listDTO);
                        intent2.putExtras(bundle2);
                        intent2.putExtra("status", status);
                        startActivity(intent2);
                        break;
                    // Delete passes the release code, while upload below passes the id. Both reach
                    // confirmDialog as orderCode.
                    case R.id.imgDelete:
                        //删除
                        confirmDialog(listDTOS.get(position).getReleaseCode(), 0);
                        break;
                    case R.id.imgUpload:
                        //确认上传
                        confirmDialog(listDTOS.get(position).getId(), 1);
                        break;

                }
            }
        });
    }

    /**
     * 发布人订单列表 带分页
     */
    private void getData() {
        // Numbers are sent as strings, so current 1 and size 20 become "1" and "20".
        PublisherListForm form = new PublisherListForm();
        form.setCurrent("" + current);
        form.setSize("" + size);
        form.setStatus(status);
        RxHttp.getInstance().getSyncServer().publisherList(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<PublisherListEntity>(getActivity()) {
                    @Override
                    public void onSuccess(PublisherListEntity entity) {
                        // Called on both the success and failure paths, so the refresh layout is
                        // finished whichever way the request ends.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // Passes the server's current and total page numbers to
                        // Utils.cancelLoadMore.
                        Utils.cancelLoadMore(smartRefresh, entity.getCurrPage(), entity.getTotalPage());
                        listDTOS = entity.getList();
                        // The response replaces the adapter's data as a whole rather than being
                        // appended, which matches load-more re-requesting page 1 with a larger
                        // size.
                        publisherListAdapter.setNewInstance(listDTOS);
                        // status is read when the response arrives, so if the tab changed while
                        // the request was in flight, the adapter gets the newer value.
                        publisherListAdapter.setStatus(status);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure listDTOS and the adapter keep their previous rows.
                        Log.e("grage", errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }

                });
    }

    /**
     * 删除或发布确认
     */
    private void confirmDialog(final String orderCode, final int type) {

        // type 0 means delete and type 1 means confirm. With any other type, the message text is
        // not set and the sure button only dismisses.
        XXDialog dialog = new XXDialog(getActivity(), R.layout.dialog_info_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tv = holder.getView(R.id.dialog_delete_btn_tip);
                TextView tvTitle = holder.getView(R.id.tvTitle);
                tvTitle.setText(R.string.log_out);
                if (type == 0) {
                    tv.setText(R.string.confirm_to_deletion_the_current_order);
                    tvTitle.setText(R.string.log_out);
                } else if (type == 1) {
                    tv.setText(R.string.confirm_to_release_the_current_order);
                    tvTitle.setText(R.string.log_out);
                }
                holder.setOnClick(R.id.dialog_delete_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                holder.setOnClick(R.id.dialog_delete_btn_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts before the dismiss call; its result comes back later
                        // through delete or confirm, and on success these reload the list.
                        if (type == 0) {
                            delete(orderCode);
                        } else if (type == 1) {
                            confirm(orderCode);
                        }
                        dismiss();
                    }
                });
            }
        };
        dialog.fromBottomToMiddle().backgroundLight(0.2).fullWidth().showDialog();
    }

    /**
     * 删除订单
     */
    private void delete(final String orderCode) {
        // On success this reloads with the current tab and size; on failure it shows the server
        // message as a toast and leaves the list as it was.
        RxHttp.getInstance().getSyncServer().delete(Utils.getMap(), CommonUtils.getToken(), orderCode)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(getActivity()) {
                    @Override
                    public void onSuccess(SussessEntity entity) {
                        ToastUtils.showLong(R.string.deletion_succeeded);
                        getData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }

                });
    }

    /**
     * 确认订单
     */
    private void confirm(String orderCode) {
        // Same flow as delete, but it sends the row id from the upload button and shows a
        // different success message.
        RxHttp.getInstance().getSyncServer().confirm(Utils.getMap(), CommonUtils.getToken(), orderCode)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(getActivity()) {
                    @Override
                    public void onSuccess(SussessEntity entity) {
                        ToastUtils.showLong(R.string.submitted_successfully);
                        getData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }

                });
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so returning from the detail, restock or edit screens opened
        // from this list fetches the list again.
        super.onResume();
        getData();
    }
}

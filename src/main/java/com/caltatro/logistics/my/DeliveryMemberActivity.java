/*
 * Lists the signed-in account's delivery or receiving staff and, when opened from a release form,
 * lets the user tick some of them and hand the list back. getData fetches the list on every
 * onResume and on pull-to-refresh. Each fetch replaces listDTOS and gives that same list to the
 * adapter, so positions from click callbacks index both. Ticks live in each bean's check flag and
 * are mirrored in checkedIds, which survives reloads and is reapplied after each fetch. Row taps
 * toggle ticks only in pick mode, the edit button opens AddDeliveryMemberActivity, and tvSave
 * sends the list back through confirm.
 */
package com.caltatro.logistics.my;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperPerListEntity;
import com.caltatro.logistics.entity.form.ShipperPerListForm;
import com.caltatro.logistics.publisher.AddDeliveryMemberActivity;
import com.caltatro.logistics.publisher.AddInformationActivity;
import com.caltatro.logistics.publisher.UpDateInfoActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发货人员（type 0）/ 收货人员（type 1）。extra "class" 为打开者：
 * AddInformationActivity、UpDateInfoActivity 打开时可勾选，确定后把整个列表（extra "user"）交回打开者的 onNewIntent；
 * MyFragment 打开时只做管理（新增、编辑）。
 */
public class DeliveryMemberActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private DeliveryMemberAdapter adapter;

    private int type;//0 发货人 1 收货人
    /**
     * 勾选后交回的页面，MyFragment 打开时为 null
     */
    private Class<?> caller;
    /**
     * Each successful fetch replaces this list rather than clearing it. The click listeners and
     * confirm always read it through this field, so they see the adapter's current data.
     */
    private List<ShipperPerListEntity.ListDTO> listDTOS = new ArrayList<>();
    /**
     * 已勾选的 id，列表重新加载（onResume、下拉刷新）后保持勾选
     */
    private Set<Integer> checkedIds = new HashSet<>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_delivery_member);
        hideTitleBar();
        smartRefresh = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void initMember() {
        // Without the extra, the screen lists delivery staff (type 0).
        type = getIntent().getIntExtra("type", 0);
        String from = getIntent().getStringExtra("class");
        // Any other value of "class", including none, leaves caller null, which turns off picking
        // and hides the save button.
        if ("AddInformationActivity".equals(from)) {
            caller = AddInformationActivity.class;
        } else if ("UpDateInfoActivity".equals(from)) {
            caller = UpDateInfoActivity.class;
        }
        ((TextView) findViewById(R.id.tvTitle)).setText(type == 0 ? R.string.delivery_member_title_staff : R.string.delivery_member_title_clerk);
        // Because tvSave is shown only when there is a caller, this button never runs confirm with
        // a null caller.
        findViewById(R.id.tvSave).setVisibility(caller != null ? View.VISIBLE : View.GONE);

        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        // 接口不分页
        smartRefresh.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty initial list; the first rows arrive from the getData
        // call in onResume.
        adapter = new DeliveryMemberAdapter(listDTOS, caller != null);
        recyclerView.setAdapter(adapter);
        // Without this registration, taps on tvEdit would not reach the child click listener set
        // in setListener.
        adapter.addChildClickViewIds(R.id.tvEdit);
        Utils.showNoData(adapter, recyclerView);
    }

    @Override
    public void setListener() {
        findViewById(R.id.ibLeft).setOnClickListener(this);
        findViewById(R.id.tvAdd).setOnClickListener(this);
        findViewById(R.id.tvSave).setOnClickListener(this);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 接口不分页，加载更多已关闭
                refreshLayout.finishLoadMore();
            }
        });
        // 选择时点整行切换勾选
        adapter.setOnItemClickListener((a, view, position) -> {
            // In management mode a row tap does nothing; only the edit button acts.
            if (caller == null) {
                return;
            }
            ShipperPerListEntity.ListDTO bean = listDTOS.get(position);
            // The bean is flipped first and checkedIds follows its new state, so the two stay in
            // step. For example, tapping an unticked row with id 7 ticks it and adds 7, and a
            // second tap removes 7.
            bean.setCheck(!bean.isCheck());
            if (bean.isCheck()) {
                checkedIds.add(bean.getId());
            } else {
                checkedIds.remove(bean.getId());
            }
            // Rebinding just this row makes the adapter redraw its checkbox from the bean's flag.
            adapter.notifyItemChanged(position);
        });
        // 编辑：AddDeliveryMemberActivity 的 type 0 为修改
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ShipperPerListEntity.ListDTO bean = listDTOS.get(position);
            Intent intent = new Intent(DeliveryMemberActivity.this, AddDeliveryMemberActivity.class);
            intent.putExtra("type", 0);
            // The edit screen gets the row's current values to prefill its fields. The list itself
            // is reloaded by onResume when the user comes back.
            intent.putExtra("id", (int) bean.getId());
            intent.putExtra("name", bean.getName());
            intent.putExtra("UserName", bean.getUserName());
            intent.putExtra("phone", bean.getPhone());
            startActivity(intent);
        });
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvAdd:
                // 新增：type 非 0
                Utils.gotoActivity(this, AddDeliveryMemberActivity.class, "type", 1);
                break;
            case R.id.tvSave:
                confirm();
                break;
        }
    }

    /**
     * 把整个列表（勾选状态在 check 里）交回打开者；打开者按第一项的 type（接口按 type 查出，各项相同）区分发货人 / 收货人，
     * 所以列表不能为空
     */
    private void confirm() {
        if (listDTOS.isEmpty()) {
            // With nothing to send, the screen just closes and the opener receives nothing.
            finish();
            return;
        }
        ShipperPerListEntity entity = new ShipperPerListEntity();
        // The entity gets a new list holding the same beans, so it carries every row with its
        // current check flag, ticked or not.
        entity.setList(new ArrayList<>(listDTOS));
        Intent intent = new Intent(this, caller);
        // 回到已打开的发布页，由它的 onNewIntent 接收
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("user", entity);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新增、编辑回来后重新加载
        getData();
    }

    private void getData() {
        ShipperPerListForm form = new ShipperPerListForm();
        form.setType(type);
        RxHttp.getInstance().getSyncServer().escort(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperPerListEntity>(this) {
                    @Override
                    public void onSuccess(ShipperPerListEntity result) {
                        smartRefresh.finishRefresh();
                        // A null list from the server is treated as empty, so the loop, the
                        // adapter and confirm never see null.
                        listDTOS = result.getList() == null ? new ArrayList<>() : result.getList();
                        for (ShipperPerListEntity.ListDTO bean : listDTOS) {
                            // Ticks made before the reload are restored by id. Ids the server no
                            // longer returns stay in checkedIds but match no row.
                            bean.setCheck(checkedIds.contains(bean.getId()));
                        }
                        // Giving the adapter the very list kept in listDTOS keeps click positions,
                        // and the list sent by confirm, aligned with what is on screen.
                        adapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // The refresh header is stopped on failure too, and the previous rows stay
                        // on screen.
                        smartRefresh.finishRefresh();
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}

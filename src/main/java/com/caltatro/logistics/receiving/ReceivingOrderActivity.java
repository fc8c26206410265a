/*
 * Shows a paged list of outbound release records requested with type "1". The user can pull to
 * refresh, load more, and filter by start date, end date, release code and driver name through a
 * bottom sheet. The four filter fields are shared by the sheet and getData, so the sheet reopens
 * with the last query and every reload resends it. Tapping an item's details area opens
 * ReceivingOrderDetailsActivity with that row. The sheet's date pickers are built on demand and
 * restyled by initDialog once shown.
 */
package com.caltatro.logistics.receiving;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.shipper.ShipperOutBoundRecordAdapter;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.DateUtil;
import com.caltatro.logistics.util.FilteDialog;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReceivingOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ShipperOutBoundRecordAdapter shipperListAdapter;
    /**
     * Requested page number. Every reload resets it to 1, so paging works by growing size instead
     * of advancing pages.
     */
    private int current = 1;
    /**
     * Rows requested per call. It starts at 10 and grows by 10 on each load-more (10, 20, 30 and
     * so on), and is not reset by refresh or filtering.
     */
    private int size = 10;
    private TimePickerView timePickerView;
    /**
     * Set in filterDialog to the display width in pixels and 80% of the display height, then used
     * as the sheet size.
     */
    private int screenHeight, screenWidth;
    private FilteDialog filteDialog;
    /**
     * Kept as fields so getEndTime and the picker callbacks can read and write the sheet's date
     * text.
     */
    private TextView tvStartingTime, tvEndTime;
    /**
     * Active filter values. They are null until the sheet's reset or query button copies the
     * inputs in, and after that they may be empty strings.
     */
    private String startTime, endTime, releaseCode, driverName;
    /**
     * Last list returned by the server. Item clicks index into it by adapter position.
     */
    private List<ShipperOutboundRecordsEntity.ListDTO> listDTOS;
    private ShipperOutboundRecordsEntity.ListDTO listDTO;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_receiving_order);
        hideTitleBar();
        filteDialog = new FilteDialog();
    }

    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty, and getData replaces its whole contents on each successful
        // call.
        shipperListAdapter = new ShipperOutBoundRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListAdapter);
        // Only the details area is registered, so the child-click listener set in setListener
        // fires for that view alone.
        shipperListAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        Utils.showNoData(shipperListAdapter, recyclerView);
        listDTO = new ShipperOutboundRecordsEntity.ListDTO();
        // The first load runs with page 1, size 10 and no filters.
        getData();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for page 1 again with ten more rows, so the list is replaced by a
                // longer first page rather than appended to.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps any enlarged size, so the same number of rows comes back.
                current = 1;
                getData();
            }
        });

        shipperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match listDTOS because the adapter was given that same list through
                // setNewInstance.
                listDTO = listDTOS.get(position);
                Intent intent = new Intent(ReceivingOrderActivity.this, ReceivingOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The row is passed as a Serializable under the key "listDTO", which the details
                // screen has to read.
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the query from the paging and filter fields, then swaps the adapter's list for the
     * response list. The progress observer is tied to this activity.
     */
    private void getData() {
        ShipperOutboundRecordsForm form = new ShipperOutboundRecordsForm();
        // The form takes numbers as strings.
        form.setCurrent(current + "");
        form.setSize(size + "");
        // Fixed record type sent with every request from this screen.
        form.setType("1");
        form.setEndTime(endTime);
        form.setStartTime(startTime);
        form.setReleaseCode(releaseCode);
        form.setDriverName(driverName);
        RxHttp.getInstance().getSyncServer()
                .outReleaseLists(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperOutboundRecordsEntity>(this) {
                    @Override
                    public void onSuccess(ShipperOutboundRecordsEntity baseEntity) {
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // Hands the response's current and total page counts to Utils so it can
                        // decide whether load-more stays available.
                        Utils.cancelLoadMore(smartRefresh, baseEntity.getCurrPage(), baseEntity.getTotalPage());

                        // Stored so item clicks can look up the tapped row.
                        listDTOS = baseEntity.getList();
                        shipperListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure only the refresh and load-more indicators are stopped, and
                        // the list keeps its previous rows.
                        Log.e("grage", errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }


    @OnClick({R.id.ibLeft, R.id.ibScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.ibScreen:
                filterDialog(this, this, R.layout.dialog_filter_select_out);
                break;
        }
    }

    /**
     * Shows the filter sheet from the bottom at full width and 80% of the display height,
     * pre-filled from the current filter fields.
     */
    public void filterDialog(Context context, Activity activity, int layout) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; //得到宽度

        Dialog dialog = new Dialog(context, R.style.dialog);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int height = windowManager.getDefaultDisplay().getHeight();
        // For example, a display 2000 pixels high gives a sheet 1600 pixels high.
        screenHeight = (int) (height * 0.8);
        new XXDialog(activity, layout) {
            @Override
            public void convert(DialogViewHolder holder) {
                // Reassigned each time a sheet is built, so getEndTime and the pickers work on the
                // sheet that is open now.
                tvStartingTime = holder.getView(R.id.tvStartingTime);
                tvEndTime = holder.getView(R.id.tvEndTime);

                EditText etOrderCode = holder.getView(R.id.etOrderCode);
                EditText etDriverName = holder.getView(R.id.etDriverName);

                tvStartingTime.setText(startTime);
                tvEndTime.setText(endTime);
                etOrderCode.setText(releaseCode);
                etDriverName.setText(driverName);

                View tvReset = holder.getView(R.id.tvReset);
                View tvInquire = holder.getView(R.id.tvInquire);
                View startingTimeView = holder.getView(R.id.tvStartingTime);
                View endTimeView = holder.getView(R.id.tvEndTime);
                // Reset clears all four inputs, stores the empty texts as filters and reloads,
                // without closing the sheet.
                tvReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重置
                        tvStartingTime.setText("");
                        tvEndTime.setText("");
                        etOrderCode.setText("");
                        etDriverName.setText("");
                        // Reading back from the cleared views leaves each filter as an empty
                        // string, not null.
                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        releaseCode = etOrderCode.getText().toString();
                        driverName = etDriverName.getText().toString();
                        getData();
                    }
                });
                // Query closes the sheet and copies the inputs into the filter fields before
                // getData reads them.
                tvInquire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查询
                        dismiss();
                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        releaseCode = etOrderCode.getText().toString();
                        driverName = etDriverName.getText().toString();
                        getData();
                    }
                });
                startingTimeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTime(tvStartingTime, activity);
                    }
                });
                endTimeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An end date needs a start date first, because the end picker uses the
                        // start as its earliest day.
                        if (tvStartingTime.getText().toString().isEmpty()) {
                            ToastUtils.showLong("请选择开始时间");
                        } else
                            getEndTime(tvEndTime);
                    }
                });
            }
        }
                .fromBottom()
                .backgroundLight(0.2)
                .setWidthAndHeight(screenWidth, screenHeight)
                .setCanceledOnTouchOutside(true)
                .showDialog();
    }

    /**
     * Opens a year-month-day picker and writes the chosen date, formatted by DateUtil.getTimeYMD,
     * into the given TextView.
     */
    private void setTime(TextView view, Context context) {
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                view.setText(DateUtil.getTimeYMD(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setGravity(Gravity.BOTTOM)
                .build();
        timePickerView.show();
        // Called after build and show so that getDialog has a dialog to restyle.
        initDialog();
    }

    /**
     * Opens an end-date picker whose earliest selectable day is the start date, parsed from the
     * start field as yyyy-MM-dd.
     */
    private void getEndTime(TextView view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = new Date();
        try {
            startDate = format.parse(tvStartingTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);                      //设置开始时间
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(DateUtil.getTimeYMD(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(startCalendar, null)
                .build();
        timePickerView.show();
        initDialog();
    }


    /**
     * Stretches the picker container to full width at the bottom and gives its window a slide
     * animation and bottom gravity. It does nothing when the picker has no dialog.
     */
    private void initDialog() {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins let the picker span the whole window width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}

/*
 * Shows the shipper's outbound release records as a pull-to-refresh list and lets the user filter
 * them by date range, release code and driver name. initMember builds the list and adapter and
 * makes the first request. getData sends the current paging and filter fields to the
 * outReleaseLists service and replaces the adapter contents with the result. The filter dialog,
 * the refresh listener and the item click handler all read or write the same fields (startTime,
 * endTime, releaseCode, driverName, current, size, listDTOS), so every reload uses whatever filter
 * was last applied. Tapping a row's details area opens ShipperOutboundRecordDetailsActivity with
 * that record.
 */
package com.caltatro.logistics.shipper;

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

public class ShipperOutboundRecordsActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private int screenHeight;//屏幕的高
    private int screenWidth;//屏幕的宽


    /**
     * Reused for both date pickers. Each picker call overwrites it, and initDialog restyles
     * whichever picker was built last.
     */
    private TimePickerView timePickerView;

    /**
     * Filter values sent with every request. They are null until the filter dialog is first
     * applied, then plain strings, which are empty after a reset.
     */
    private String startTime;
    private String endTime;
    /**
     * Assigned when the filter dialog is built, so they refer to the views of the most recently
     * shown dialog.
     */
    private TextView tvStartingTime;
    private TextView tvEndTime;
    private FilteDialog filteDialog;
    private String releaseCode;
    private String driverName;
    /**
     * Page number and page size, sent as strings. Load-more keeps current at 1 and grows size
     * instead of advancing the page.
     */
    private int current = 1;
    private int size = 10;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shipper_outbound_records);
        hideTitleBar();
        filteDialog=new FilteDialog();
    }

    @Override
    public void initMember() {
        // The header and footer provide the pull-down refresh and pull-up load-more gestures that
        // the listener in setListener reacts to.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        shipperListAdapter = new ShipperOutBoundRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(shipperListAdapter);
        // Only clicks on llDetailsProgress inside a row reach the child click listener; taps
        // elsewhere on the row are not handled.
        shipperListAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        Utils.showNoData(shipperListAdapter, recyclerView);
        // The first load uses current = 1, size = 10 and no filters.
        getData();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Re-requests page 1 with ten more rows and replaces the list. For example, after
                // two load-mores size is 30 and rows 1-30 are fetched again. size is never reset,
                // so a later refresh also asks for 30 rows.
                current=1;
                size+=10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current=1;
                getData();
            }
        });
        shipperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the record at the clicked position from listDTOS, the list from the last
                // successful load, which the adapter was given by setNewInstance.
                listDTO = new ShipperOutboundRecordsEntity.ListDTO();
                listDTO = listDTOS.get(position);
                Intent intent = new Intent(ShipperOutboundRecordsActivity.this, ShipperOutboundRecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the record as a Serializable extra under the key
                // "listDTO", so it must read that same key.
                bundle.putSerializable("listDTO", listDTO);
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });

    }

    @Override
    public void setHandler() {

    }

    /**
     * Builds the request from the shared paging and filter fields, with type always "0".
     * observableIO2Main runs the call off the main thread and delivers the result on it, and
     * ProgressObserver invokes onSuccess or onFailure.
     */
    private void getData() {
        ShipperOutboundRecordsForm shipperOutboundRecordsForm = new ShipperOutboundRecordsForm();
        shipperOutboundRecordsForm.setCurrent(current + "");
        shipperOutboundRecordsForm.setSize(size + "");
        shipperOutboundRecordsForm.setType("0");
        shipperOutboundRecordsForm.setEndTime(endTime);
        shipperOutboundRecordsForm.setStartTime(startTime);
        shipperOutboundRecordsForm.setReleaseCode(releaseCode);
        shipperOutboundRecordsForm.setDriverName(driverName);
        RxHttp
                .getInstance()
                .getSyncServer()
                .outReleaseLists(Utils.getMap(), CommonUtils.getToken(), shipperOutboundRecordsForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ShipperOutboundRecordsEntity>(this) {
                    @Override
                    public void onSuccess(ShipperOutboundRecordsEntity instance) {
                        // Stops both the refresh and load-more indicators, whichever gesture
                        // started the request.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // Uses the server's currPage and totalPage to decide whether load-more
                        // stays available.
                        Utils.cancelLoadMore(smartRefresh, instance.getCurrPage(), instance.getTotalPage());

                        // Replaces the shown data rather than appending to it. listDTOS is kept so
                        // item clicks can look up the record.
                        listDTOS = instance.getList();
                        shipperListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the previous list stays visible and only the indicators are
                        // stopped.
                        Log.e("grage", errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    private ShipperOutboundRecordsEntity.ListDTO listDTO;
    private List<ShipperOutboundRecordsEntity.ListDTO> listDTOS;
    private ShipperOutBoundRecordAdapter shipperListAdapter;

    /**
     * The back button closes the screen, and the screen button opens the filter dialog.
     */
    @OnClick({R.id.ibLeft, R.id.ibScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.ibScreen:
            filterDialog(this,this, R.layout.dialog_filter_select_out);
                break;
            default:
                break;
        }
    }

    /**
     * 筛选弹出框
     */
    public void filterDialog(Context mContext, Activity activity, int layoutId) {
        // Sizes the dialog to the full display width and 80 percent of the display height. For
        // example, a 1080 x 2000 display gives 1080 x 1600.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        Dialog dialog = new Dialog(mContext, R.style.dialog);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        dialog.getWindow().getAttributes();
        int height = wm.getDefaultDisplay().getHeight();
        screenHeight = (int) (height * 0.8);
        new XXDialog(activity, layoutId) {
            @Override
            public void convert(DialogViewHolder holder) {
                EditText etOrderCode;
                EditText etDriverName;

                // Keeps the dialog's time views in fields so the picker helpers and the end-time
                // check can read them.
                tvStartingTime = holder.getView(R.id.tvStartingTime);
                tvEndTime = holder.getView(R.id.tvEndTime);
                etOrderCode = holder.getView(R.id.etOrderCode);
                etDriverName=holder.getView(R.id.etDriverName);

                // Prefills the dialog with the filter currently in effect, so reopening it shows
                // the last applied values.
                tvStartingTime.setText(startTime);
                tvEndTime.setText(endTime);
                etOrderCode.setText(releaseCode);
                etDriverName.setText(driverName);

                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Clears the inputs and reloads at once with empty filters while the
                        // dialog stays open. The filter fields become empty strings, not null.
                        tvStartingTime.setText("");
                        tvEndTime.setText("");
                        etOrderCode.setText("");
                        etDriverName.setText("");
                        startTime=tvStartingTime.getText().toString();
                        endTime=tvEndTime.getText().toString();
                        releaseCode=etOrderCode.getText().toString();
                        driverName=etDriverName.getText().toString();
                        getData();
                    }
                });
                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the dialog and reloads with whatever the user entered; current
                        // and size keep their present values.
                        dismiss();
                        startTime=tvStartingTime.getText().toString();
                        endTime=tvEndTime.getText().toString();
                        releaseCode=etOrderCode.getText().toString();
                        driverName=etDriverName.getText().toString();
                        getData();
                    }
                });
                holder.getView(R.id.tvStartingTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTime(tvStartingTime, activity);
                    }
                });
                holder.getView(R.id.tvEndTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An end date can be picked only once a start date exists, because the end
                        // picker takes its earliest selectable date from the start date.
                        if (tvStartingTime.getText().toString().isEmpty()) {
                            ToastUtils.showLong("请选择开始时间");
                        } else {
                            getEndTime(tvEndTime);
                        }
                    }
                });

            }
        }.fromBottom()   //从底部显示
                .backgroundLight(0.2)   //背景变暗
                .setWidthAndHeight(screenWidth, screenHeight)      //宽高 可设置具体大小
                .setCanceledOnTouchOutside(true)   //是否能被取消
                .showDialog();
    }

    /**
     * 开始时间选择器
     */
    private void setTime(TextView textView, Context mContext) {
        // The picker shows year, month and day only; the array flags year, month, day, hour,
        // minute and second in that order. The chosen date is written to textView through
        // DateUtil.getTimeYMD.
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setGravity(Gravity.BOTTOM)
                .build();
        timePickerView.show();
        // Runs after show so that it restyles the picker's dialog once that dialog exists.
        initDialog();
    }

    /**
     * 结束时间选择器
     */
    private void getEndTime(TextView textView) {
        // Parses the start date as yyyy-MM-dd. If the text doesn't match, the exception is printed
        // and date keeps the current time, which then becomes the lower bound.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(tvStartingTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // setRangDate(calendar, null) makes the parsed start date the earliest choice, so the
        // picked end date cannot come before the start.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(calendar, null)
                .build();
        timePickerView.show();
        initDialog();
    }

    /**
     * Makes the picker's container span the full width at the bottom, and gives its window bottom
     * gravity and the slide animation. It does nothing when the picker has no dialog.
     */
    private void initDialog() {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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

/*
 * Shows the driver's orders in a list with pull-to-refresh and load-more, filtered by one of four
 * status tabs and by an optional date range and order code set in a bottom filter dialog. Every
 * reload goes through getData, which builds a DriverOrderForm from the shared paging and filter
 * fields and replaces the adapter's rows with the reply. Tab clicks, refresh, load more, the
 * filter dialog, a confirmed cancel and onResume all call it. Row buttons either open
 * DriverOrderDetailsActivity with the row and its bound status, or, on tab "1", confirm and send a
 * cancel request.
 */
package com.caltatro.logistics.driver;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.caltatro.logistics.entity.DriverOrderEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.DriverOrderForm;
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

/**
 * 司机->订单
 */
public class DriverOrderActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tvNotAtThe)
    TextView tvNotAtThe;
    @BindView(R.id.tvOnGoing)
    TextView tvOnGoing;

    @BindView(R.id.tvHasEnded)
    TextView tvHasEnded;
    @BindView(R.id.tvOrderOutbound)
    TextView tvOrderOutbound;

    /**
     * Page number sent with each request; it starts at 1 and is only ever set back to 1.
     */
    private int current = 1;
    /**
     * Rows requested per page. Load more grows it by 10 instead of advancing the page, so the
     * second load asks for page 1 with 20 rows and the third for page 1 with 30.
     */
    private int size = 10;
    /**
     * Status of the selected tab, sent with every request and compared against each reply; it
     * starts at "1", the tvNotAtThe tab.
     */
    private String status = "1";
    /**
     * Filter values copied from the filter dialog, where an empty string means unset; orderCode is
     * sent as the form's release code.
     */
    private String orderCode = "";
    private String startTime = "";
    private String endTime = "";
    private DriverOrderListAdapter driverOrderListAdapter;
    /**
     * Row last tapped, replaced from listDTOS on each child click and passed to the details
     * screen.
     */
    private DriverOrderEntity.ListDTO listDTO;
    /**
     * Rows of the last accepted reply. Child-click positions index into it, so it must be the same
     * list the adapter shows.
     */
    private List<DriverOrderEntity.ListDTO> listDTOS;
    private FilteDialog filteDialog;
    private int screenWidth;
    private int screenHeight;
    /**
     * Date fields of the open filter dialog, kept so the pickers and getEndTime can read and write
     * them outside convert.
     */
    private TextView tvStartingTime;
    private TextView tvEndTime;
    /**
     * Picker last built by setTime or getEndTime; initDialog adjusts whichever one is current.
     */
    private TimePickerView timePickerView;

    @Override
    public void setHandler() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_driver_order);
        hideTitleBar();
        filteDialog = new FilteDialog();
    }

    @Override
    public void initMember() {
        // Header and footer provide the refresh and load-more indicators that getData stops when a
        // reply or failure arrives.
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        driverOrderListAdapter = new DriverOrderListAdapter(new ArrayList<>());
        recyclerView.setAdapter(driverOrderListAdapter);
        // Only these two child ids reach the child-click listener set in setListener.
        driverOrderListAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        driverOrderListAdapter.addChildClickViewIds(R.id.tvCancelOrder);
        Utils.showNoData(driverOrderListAdapter, recyclerView);
        listDTO = new DriverOrderEntity.ListDTO();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more re-requests page 1 with a larger size, so the adapter receives the
                // whole longer list and replaces its rows rather than appending.
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the grown size, so rows already loaded by load more stay in the
                // list.
                current = 1;
                getData();
            }
        });
        driverOrderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // listDTOS is the list handed to the adapter in getData, so the clicked position
                // picks the matching row.
                listDTO = listDTOS.get(position);
                switch (view.getId()) {
                    case R.id.llDetailsProgress:
                        Intent intent = new Intent(DriverOrderActivity.this, DriverOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("listDTO",listDTO);
                        // The details screen gets the status the rows were bound with as "type"
                        // along with the row.
                        intent.putExtra("type",driverOrderListAdapter.getStatus());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.tvCancelOrder:
                        // Only on tab "1" does this button cancel, after a confirmation dialog; on
                        // any other tab it opens the same details screen as the details area.
                        if (driverOrderListAdapter.getStatus().equals("1")){
                            cancelOrderDialog(listDTOS.get(position).getOrderCode());
                        }else {
                            Intent intent1 = new Intent(DriverOrderActivity.this, DriverOrderDetailsActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("listDTO",listDTO);
                            intent1.putExtra("type",driverOrderListAdapter.getStatus());
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                        }

                        break;
                }
            }
        });
    }
    //司机取消订单
    private void cancelOrder(String orderCode){
        // Sends the cancel for one order code; on success the list is reloaded with the current
        // tab and filters so the cancelled order's new state appears.
        RxHttp.getInstance().getSyncServer().cancelOrder(Utils.getMap(),CommonUtils.getToken(),orderCode)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity sussessEntity) {
                      ToastUtils.showLong(R.string.cancel_succeeded);
                        getData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the list is left unchanged and the server's message is shown
                        // to the driver.
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
    //取消订单提示对话框
    private void cancelOrderDialog(String orderCode) {
        // The sure button sends the cancel and closes the dialog; the cancel button only closes
        // it.
        new XXDialog(this, R.layout.dialog_info_tip) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView dialog_delete_btn_tip = holder.getView(R.id.dialog_delete_btn_tip);
                TextView tvTitle = holder.getView(R.id.tvTitle);
                tvTitle.setText(R.string.cancel_orders);
                dialog_delete_btn_tip.setText(R.string.confirm_to_cancel_the_current_order);

                holder.setOnClick(R.id.dialog_delete_btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                holder.setOnClick(R.id.dialog_delete_btn_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderCode);
                        dismiss();
                    }
                });

            }
        }.fromBottomToMiddle().backgroundLight(0.2).fullWidth().showDialog();
    }
    private void getData() {
        // Builds the request from the shared fields as strings, e.g. current 1 and size 20 become
        // "1" and "20"; the filter's order code goes into the release code and the form's own
        // order code is always sent empty.
        DriverOrderForm form = new DriverOrderForm();
        form.setCurrent(current+"");
        form.setSize(size+"");
        form.setEndTime(endTime);
        form.setReleaseCode(orderCode);
        form.setOrderCode("");
        form.setStartTime(startTime);
        form.setStatus(status);
        RxHttp.getInstance().getSyncServer()
                .driverOrder(Utils.getMap(),CommonUtils.getToken(),form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<DriverOrderEntity>(this) {
                    @Override
                    public void onSuccess(DriverOrderEntity driverOrderEntity) {
                        // Runs before the status check so the refresh and load-more indicators
                        // stop even when the reply is dropped.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // A reply for a tab left since the request is dropped.
                        if (!form.getStatus().equals(status)) {
                            return;
                        }
                        Utils.cancelLoadMore(smartRefresh, driverOrderEntity.getCurrPage(), driverOrderEntity.getTotalPage());
                        // The status is set before the rows so the adapter binds them with the tab
                        // they were fetched for, which the child-click handler reads back.
                        driverOrderListAdapter.setStatus(status);
                        listDTOS = driverOrderEntity.getList();
                        driverOrderListAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage", errorMsg);
                        // The indicators stop, but the rows keep the last accepted reply.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    @OnClick({R.id.ibLeft, R.id.ibScreen,R.id.tvNotAtThe,R.id.tvOnGoing,R.id.tvHasEnded,R.id.tvOrderOutbound})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                // Back closes this screen.
                finish();
                break;
            case R.id.ibScreen:
                // Opens the filter dialog with this activity as both context and host.
                filterDialog(this, this, R.layout.dialog_filter_select);
                break;
            // Each tab case first sets all four tabs to white text with no background, then
            // highlights only the tapped one, sets its status and reloads. tvNotAtThe sends "1",
            // tvOrderOutbound "2", tvOnGoing "3" and tvHasEnded "4".
            case R.id.tvNotAtThe:
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvNotAtThe.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);

                tvNotAtThe.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                this.status = "1";
                getData();
                break;
            case R.id.tvOnGoing:
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvOnGoing.setTextColor(getResources().getColor(R.color.color_font_59D2E0));

                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                tvOnGoing.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                this.status = "3";
                getData();
                break;
            case R.id.tvHasEnded:
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvHasEnded.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                tvHasEnded.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                this.status = "4";
                getData();
                break;
            case R.id.tvOrderOutbound:
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));

                tvOrderOutbound.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                tvOrderOutbound.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                this.status = "2";
                getData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, which covers the first load and the
        // return from the details screen after a change.
        getData();
    }

    @SuppressLint("ResourceAsColor")
    public void filterDialog(Context context, Activity activity, int resId) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is as wide as the display and 80 percent of its height, e.g. a 1080 by 2000
        // px display gives 1080 by 1600.
        screenWidth = dm.widthPixels;
        final Dialog dialog = new Dialog(context, R.style.dialog);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        dialog.getWindow().getAttributes();
        screenHeight = (int) (windowManager.getDefaultDisplay().getHeight() * 0.8);

        new XXDialog(activity, resId) {
            @Override
            public void convert(DialogViewHolder holder) {
                tvStartingTime = holder.getView(R.id.tvStartingTime);
                tvEndTime = holder.getView(R.id.tvEndTime);
                EditText etOrderCode = holder.getView(R.id.etOrderCode);
                LinearLayout llDriver = holder.getView(R.id.llDriver);
                LinearLayout llRecipient = holder.getView(R.id.llRecipient);

                // Fields open with the filters currently applied.
                tvStartingTime.setText(startTime);
                tvEndTime.setText(endTime);
                etOrderCode.setText(orderCode);

                // The driver and recipient rows of the shared filter layout are hidden on this
                // screen.
                llDriver.setVisibility(View.GONE);
                llRecipient.setVisibility(View.GONE);
                // Reset clears the fields, copies the now empty values into the filters and
                // reloads, leaving the dialog open.
                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvStartingTime.setText("");
                        tvEndTime.setText("");
                        etOrderCode.setText("");

                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        orderCode = etOrderCode.getText().toString();

                        getData();
                    }
                });
                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Query closes the dialog, copies the fields into the filters and reloads
                        // with them.
                        dismiss();
                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        orderCode = etOrderCode.getText().toString();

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
                        // An end date can be chosen only after a start date, since getEndTime
                        // parses the start field for the picker's lower bound.
                        if (tvStartingTime.getText().toString().isEmpty()) {
                            ToastUtils.showLong("请选择开始时间");
                        } else {
                            getEndTime(tvEndTime);
                        }
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2)
                .setWidthAndHeight(screenWidth, screenHeight)
                .setCanceledOnTouchOutside(true)
                .showDialog();
    }

    /**
     * Opens a dialog-mode picker and writes the chosen date into textView formatted by
     * DateUtil.getTimeYMD; initDialog then docks the picker at the bottom.
     */
    private void setTime(TextView textView, Context context) {
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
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
        initDialog();
    }

    /**
     * Parses the start field as yyyy-MM-dd. If parsing fails, startDate keeps the current time, so the
     * lower bound becomes now. The upper bound is null.
     */
    private void getEndTime(TextView textView) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = new Date();
        try {
            startDate = sdf.parse(tvStartingTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);


        // Same picker as setTime, limited so no date before the parsed start date can be chosen.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(startCalendar, null)
                .build();
        timePickerView.show();
        initDialog();
    }

    //弹出框不沾满全屏
    private void initDialog() {
        // Only a picker built in dialog mode has a dialog; its container is stretched to full
        // width at the bottom with no side margins.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(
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

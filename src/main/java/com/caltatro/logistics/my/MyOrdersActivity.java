/*
 * Shows the user's orders in a pull-to-refresh list split into four status tabs, with a bottom
 * filter sheet for a start-date range, order code, driver and recipient. Resuming, a tab click,
 * refresh, load-more, filter reset and filter query each write the shared fields (status, current,
 * size and the five filter strings) and then call getData. getData copies those fields into one
 * request form. A reply replaces the adapter's list only if the selected status has not changed
 * since the request went out. Tapping a row's details view opens the order details screen with
 * that status and the row's order code.
 */
package com.caltatro.logistics.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.InvertoryOrderEntity;
import com.caltatro.logistics.entity.form.InvertoryOrderForm;
import com.caltatro.logistics.publisher.OrderDetailsActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.DateUtil;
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
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivity {

    /**
     * These fields are filled by MyOrdersActivity_ViewBinding from the content view, and the four
     * tab TextViews also forward their clicks to onClick.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvOrderOutbound)
    TextView tvOrderOutbound;
    @BindView(R.id.tvOnGoing)
    TextView tvOnGoing;
    @BindView(R.id.tvHasEnded)
    TextView tvHasEnded;
    @BindView(R.id.tvNotAtThe)
    TextView tvNotAtThe;

    /**
     * These hold the views of the most recently built filter sheet; getEndTime reads the start
     * date straight from tvStartingTime, so it depends on the sheet having been built first.
     */
    private TextView tvStartingTime;
    private TextView tvEndTime;
    /**
     * Set in filterDialog to the full display width and 80% of the display height, then passed to
     * the sheet as its size.
     */
    private int screenWidth;
    private int screenHeight;


    /**
     * Holds whichever picker was built last, so initDialog styles the one that was just shown.
     */
    private TimePickerView timePickerView;

    private MyOrderAdapter myOrderAdapter;

    /**
     * Load-more never asks for a second page: it stays on page 1 and widens size by 10, so the
     * whole list is fetched again. For example, after two load-mores a request asks for 30 rows of
     * page 1.
     */
    private int current = 1;//页码
    private int size = 10;//条数
    /**
     * Sent as a string. Each status tab overwrites it before refetching; a reply is bound only if
     * this is still the status it was requested under.
     */
    private String status = "1";//订单状态：（1,未开始、2,待出库、3,进行中、4.已结束）

    /**
     * All five filters start as null and are sent as they are; the filter sheet copies its inputs
     * into them as text, and reset sets them to empty strings rather than null.
     */
    private String startTime;//起运时间-开始
    private String endTime;//起运时间-结束
    private String releaseCode;//发布编号（订单编号）
    private String driverName;//司机名字
    private String recipientName;//收货人名字

    /**
     * Replaced by each successful response for the selected status and handed to the adapter, so
     * item positions index straight into it. It is null until the first response arrives.
     */
    private List<InvertoryOrderEntity.ListDTO> listDTOS;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_orders);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setEnableLoadMore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list, and rows appear only after getData succeeds.
        myOrderAdapter = new MyOrderAdapter(new ArrayList<>());
        recyclerView.setAdapter(myOrderAdapter);
        // Registering llDetailsProgress lets clicks on that child reach the item-child listener
        // set in setListener.
        myOrderAdapter.addChildClickViewIds(R.id.llDetailsProgress);
        Utils.showNoData(myOrderAdapter, recyclerView);
    }

    @Override
    public void setListener() {
        // Both gestures go back to page 1, and refresh keeps the current size, so a list widened
        // by load-more stays that wide after a pull-to-refresh.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current = 1;
                size = size + 10;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                getData();
            }
        });
        // Only the llDetailsProgress child registered in initMember triggers this. The type extra
        // is the status the shown rows were bound with.
        myOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MyOrdersActivity.this,OrderDetailsActivity.class);
            intent.putExtra("type",myOrderAdapter.getStatus());
            intent.putExtra("orderCode",listDTOS.get(position).getOrderCode());//订单编号
            startActivity(intent);
        });
    }

    /**
     * 获取我发单的数据
     */
    private void getData(){
        // The form captures the fields as they are at call time, and the success callback compares
        // the form's status with the live field to detect a tab switch made while the request was
        // in flight.
        InvertoryOrderForm invertoryOrderForm = new InvertoryOrderForm();
        // Paging values are sent as strings, so current 1 and size 20 become "1" and "20".
        invertoryOrderForm.setCurrent(current+"");
        invertoryOrderForm.setSize(size+"");
        invertoryOrderForm.setStatus(status);
        invertoryOrderForm.setEndTime(endTime);
        invertoryOrderForm.setStartTime(startTime);
        invertoryOrderForm.setReleaseCode(releaseCode);
        invertoryOrderForm.setDriverName(driverName);
        invertoryOrderForm.setRecipientName(recipientName);
        RxHttp.getInstance().getSyncServer()
                .invertoryOrder(Utils.getMap(), CommonUtils.getToken(), invertoryOrderForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<InvertoryOrderEntity>(this){
                    @Override
                    public void onSuccess(InvertoryOrderEntity invertoryOrderEntity) {
                        // The indicators are stopped before the status check, so a reply that is
                        // dropped still ends the refresh or load-more spinner.
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                        // A reply to a tab no longer selected is dropped.
                        if (!invertoryOrderForm.getStatus().equals(status)) return;
                        Utils.cancelLoadMore(smartRefresh,invertoryOrderEntity.getCurrPage(),invertoryOrderEntity.getTotalPage());
                        listDTOS = invertoryOrderEntity.getList();
                        // The status is stored on the adapter together with the new list, and this
                        // is the value the details click reads back as the type extra.
                        myOrderAdapter.setStatus(status);
                        myOrderAdapter.setNewInstance(listDTOS);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage",errorMsg);
                        Utils.finishRefreshAndLoadMore(smartRefresh);
                    }
                });
    }

    /**
     * Each tab branch gives the chosen tab the highlight text color and the white_bg_31
     * background, resets the other three tabs to white text with no background, sets status and
     * refetches. The filters and size carry over from one tab to the next.
     */
    @OnClick({R.id.ibLeft,R.id.ibScreen,R.id.tvOrderOutbound,R.id.tvOnGoing
            ,R.id.tvHasEnded,R.id.tvNotAtThe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.ibScreen://跳转到筛选条件
                filterDialog(MyOrdersActivity.this,MyOrdersActivity.this, R.layout.dialog_filter_select);
                break;
            case R.id.tvOrderOutbound://待出库
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                status = "2";
                getData();
                break;
            case R.id.tvOnGoing://进行中
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                tvHasEnded.setBackground(null);
                status = "3";
                getData();
                break;
            case R.id.tvHasEnded://已结束
                tvNotAtThe.setTextColor(getResources().getColor(R.color.white));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvNotAtThe.setBackground(null);
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                status = "4";
                getData();
                break;
            case R.id.tvNotAtThe://未开始
                tvNotAtThe.setTextColor(getResources().getColor(R.color.color_font_59D2E0));
                tvOrderOutbound.setTextColor(getResources().getColor(R.color.white));
                tvOnGoing.setTextColor(getResources().getColor(R.color.white));
                tvHasEnded.setTextColor(getResources().getColor(R.color.white));
                tvNotAtThe.setBackground(getResources().getDrawable(R.drawable.white_bg_31));
                tvOrderOutbound.setBackground(null);
                tvOnGoing.setBackground(null);
                tvHasEnded.setBackground(null);
                status = "1";
                getData();
                break;
        }
    }

    @Override
    public void setHandler() {

    }
    /**
     * This fetch runs on every resume, including the first display and the return from order
     * details, and it uses whichever tab and filters are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * 订单筛选
     */
    public void filterDialog(Context context, Activity activity, int layoutResource) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;

        Dialog dialog = new Dialog(context, R.style.dialog);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int height = wm.getDefaultDisplay().getHeight();
        // For example, a display 2400 pixels high gives a sheet 1920 pixels high.
        screenHeight = (int) (height * 0.8);
        new XXDialog(activity, layoutResource) {
            @Override
            public void convert(DialogViewHolder holder) {


                // tvStartingTime is kept in a field because getEndTime reads it directly instead
                // of taking it as a parameter.
                tvStartingTime = holder.getView(R.id.tvStartingTime);//开始时间
                tvEndTime = holder.getView(R.id.tvEndTime);//结束时间
                EditText etOrderCode = holder.getView(R.id.etOrderCode);//编号
                EditText etDriverName = holder.getView(R.id.etDriverName);//司机
                EditText etRecipientName = holder.getView(R.id.etRecipientName);//收货人
                tvStartingTime.setText(startTime);
                tvEndTime.setText(endTime);
                etOrderCode.setText(releaseCode);
                etDriverName.setText(driverName);
                etRecipientName.setText(recipientName);

                // Reset leaves the sheet open, clears every input, copies the now-empty texts into
                // the filter fields and refetches with no filters.
                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {//重置
                    @Override
                    public void onClick(View v) {
                        tvStartingTime.setText("");
                        tvEndTime.setText("");
                        etOrderCode.setText("");
                        etDriverName.setText("");
                        etRecipientName.setText("");
                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        releaseCode = etOrderCode.getText().toString();
                        driverName = etDriverName.getText().toString();
                        recipientName = etRecipientName.getText().toString();
                        getData();
                    }
                });

                // Query closes the sheet first, then copies each input into its filter field as
                // text; a date that was never picked is sent as an empty string.
                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {//筛选
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        startTime = tvStartingTime.getText().toString();
                        endTime = tvEndTime.getText().toString();
                        releaseCode = etOrderCode.getText().toString();
                        driverName = etDriverName.getText().toString();
                        recipientName = etRecipientName.getText().toString();
                        getData();
                    }
                });

                holder.getView(R.id.tvStartingTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//开始时间
                        setTime(tvStartingTime,activity);
                    }
                });
                holder.getView(R.id.tvEndTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//截止时间
                        // The end picker needs a start date as its lower bound, so it is refused
                        // until a start date has been chosen.
                        if (tvStartingTime.getText().toString().isEmpty()){
                            ToastUtils.showLong("请选择开始时间");
                        } else {
                            getEndTime(tvEndTime);
                        }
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
     * Builds a picker for year, month and day that writes its selection into view using
     * DateUtil.getTimeYMD, shows it, and then applies the bottom styling from initDialog.
     */
    private void setTime(TextView view,Context context){
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                view.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒，默认全部显示
                .isDialog(true)//弹窗模式，背景半透明
                .setGravity(Gravity.BOTTOM)//底部显示
                .build();
        timePickerView.show();
        initDialog();
    }

    /**
     * Builds the same kind of picker as setTime, but with the start date as its lower bound and no
     * upper bound.
     */
    private void getEndTime(TextView textView){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// 设置时间格式
        Date date = new Date();
        // The start text is parsed as yyyy-MM-dd; if it does not parse, date keeps the current
        // time it was created with, and that becomes the lower bound.
        try {
            date = sdf.parse(tvStartingTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //结束时间不能早于开始时间
        Calendar beforeTime = Calendar.getInstance();
        beforeTime.setTime(date);
        // The callback's date parameter shadows the outer date, so only the picked value is
        // written into textView.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//时间选择后回调
                textView.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒，默认全部显示
                .isDialog(true)//弹窗模式，背景半透明
                .setRangDate(beforeTime,null)
                .build();
        timePickerView.show();
        initDialog();
    }

    /**
     * This has an effect only when the picker was built as a dialog: it stretches the picker's
     * container to full width anchored at the bottom, and gives the dialog window a slide
     * animation and bottom gravity.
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

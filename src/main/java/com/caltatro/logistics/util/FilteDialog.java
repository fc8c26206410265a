/*
 * Shows a filter panel that rises from the bottom of an activity, built from a caller-supplied
 * layout with start-time and end-time views, an order-code input, and reset and query buttons.
 * filterDialog sizes the panel to the full screen width and 80% of the screen height, wires each
 * control, and shows it. Tapping either time view calls setTime, which opens a date-time picker at
 * the bottom of the screen and writes the chosen date back into that view. setTime stores the
 * picker in a field that initDialog then reads, so initDialog only works after setTime has built a
 * picker.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltatro.logistics.R;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.Date;

public class FilteDialog {

    /**
     * Replaced on every setTime call; initDialog reads whichever picker was built most recently.
     */
    private TimePickerView timePickerView;

    private int screenWidth;
    private int screenHeight;
    
    /**
     * Each call builds and shows a new panel, measuring the screen again and overwriting the width
     * and height fields before the panel is sized with them.
     */
    public void filterDialog(Context context, Activity activity, int layoutId) {

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;

        final Dialog dialog = new Dialog(context, R.style.dialog);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams layout = dialog.getWindow().getAttributes();
        // Height is 80% of the default display height, truncated to int: a 1920-pixel display
        // gives 1536.
        screenHeight = (int) (display.getHeight()*0.8);

        new XXDialog(activity,layoutId) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvStartingTime = holder.getView(R.id.tvStartingTime);
                TextView tvEndTime = holder.getView(R.id.tvEndTime);
                EditText etOrderCode = holder.getView(R.id.etOrderCode);

                //重置
                holder.getView(R.id.tvReset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset only empties the two time views and the order-code input; the
                        // panel stays open.
                        tvStartingTime.setText("");
                        tvEndTime.setText("");
                        etOrderCode.setText("");
                    }
                });
                //查询
                holder.getView(R.id.tvInquire).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Query only closes the panel; the entered values are not read here.
                        dismiss();
                    }
                });
                //开始时间
                holder.getView(R.id.tvStartingTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap opens a fresh picker bound to this view, so the start and end
                        // times are kept apart in their own TextViews.
                        setTime(tvStartingTime,activity);
                    }
                });
                //结束时间
                holder.getView(R.id.tvEndTime).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setTime(tvEndTime,activity);
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2).setWidthAndHeight(screenWidth, screenHeight).setCanceledOnTouchOutside(true).showDialog();
    }

    /*
        更改时间
    * */
    private void setTime(final TextView timeView, Context context){
        // The type flags show the year, month, day, hour and minute columns and hide seconds;
        // isDialog(true) makes the picker run in its own dialog, which initDialog then restyles.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeView.setText(DateUtil.getTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .setGravity(Gravity.BOTTOM)
                .build();
        timePickerView.show();
        // initDialog reads the timePickerView field, so this call must stay after the assignment
        // above.
        initDialog();
    }
    /**
     * Stretches the picker's container to full width at the bottom with no side margins, and makes
     * its window slide in from the bottom; nothing changes if the picker has no dialog.
     */
    private void initDialog() {
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            );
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

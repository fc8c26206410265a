/*
 * Shows a bottom dialog where the user picks a start and an end day and reports the pair to an
 * OnSelectListener. Days come either from two date pickers that refuse days before today or from
 * shortcuts for today, the coming week and the coming month. The chosen days are held as
 * yyyy-MM-dd strings in startDay and endDay of one shared instance. Each dialog resets them to
 * today when its views are bound, and the picker callbacks, shortcut buttons and text views all
 * read and write them. Confirming validates them through CommonUtils.getDateInfo before reporting,
 * while cancelling reports them as they stand.
 */
package com.caltatro.logistics.util;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.logistics.R;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.Calendar;
import java.util.Date;

public class CycleSelector {

    /**
     * Receives the chosen range; confirmed is true only from the OK button and false from cancel.
     */
    public interface OnSelectListener {
        void selectCycle(String startDate, String endDate, boolean confirmed);
    }

    /**
     * Created lazily on the first getInstance call and reused afterwards, so every dialog shares
     * the same startDay and endDay fields.
     */
    private static CycleSelector instance;

    /**
     * Last chosen days as yyyy-MM-dd strings, overwritten by every picker change and shortcut.
     */
    private String startDay;
    private String endDay;

    public static CycleSelector getInstance() {
        if (instance == null) {
            instance = new CycleSelector();
        }
        return instance;
    }

    /**
     * Builds and shows the dialog; all view wiring is done inside convert on the dialog's view
     * holder.
     */
    public void selectCycle(Context context, OnSelectListener selectListener) {
        new XXDialog(context, R.layout.dialog_select_cycle) {
            @Override
            public void convert(DialogViewHolder holder) {

                TextView tvStartDay = holder.getView(R.id.cycle_day_tv_start_day);
                TextView tvEndDay = holder.getView(R.id.cycle_day_tv_end_day);
                DatePicker dpStart = holder.getView(R.id.cycle_dp_start);
                DatePicker dpEnd = holder.getView(R.id.cycle_dp_end);
                Utils.hideDatePickerHeader(context, dpStart);
                Utils.hideDatePickerHeader(context, dpEnd);

                // Resetting here keeps days left over from an earlier dialog out of a new one.
                startDay = CommonUtils.getNowDate();
                endDay = CommonUtils.getNowDate();
                tvStartDay.setText(startDay);
                tvEndDay.setText(endDay);

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int monthOfYear = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // Both pickers start on today and refuse earlier days; the minimum is the current
                // instant.
                dpStart.setMinDate(calendar.getTimeInMillis());
                dpStart.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and parts are zero-padded to
                        // fit yyyy-MM-dd: month index 0 and day 5 become 01 and 05.
                        startDay = String.format("%s-%s-%s", String.format("%04d", year), String.format("%02d", monthOfYear + 1), String.format("%02d", dayOfMonth));
                        tvStartDay.setText(startDay);
                    }
                });

                dpEnd.setMinDate(calendar.getTimeInMillis());
                dpEnd.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endDay = String.format("%s-%s-%s", String.format("%04d", year), String.format("%02d", monthOfYear + 1), String.format("%02d", dayOfMonth));
                        tvEndDay.setText(endDay);
                    }
                });

                // The today shortcut returns both days and both pickers to today.
                holder.setOnClick(R.id.cycle_day_tv_nowday, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDay = CommonUtils.getNowDate();
                        endDay = CommonUtils.getNowDate();
                        tvStartDay.setText(startDay);
                        tvEndDay.setText(endDay);

                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int monthOfYear = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        dpStart.updateDate(year, monthOfYear, dayOfMonth);
                        dpEnd.updateDate(year, monthOfYear, dayOfMonth);
                    }
                });

                // The week shortcut calls getDayAdd(-6), which subtracts minus six days and so
                // gives six days after today; the range covers seven days counting today.
                holder.setOnClick(R.id.cycle_day_tv_week, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDay = CommonUtils.getNowDate();
                        endDay = CommonUtils.getDayAdd(-6);
                        tvStartDay.setText(startDay);
                        tvEndDay.setText(endDay);

                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int monthOfYear = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        dpStart.updateDate(year, monthOfYear, dayOfMonth);
                        dpEnd.updateDate(year, monthOfYear, dayOfMonth+6);
                    }
                });

                // The month shortcut calls getMonthAdd(-1), giving the same day one month ahead;
                // the end picker is set from a Calendar moved forward one month to match.
                holder.setOnClick(R.id.cycle_day_tv_month, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDay = CommonUtils.getNowDate();
                        endDay = CommonUtils.getMonthAdd(-1);
                        tvStartDay.setText(startDay);
                        tvEndDay.setText(endDay);

                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int monthOfYear = calendar.get(Calendar.MONTH);
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        dpStart.updateDate(year, monthOfYear, dayOfMonth);
                        calendar.add(Calendar.MONTH, 1);
                        dpEnd.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    }
                });

                // Cancel closes the dialog first and still reports the current days, with
                // confirmed false.
                holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        selectListener.selectCycle(startDay, endDay, false);
                    }
                });

                // OK keeps the dialog open and shows a toast when either day fails to parse or the
                // end is before the start. Equal days are accepted, and only a valid range closes
                // the dialog and reports confirmed true.
                holder.setOnClick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean confirmed = true;
                        Date startDate = CommonUtils.getDateInfo(startDay);
                        Date endDate = CommonUtils.getDateInfo(endDay);
                        if (startDate == null || endDate == null) {
                            ToastUtils.showShort("请选择时间");
                        } else if (endDate.before(startDate)) {
                            ToastUtils.showShort("结束时间不能小于开始时间");
                        }  else {
                            dismiss();
                            selectListener.selectCycle(startDay, endDay, confirmed);
                        }
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2d).fullWidth().showDialog();
    }
}

// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, which no registry
// serves): a picker of one wheel per shown date field (year, month, day, hour, minute, second)
// that keeps the date within the builder's range and hands the confirmed date to
// OnTimeSelectListener. Shown in a Dialog (isDialog) or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] minimums = new int[FIELDS.length];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        if (builder.startDate != null) start.setTimeInMillis(builder.startDate.getTimeInMillis());
        else start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        if (builder.endDate != null) end.setTimeInMillis(builder.endDate.getTimeInMillis());
        else end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        clampSelected();

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity));

        //顶栏：取消 / 确定
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, android.R.string.cancel);
        // The bar uses the platform's cancel and ok strings, whereas the library's picker shows
        // its own 取消 and 确定 texts by default, so a search for the platform's ok text finds a
        // button only in this stub.
        TextView confirm = button(context, android.R.string.ok);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        contentContainer.addView(bar);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(selected.getTime(), v);
        });

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= builder.type.length || !builder.type[i]) continue;
            final int fieldIndex = i;
            // The wheels carry no unit labels, whereas the library labels each wheel by default
            // with 年, 月, 日 and so on.
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(false);
            wheels[i].setOnItemSelectedListener(index -> select(fieldIndex, minimums[fieldIndex] + index));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
        refreshWheels();

        rootView.setOnClickListener(v -> dismiss());
        contentContainer.setClickable(true);
        if (builder.isDialog) {
            dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
            dialog.setContentView(rootView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(builder.gravity);
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
    }

    private static TextView button(Context context, int text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF057DFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }

    //改某一项：日先退到 1 号再改，避免 31 号换到小月时进位；改的不是日时再把日放回（超出当月天数取月末）
    private void select(int fieldIndex, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[fieldIndex], value);
        if (FIELDS[fieldIndex] != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampSelected();
        refreshWheels();
    }

    private void clampSelected() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    //每个轮子的可选值：上级各项都和范围边界相同时，才受边界限制
    private void refreshWheels() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            atStart = atStart && selected.get(field) == start.get(field);
            atEnd = atEnd && selected.get(field) == end.get(field);
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
            }
            minimums[i] = min;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected.get(field) - min);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (builder.context instanceof Activity && rootView.getParent() == null) {
            // Without a dialog, this stub adds the picker to android.R.id.content and shows and
            // hides it without animation, whereas the library attaches it to the activity's decor
            // view by default and animates it in and out.
            ViewGroup content = ((Activity) builder.context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog holding the picker; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel, a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

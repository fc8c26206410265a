// Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder (Android-PickerView, which no
// registry serves): collects the settings of a TimePickerView and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Keeps only the context, listener, shown fields, dialog mode, gravity and range; the library's
 * builder also takes labels, button texts, colors and a preset date.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    //年、月、日、时、分、秒各自是否显示
    public boolean[] type = {true, true, true, true, true, true};
    public boolean isDialog;
    public int gravity = Gravity.CENTER;
    //可选范围，null 表示不限（1900 年初到 2100 年底）
    public Calendar startDate;
    public Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}

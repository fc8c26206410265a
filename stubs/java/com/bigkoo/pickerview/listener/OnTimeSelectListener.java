// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView, which no
// registry serves): told the date the user confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v: the confirm button that was pressed. */
    void onTimeSelect(Date date, View v);
}

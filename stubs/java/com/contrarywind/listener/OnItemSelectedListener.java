// Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView's wheel
// library, which no registry serves): told the index the user chose on a WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}

/*
 * Stand-in for Android-PickerView's OnTimeSelectListener, which no Maven registry serves: gets
 * the date confirmed in a TimePickerView, with the picker's view.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

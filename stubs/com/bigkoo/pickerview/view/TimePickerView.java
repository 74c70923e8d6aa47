/*
 * Stand-in for Android-PickerView's TimePickerView, which no Maven registry serves: an AlertDialog
 * with a NumberPicker for each shown field of year, month, day, hour, minute and second, starting
 * at the given date. Confirming passes the picked date (hidden fields keep the start date's
 * values) to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * An AlertDialog with OK and Cancel buttons here; Android-PickerView by default slides a wheel
 * panel with its own confirm bar up from the bottom of the window.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final Calendar mDate;
    private final int mOutSideColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          int outSideColor) {
        mContext = context;
        mListener = listener;
        mType = type;
        mDate = date;
        mOutSideColor = outSideColor;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = new NumberPicker(mContext);
            pickers[i].setMinValue(MIN[i]);
            pickers[i].setMaxValue(MAX[i]);
            pickers[i].setValue(mDate.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            if (i < mType.length && mType[i]) row.addView(pickers[i]);
        }
        // The day picker's maximum follows the picked year and month.
        NumberPicker.OnValueChangeListener monthDays = (picker, oldVal, newVal) -> {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
            pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        pickers[0].setOnValueChangedListener(monthDays);
        pickers[1].setOnValueChangedListener(monthDays);
        monthDays.onValueChange(pickers[1], 0, 0);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar picked = (Calendar) mDate.clone();
                    for (int i = 0; i < FIELDS.length; i++) {
                        picked.set(FIELDS[i], pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                    }
                    mListener.onTimeSelect(picked.getTime(), row);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Only the colour's alpha dims the window here, whereas Android-PickerView paints the
        // whole colour behind its panel.
        dialog.getWindow().setDimAmount((mOutSideColor >>> 24) / 255f);
        dialog.show();
    }
}

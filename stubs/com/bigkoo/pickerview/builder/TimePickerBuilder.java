/*
 * Stand-in for Android-PickerView's TimePickerBuilder, which no Maven registry serves: collects
 * the shown fields, start date and outside colour, and builds a TimePickerView from them.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private Calendar mDate = Calendar.getInstance();
    private int mOutSideColor = 0x99000000;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Which of year, month, day, hour, minute and second are shown, in that order. */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /** The date first shown; it is copied, so later changes to the calendar do not count. */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = (Calendar) date.clone();
        return this;
    }

    /** Only the colour's alpha is used, as the dim behind the dialog. */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        mOutSideColor = outSideColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mDate, mOutSideColor);
    }
}

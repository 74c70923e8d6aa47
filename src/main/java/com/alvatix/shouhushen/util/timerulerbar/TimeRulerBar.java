/*
 * Extends the scale bar by painting each VideoBean's span as a full-height band behind the ticks,
 * with the tint chosen by whether the span has video. Setting a TimeBean redraws the bar; without
 * one, only the scale shows.
 */
package com.alvatix.shouhushen.util.timerulerbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Time ruler of one day's recordings: the spans of its TimeBean are coloured under the scale.
 */
public class TimeRulerBar extends BaseScaleBar {

    private TimeBean mColorScale;
    private final Paint mVideoPaint = new Paint();
    private final Paint mNoVideoPaint = new Paint();

    public TimeRulerBar(Context context) {
        this(context, null);
    }

    public TimeRulerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoPaint.setColor(Color.parseColor("#801E88E5"));
        mNoVideoPaint.setColor(Color.parseColor("#40999999"));
    }

    public void setColorScale(TimeBean colorScale) {
        mColorScale = colorScale;
        invalidate();
    }

    @Override
    protected void onDrawScaleBackground(Canvas canvas) {
        if (mColorScale == null) {
            return;
        }
        for (VideoBean bean : mColorScale.getVideoBeans()) {
            // Span ends map to x through the cursor and are clamped to the view, so a span
            // starting left of the view begins at 0.
            float left = Math.max(0, xOf(bean.getStartTime()));
            float right = Math.min(getWidth(), xOf(bean.getEndTime()));
            // Off-screen or empty spans clamp to right ≤ left and are skipped.
            if (right > left) {
                canvas.drawRect(left, 0, right, getHeight(), bean.isHasVideo() ? mVideoPaint : mNoVideoPaint);
            }
        }
    }
}

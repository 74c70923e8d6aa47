package com.alvatix.shouhushen.util.timerulerbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A horizontal scale over a range of epoch milliseconds with a cursor fixed at the centre: the
 * scale moves under the cursor when dragged. One scale unit (setMode, e.g. "unit 30 minute") is
 * drawn UNIT_WIDTH_DP wide and labelled with its time of day.
 */
public abstract class BaseScaleBar extends View {

    public interface OnCursorListener {
        void onProgressChanged(long cursorValue, boolean isUser);

        void onStartTrackingTouch(long cursorValue);

        void onStopTrackingTouch(long cursorValue);
    }

    private static final int UNIT_WIDTH_DP = 60;

    protected long mRangeStart;
    protected long mRangeEnd;
    protected long mCursorValue;
    protected long mUnitMillis = 30 * 60 * 1000L;
    protected float mUnitWidth;
    private float mLastX;
    private OnCursorListener mOnCursorListener;

    protected final Paint mScalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat mLabelFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public BaseScaleBar(Context context) {
        this(context, null);
    }

    public BaseScaleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUnitWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, UNIT_WIDTH_DP, getResources().getDisplayMetrics());
        mScalePaint.setColor(Color.GRAY);
        mScalePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        mCursorPaint.setColor(Color.RED);
        mCursorPaint.setStrokeWidth(3);
    }

    public void setRange(long start, long end) {
        mRangeStart = start;
        mRangeEnd = end;
        setCursorValue(mCursorValue);
    }

    /**
     * "unit N minute": the time one scale unit stands for.
     */
    public void setMode(String mode) {
        String[] parts = mode.trim().split("\\s+");
        if (!"minute".equals(parts[2])) {
            throw new IllegalArgumentException("unknown mode: " + mode);
        }
        mUnitMillis = Long.parseLong(parts[1]) * 60 * 1000L;
        invalidate();
    }

    /**
     * Moves the cursor, kept inside the range.
     */
    public void setCursorValue(long value) {
        mCursorValue = Math.max(mRangeStart, Math.min(mRangeEnd, value));
        invalidate();
    }

    public void setOnCursorListener(OnCursorListener listener) {
        mOnCursorListener = listener;
    }

    /** Milliseconds per pixel at the current unit. */
    protected float millisPerPixel() {
        return mUnitMillis / mUnitWidth;
    }

    /** The x position of a time, with the cursor at the centre. */
    protected float xOf(long time) {
        return getWidth() / 2f + (time - mCursorValue) / millisPerPixel();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mOnCursorListener != null) {
                    mOnCursorListener.onStartTrackingTouch(mCursorValue);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the scale left moves the cursor later in time.
                setCursorValue(mCursorValue - (long) ((event.getX() - mLastX) * millisPerPixel()));
                mLastX = event.getX();
                if (mOnCursorListener != null) {
                    mOnCursorListener.onProgressChanged(mCursorValue, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnCursorListener != null) {
                    mOnCursorListener.onStopTrackingTouch(mCursorValue);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawScaleBackground(canvas);
        float height = getHeight();
        // Ticks on each unit boundary inside the range, a label on every second one.
        long visibleStart = mCursorValue - (long) (getWidth() / 2f * millisPerPixel());
        long first = mRangeStart + Math.max(0, (visibleStart - mRangeStart) / mUnitMillis) * mUnitMillis;
        for (long time = first; time <= mRangeEnd; time += mUnitMillis) {
            float x = xOf(time);
            if (x > getWidth()) {
                break;
            }
            boolean labelled = ((time - mRangeStart) / mUnitMillis) % 2 == 0;
            canvas.drawLine(x, 0, x, height * (labelled ? 0.4f : 0.25f), mScalePaint);
            if (labelled) {
                canvas.drawText(mLabelFormat.format(new Date(time)), x + 4, height * 0.4f + mScalePaint.getTextSize(), mScalePaint);
            }
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, height, mCursorPaint);
    }

    /** Drawn under the scale. */
    protected abstract void onDrawScaleBackground(Canvas canvas);
}

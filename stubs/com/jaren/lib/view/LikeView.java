/*
 * Stand-in for LikeView (com.jaren:likeview), which no Maven registry serves: a checkable like
 * control drawn as a filled circle, grey when unchecked and red when checked. It has no animation,
 * so toggle and toggleWithoutAnimator do the same.
 */
package com.jaren.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class LikeView extends View implements Checkable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void toggleWithoutAnimator() {
        toggle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mChecked ? 0xFFFF4D4F : 0xFFCCCCCC);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }
}

/*
 * ImageView that clips its drawing to a rounded rectangle, with one radius for both top corners
 * and another for both bottom corners. Each setter stores its value and calls invalidate, and
 * onDraw rebuilds the clip path from the current size and radii before letting the normal image
 * drawing run inside it.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：上边两个角和下边两个角可分别设置圆角半径（px）
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Both radii start at 15 px until a setter changes them.
     */
    private int mRadius = 15;
    private int mBottomRadius = 15;

    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 上边两个角的圆角半径
     */
    public void setRaddius(int radius) {
        mRadius = radius;
        // invalidate schedules a redraw so the new radius takes effect.
        invalidate();
    }

    /**
     * 下边两个角的圆角半径
     */
    public void setBottomraddius(int bottomRadius) {
        mBottomRadius = bottomRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path object is reused across draws, so it must be cleared or old shapes would stack
        // up.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        // addRoundRect reads x,y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left, which is why the first four values use mRadius and the last
        // four mBottomRadius.
        mPath.addRoundRect(mRect, new float[]{mRadius, mRadius, mRadius, mRadius,
                mBottomRadius, mBottomRadius, mBottomRadius, mBottomRadius}, Path.Direction.CW);
        // save and restore bracket the clip so it applies only to this view's own drawing and is
        // undone afterward.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

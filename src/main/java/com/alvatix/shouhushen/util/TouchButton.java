/*
 * Turns raw touches into press and release callbacks for a button. A down event marks the view
 * pressed and calls onTouchButton; an up or cancel clears the press and calls onReleaseButton. The
 * callback is optional and can be replaced at any time through setCallback. While the button is
 * disabled, every event goes to the stock button handling instead.
 */
package com.alvatix.shouhushen.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Push-to-talk button: reports pressing down and letting go (or the touch being cancelled) to its
 * callback. A disabled button reports nothing.
 */
public class TouchButton extends AppCompatButton {

    public interface OnUpdateButtonStatus {
        void onTouchButton(View view);

        void onReleaseButton(View view);
    }

    private OnUpdateButtonStatus mCallback;

    public TouchButton(Context context) {
        super(context);
    }

    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(OnUpdateButtonStatus callback) {
        mCallback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mCallback != null) {
                    mCallback.onTouchButton(this);
                }
                // Consuming the down event is what makes the later up and cancel events reach this
                // method.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mCallback != null) {
                    mCallback.onReleaseButton(this);
                }
                return true;
            // Moves and other actions are consumed without effect, and the superclass never sees
            // them.
            default:
                return true;
        }
    }
}

/*
 * Provides an edit text with a clear button drawn as its right compound drawable. The button shows
 * only while clearing is enabled, the field has focus and holds text; subclasses call
 * updateClearBtnDrawable when text or focus change. A tap released in the right-hand 40dp strip
 * clears the text. The class declares View.OnFocusChangeListener without implementing it, so
 * concrete subclasses must supply onFocusChange.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.jaltatia.foundation.R$drawable;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.foundation.TPUtils;

public abstract class TPAbstractCommonEditText extends AppCompatEditText
        implements View.OnFocusChangeListener {
    private static final String TAG = TPAbstractCommonEditText.class.getSimpleName();
    /**
     * Size of the clear button and width of its touch strip, in dp.
     */
    private static final int DRAWABLE_WIDTH_IN_DP = 40;
    private static final int DRAWABLE_HEIGHT_IN_DP = 44;
    /**
     * Change it through enableClearBtnDrawable so the drawable is refreshed too.
     */
    protected boolean mEnableClearBtn = true;
    protected Drawable mClearBtnDrawable;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public TPAbstractCommonEditText(Context context) {
        this(context, null);
    }

    public TPAbstractCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearBtnDrawable = context.getResources().getDrawable(R$drawable.selector_edit_text_clear_button);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TPLog.d(TAG, "init");
        mClearBtnDrawable.setBounds(0, 0, TPUtils.dp2px(DRAWABLE_WIDTH_IN_DP, context), TPUtils.dp2px(DRAWABLE_HEIGHT_IN_DP, context));
        setCursorVisible(true);
        // Puts the cursor after any text given by the XML attributes.
        setSelection(getText().length());
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected void updateClearBtnDrawable() {
        // One character is enough to show the button while focused.
        if (length() < 1 || !mEnableClearBtn) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        if (hasFocus()) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, mClearBtnDrawable, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void enableClearBtnDrawable(boolean enable) {
        if (mEnableClearBtn != enable) {
            mEnableClearBtn = enable;
            updateClearBtnDrawable();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEnableClearBtn && mClearBtnDrawable != null) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // Index 2 is the right drawable; it is null whenever updateClearBtnDrawable
                    // hid the button, so a hidden button is never hit-tested.
                    Drawable clearBtnDrawable = getCompoundDrawables()[2];
                    if (clearBtnDrawable != null) {
                        int eventX = (int) event.getX();
                        int eventY = (int) event.getY();
                        Rect rect = new Rect();
                        getLocalVisibleRect(rect);
                        // The hit strip is the rightmost 40dp of the view width over the visible
                        // rect's height; e.g. if 40dp came to 120px, a 300px-wide field clears on
                        // taps with x from 180 to 300.
                        rect.right = getWidth() + 0;
                        rect.left = rect.right - TPUtils.dp2px(DRAWABLE_WIDTH_IN_DP, getContext());
                        //调试代码
                        TPLog.d(TAG, "!!! onTouchEvent # eventX = " + eventX
                                + "; eventY = " + eventY + "; rect(left, right, top, bottom) = (" + rect.left + ", " + rect.right + ", " + rect.top + ", " + rect.bottom
                                + "); width = " + getWidth());

                        if (rect.contains(eventX, eventY)) {
                            setText("");
                            requestFocus();
                            // Turning the UP into CANCEL lets the base class end the gesture
                            // without treating it as a tap on the text.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}

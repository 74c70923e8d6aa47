/*
 * Builds a dialog with an optional title, content text and up to three text buttons, carrying its
 * setup in the fragment arguments Bundle. newInstance creates that Bundle, addButton writes each
 * button's text and colour resource into it, and createView reads it all back, hiding whatever is
 * empty. setLongContent and the listener setters only set instance fields, so they must be called
 * on the same object before its view is built. Button taps go to the click listener, or dismiss
 * the dialog when none is set.
 */
package com.jaltatia.foundation.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltatia.foundation.R$color;
import com.jaltatia.foundation.R$id;
import com.jaltatia.foundation.R$layout;
import com.jaltatia.foundation.TPLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TipsDialog extends BaseDialog implements View.OnClickListener {

    public static final String TAG = TipsDialog.class.getSimpleName();

    /**
     * Marks int parameters meant to hold BUTTON_NEUTRAL, BUTTON_CANCEL or BUTTON_CONFIRM; with
     * SOURCE retention it only documents them and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipsDialogButtonIndex {
    }

    /**
     * When set, it replaces the default dismiss, so the listener must dismiss the dialog itself if
     * it should close.
     */
    public interface TipsDialogOnClickListener {
        void onButtonClickListener(int buttonIndex, TipsDialog dlg);
    }

    /**
     * Called from createView after the title and content are filled and before the buttons are set
     * up, so it can restyle content, e.g. via updateColorContent.
     */
    public interface TipsDialogUpdateViewListener {
        void onUpdateContent();
    }

    /**
     * 左按钮
     */
    public static final int BUTTON_NEUTRAL = 0;
    /**
     * 中按钮
     */
    public static final int BUTTON_CANCEL = 1;
    /**
     * 右按钮
     */
    public static final int BUTTON_CONFIRM = 2;


    private static final String BUNDLE_KEY_TITLE = "bundle_key_title";
    private static final String BUNDLE_KEY_CONTENT = "bundle_key_content";
    private static final String BUNDLE_KEY_CANCELABLE = "bundle_key_cancelable";
    private static final String BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE = "bundle_key_cancelable_on_touch_outside";

    private static final String BUNDLE_KEY_NEUTRAL_TEXT = "bundle_key_first_text";
    private static final String BUNDLE_KEY_CANCEL_TEXT = "bundle_key_second_text";
    private static final String BUNDLE_KEY_CONFIRM_TEXT = "bundle_key_third_text";

    /**
     * Colour resource ids; 0, also the value when the key is absent, selects the black button
     * colour.
     */
    private static final String BUNDLE_KEY_NEUTRAL_TEXT_COLOR = "bundle_key_first_text_color";
    private static final String BUNDLE_KEY_CANCEL_TEXT_COLOR = "bundle_key_second_text_color";
    private static final String BUNDLE_KEY_CONFIRM_TEXT_COLOR = "bundle_key_third_text_color";

    /**
     * Read only in createView, so setting it after the view exists has no effect.
     */
    private boolean mLongContent;

    private TipsDialogOnClickListener mListener;
    private TipsDialogUpdateViewListener mUpdateViewListener;

    private TextView mNeutralTv;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private TextView mContentTv;

    /**
     * getArguments() must be non-null here, which holds when the dialog comes from newInstance.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R$layout.dialog_tips, container, false);
        Bundle arguments = getArguments();
        TextView titleTv = view.findViewById(R$id.dialog_tips_title_tv);
        String title = arguments.getString(BUNDLE_KEY_TITLE, null);
        updateContent(titleTv, title);

        mContentTv = view.findViewById(R$id.dialog_tips_content_tv);
        if (mLongContent) {
            mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        String content = arguments.getString(BUNDLE_KEY_CONTENT, null);
        updateContent(mContentTv, content);
        if (mUpdateViewListener != null) {
            mUpdateViewListener.onUpdateContent();
        }

        mNeutralTv = view.findViewById(R$id.dialog_select_neutral_tv);
        mCancelTv = view.findViewById(R$id.dialog_select_cancel_tv);
        mConfirmTv = view.findViewById(R$id.dialog_select_confirm_tv);

        // A button never passed to addButton reads null text and stays hidden.
        updateButton(mNeutralTv, arguments.getString(BUNDLE_KEY_NEUTRAL_TEXT, null), arguments.getInt(BUNDLE_KEY_NEUTRAL_TEXT_COLOR, 0));
        updateButton(mCancelTv, arguments.getString(BUNDLE_KEY_CANCEL_TEXT, null), arguments.getInt(BUNDLE_KEY_CANCEL_TEXT_COLOR, 0));
        updateButton(mConfirmTv, arguments.getString(BUNDLE_KEY_CONFIRM_TEXT, null), arguments.getInt(BUNDLE_KEY_CONFIRM_TEXT_COLOR, 0));

        return view;
    }

    /**
     * Empty or null text makes the view INVISIBLE, which keeps its layout space, unlike buttons,
     * which become GONE.
     */
    private void updateContent(TextView contentTv, String content) {
        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.INVISIBLE);
        } else {
            contentTv.setText(content);
        }
    }

    /**
     * color is a colour resource id, not a colour value: 0 maps to dialog_tips_button_black. Only
     * visible buttons get this dialog as click handler.
     */
    private void updateButton(TextView btnTv, String text, int color) {
        if (TextUtils.isEmpty(text)) {
            btnTv.setVisibility(View.GONE);
        } else {
            // 颜色为 0 时使用默认的黑色
            btnTv.setTextColor(color == 0 ? getResources().getColor(R$color.dialog_tips_button_black) : getResources().getColor(color));
            btnTv.setText(text);
            btnTv.setOnClickListener(this);
        }
    }

    @Override
    protected boolean getCancelable() {
        return getArguments().getBoolean(BUNDLE_KEY_CANCELABLE, false);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return getArguments().getBoolean(BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R$id.dialog_select_neutral_tv) {
            onButtonClicked(BUTTON_NEUTRAL, this);
        } else if (v.getId() == R$id.dialog_select_cancel_tv) {
            onButtonClicked(BUTTON_CANCEL, this);
        } else if (v.getId() == R$id.dialog_select_confirm_tv) {
            onButtonClicked(BUTTON_CONFIRM, this);
        } else {
            TPLog.d(TAG, "uncaught onclick event from View : " + v.getId()); //暂时未处理
        }
    }

    /**
     * With no listener a tap just closes the dialog.
     */
    private void onButtonClicked(int which, TipsDialog dlg) {
        if (mListener != null) {
            mListener.onButtonClickListener(which, dlg);
        } else {
            dismiss();
        }
    }

    /**
     * Ignored until the view is built, since mContentTv is null before then.
     */
    public void updateColorContent(SpannableString content) {
        if (mContentTv != null) {
            mContentTv.setText(content);
        }
    }

    public static TipsDialog newInstance(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        Bundle extra = new Bundle();
        extra.putString(BUNDLE_KEY_TITLE, title);
        extra.putString(BUNDLE_KEY_CONTENT, content);
        extra.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
        extra.putBoolean(BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
        TipsDialog dlg = new TipsDialog();
        dlg.setArguments(extra);
        return dlg;
    }

    public TipsDialog setLongContent() {
        mLongContent = true;
        return this;
    }

    /**
     * Confirm defaults to the blue colour resource, the others to 0 (black); e.g.
     * addButton(BUTTON_CANCEL, "No") stores colour 0.
     */
    public TipsDialog addButton(@TipsDialogButtonIndex int index, String text) {
        return addButton(index, text, index == BUTTON_CONFIRM ? R$color.dialog_tips_button_blue : 0);
    }

    /**
     * Calling again for the same index overwrites that button's text and colour; values written
     * after the view is built are not shown, as only createView reads them.
     */
    public TipsDialog addButton(@TipsDialogButtonIndex int index, String text, int colorId) {
        Bundle arguments = getArguments();
        Object textKey, colorKey;
        switch (index) {
            case BUTTON_NEUTRAL:
                textKey = BUNDLE_KEY_NEUTRAL_TEXT;
                colorKey = BUNDLE_KEY_NEUTRAL_TEXT_COLOR;
                break;
            case BUTTON_CANCEL:
                textKey = BUNDLE_KEY_CANCEL_TEXT;
                colorKey = BUNDLE_KEY_CANCEL_TEXT_COLOR;
                break;
            case BUTTON_CONFIRM:
                textKey = BUNDLE_KEY_CONFIRM_TEXT;
                colorKey = BUNDLE_KEY_CONFIRM_TEXT_COLOR;
                break;
            // Any index other than 0, 1 or 2 leaves the arguments untouched.
            default:
                //invalid button
                return this;
        }
        arguments.putInt((String) colorKey, colorId);
        arguments.putString((String) textKey, text);
        setArguments(arguments);
        return this;
    }

    public TipsDialog setOnClickListener(TipsDialogOnClickListener listener) {
        mListener = listener;
        return this;
    }

    public TipsDialog setUpdateViewListener(TipsDialogUpdateViewListener listener) {
        mUpdateViewListener = listener;
        return this;
    }
}

/*
 * Adds validation and input hooks to the clearable edit text. A text watcher runs the validator
 * after each edit, lets an intercept rule roll the text back to the last accepted value, and may
 * report state 3. Focus changes report state 1 on gain and 0 or 2 on loss, depending on the
 * validator result. Callers wire these parts through the setters, and can also block copy or paste
 * from the context menu.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.jaltatia.foundation.TPLog;

public class TPCommonEditText extends TPAbstractCommonEditText implements View.OnFocusChangeListener {

    private static final String TAG = TPCommonEditText.class.getSimpleName();

    /**
     * Latest validation result, or null with no validator; shared by the watcher, onFocusChange
     * and getSanityResult.
     */
    protected TPEditTextValidator.SanityCheckResult mSanityResult;
    private boolean mIsCopyable = true;
    private boolean mIsPasteable = true;

    public interface TPEditTextIntercept {
        /**
         * Return true to reject the edit; the text is then put back to the last accepted string.
         */
        boolean interceptInvalidValue(TPEditTextValidator.SanityCheckResult sanityCheckResult);
    }

    public interface ShowErrorMsgRulesDuringInput {
        boolean showErrorRulesDuringInput(TPEditTextValidator.SanityCheckResult sanityCheckResult);
    }

    public interface ChangeEditTextCombineState {
        /**
         * As sent by this class, state is 1 on focus gain, 0 or 2 on focus loss and 3 while
         * typing.
         */
        void changeEditTextCombineState(int state, TPEditTextValidator.SanityCheckResult result);
    }

    public interface FocusChanger {
        void onFocusChange(View view, boolean hasFocus);
    }

    public interface AfterTextChanger {
        void afterTextChanged(Editable s);
    }

    private TPEditTextIntercept mIntercept;
    private ChangeEditTextCombineState mChangeCombineState;
    private ShowErrorMsgRulesDuringInput mShowErrorMsgRules;
    protected TPEditTextValidator mValidator;
    /**
     * Last text the intercept rule accepted; starts empty and is what a rejected edit reverts to.
     */
    private String mOldString;
    private FocusChanger mFocusChanger;
    private AfterTextChanger mAfterTextChanger;

    public TPCommonEditText(Context context) {
        this(context, null);
    }


    public TPCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mOldString = "";
        setOnFocusChangeListener(this);
        addTextChangedListener(new TPTextWatcher());
        // The default rule accepts every edit, so mOldString follows the text until another rule
        // is set.
        mIntercept = new TPEditTextIntercept() {
            @Override
            public boolean interceptInvalidValue(TPEditTextValidator.SanityCheckResult sanityCheckResult) {
                return false;
            }
        };
    }

    private class TPTextWatcher implements TextWatcher {
        /**
         * True only while this watcher rewrites the text itself, so the nested afterTextChanged
         * fired by replace skips validation.
         */
        private boolean mSelfChange = false;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mSelfChange) {
            }
        }

        public void onTextChanged(final CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            TPLog.d(TAG, "afterTextChanged s=" + s);
            if (mAfterTextChanger != null) {
                mAfterTextChanger.afterTextChanged(s);
            }
            // These run even during the watcher's own rollback, so the text callback and the clear
            // button see the restored text.
            updateClearBtnDrawable();
            if (mSelfChange) {
                return;
            }
            mSanityResult = doValidate();

            if (!mIntercept.interceptInvalidValue(mSanityResult)) {
                mOldString = s.toString();
            } else {
                mSelfChange = true;
                // E.g. with "12" accepted and the rule rejecting "12a", the text returns to "12";
                // replace fires this watcher again, which the flag cuts short.
                s.replace(0, s.length(), mOldString);
                mSelfChange = false;
            }

            // State 3 is reported only when both the error-rules object and the state callback are
            // set, there is a validation result and the error rules return true for it.
            if (mSanityResult != null && mShowErrorMsgRules != null && mChangeCombineState != null
                    && mShowErrorMsgRules.showErrorRulesDuringInput(mSanityResult)) {
                mChangeCombineState.changeEditTextCombineState(3, mSanityResult);
            }

        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (mFocusChanger != null) {
            mFocusChanger.onFocusChange(view, hasFocus);
        }
        TPLog.d(TAG, "onFocusChange" + String.valueOf(hasFocus) + " " + this.toString());
        updateClearBtnDrawable();
        if (!hasFocus) {
            if (mValidator != null) {
                // Revalidates the final text on blur, overwriting the result kept from typing.
                mSanityResult = mValidator.validate(this, getText().toString());
                // A negative errorCode means invalid and gives state 2; a null result or any other
                // code gives state 0.
                if (mSanityResult != null && mSanityResult.errorCode < 0) {
                    if (mChangeCombineState != null) {
                        mChangeCombineState.changeEditTextCombineState(2, mSanityResult);
                    }
                } else {
                    if (mChangeCombineState != null) {
                        mChangeCombineState.changeEditTextCombineState(0, mSanityResult);
                    }
                }
            } else {
                if (mChangeCombineState != null) {
                    mChangeCombineState.changeEditTextCombineState(0, mSanityResult);
                }
            }
        } else {
            if (mChangeCombineState != null) {
                mChangeCombineState.changeEditTextCombineState(1, mSanityResult);
            }
        }
    }


    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super drops the paste or copy action.
        if (!mIsPasteable && id == android.R.id.paste) {
            return false;
        } else if (!mIsCopyable && id == android.R.id.copy) {
            return false;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    /**
     * Validates the current text without storing the result in mSanityResult.
     */
    public TPEditTextValidator.SanityCheckResult doValidate() {
        if (mValidator != null) {
            return mValidator.validate(this, getText().toString());
        }
        return null;
    }

    public void setInterceptRules(TPEditTextIntercept interceptRules) {
        mIntercept = interceptRules;
    }

    public void setValidator(TPEditTextValidator validator) {
        mValidator = validator;
    }

    public void setErrorTextRulesAndState(ShowErrorMsgRulesDuringInput showRules, ChangeEditTextCombineState changeState) {
        mShowErrorMsgRules = showRules;
        mChangeCombineState = changeState;
    }

    public void setFocusChanger(FocusChanger focusChanger) {
        mFocusChanger = focusChanger;
    }

    public void setTextChanger(AfterTextChanger textChanger) {
        mAfterTextChanger = textChanger;
    }

    public void setIsCopyable(boolean isCopyable) {
        mIsCopyable = isCopyable;
    }

    public void setIsPastable(boolean isPastable) {
        mIsPasteable = isPastable;
    }

    public TPEditTextValidator.SanityCheckResult getSanityResult(){
        return mSanityResult;
    }
}

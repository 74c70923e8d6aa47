package com.jaltatia.foundation.input;

import android.widget.EditText;

/**
 * Checks the text of an edit text; TPCommonEditText runs it on every edit and on losing focus.
 */
public interface TPEditTextValidator {

    SanityCheckResult validate(EditText editText, String text);

    class SanityCheckResult {
        /** Negative means the text is invalid. */
        public int errorCode;
    }
}

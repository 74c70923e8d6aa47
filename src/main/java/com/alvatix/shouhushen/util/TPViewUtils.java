package com.alvatix.shouhushen.util;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view setters for the player screens, whose views exist in one orientation only.
 */
public class TPViewUtils {

    public static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}

package com.jaltatia.foundation;

/**
 * The foundation library's color resources under the binary name its dialogs import; the values are
 * the app's own resources of the same name (layouts dialog_tips and dialog_toast, values/foundation.xml).
 */
public final class R$color {
    public static final int dialog_tips_button_black = com.alvatix.shouhushen.R.color.dialog_tips_button_black;
    public static final int dialog_tips_button_blue = com.alvatix.shouhushen.R.color.dialog_tips_button_blue;
}

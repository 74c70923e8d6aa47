package com.jaltatia.foundation;

/**
 * The foundation library's drawable resources under the binary name its dialogs import; the values are
 * the app's own resources of the same name (layouts dialog_tips and dialog_toast, values/foundation.xml).
 */
public final class R$drawable {
    public static final int selector_edit_text_clear_button = com.alvatix.shouhushen.R.drawable.selector_edit_text_clear_button;
}

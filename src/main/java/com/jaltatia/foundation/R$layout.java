package com.jaltatia.foundation;

/**
 * The foundation library's layout resources under the binary name its dialogs import; the values are
 * the app's own resources of the same name (layouts dialog_tips and dialog_toast, values/foundation.xml).
 */
public final class R$layout {
    public static final int dialog_tips = com.alvatix.shouhushen.R.layout.dialog_tips;
    public static final int dialog_toast = com.alvatix.shouhushen.R.layout.dialog_toast;
}

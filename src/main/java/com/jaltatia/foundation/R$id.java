package com.jaltatia.foundation;

/**
 * The foundation library's id resources under the binary name its dialogs import; the values are
 * the app's own resources of the same name (layouts dialog_tips and dialog_toast, values/foundation.xml).
 */
public final class R$id {
    public static final int dialog_select_cancel_tv = com.alvatix.shouhushen.R.id.dialog_select_cancel_tv;
    public static final int dialog_select_confirm_tv = com.alvatix.shouhushen.R.id.dialog_select_confirm_tv;
    public static final int dialog_select_neutral_tv = com.alvatix.shouhushen.R.id.dialog_select_neutral_tv;
    public static final int dialog_tips_content_tv = com.alvatix.shouhushen.R.id.dialog_tips_content_tv;
    public static final int dialog_tips_title_tv = com.alvatix.shouhushen.R.id.dialog_tips_title_tv;
    public static final int dialog_toast_tv = com.alvatix.shouhushen.R.id.dialog_toast_tv;
}

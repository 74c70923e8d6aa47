/*
 * Holds a PopupWindow inflated from pop_menu_layout at its content size; callers can ask whether
 * it is showing and dismiss it.
 */
package com.alvatix.shouhushen.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvatix.shouhushen.R;

/**
 * 标题栏右侧的弹出菜单（消息页只创建并收起它，从不弹出）
 */
public class Menu {

    private final PopupWindow mMenuWindow;

    public Menu(Activity activity, View attach, int menuType) {
        View menuView = LayoutInflater.from(activity).inflate(R.layout.pop_menu_layout, null);
        // The final true makes the window focusable, so while it is open it receives key input
        // such as back and closes on an outside touch.
        mMenuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Only reports state; this class has no method that shows the window.
     */
    public boolean isShowing() {
        return mMenuWindow.isShowing();
    }

    public void hide() {
        mMenuWindow.dismiss();
    }
}

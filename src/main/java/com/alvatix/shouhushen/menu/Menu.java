package com.alvatix.shouhushen.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvatix.shouhushen.R;

/**
 * 标题栏右侧的弹出菜单，挂在标题栏下方
 */
public class Menu {

    private final Activity mActivity;
    private final View mAttachView;
    private final int mMenuType;
    private final PopupWindow mMenuWindow;

    public Menu(Activity activity, View attach, int menuType) {
        mActivity = activity;
        mAttachView = attach;
        mMenuType = menuType;
        View menuView = LayoutInflater.from(activity).inflate(R.layout.pop_menu_layout, null);
        mMenuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return mMenuWindow.isShowing();
    }

    public void hide() {
        mMenuWindow.dismiss();
    }
}

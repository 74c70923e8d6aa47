/* Stand-in for TUIKit's ITitleBarLayout (the kit is not served): a title bar with a left, middle and right part. */
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.ImageView;

public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    ImageView getRightIcon();

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}

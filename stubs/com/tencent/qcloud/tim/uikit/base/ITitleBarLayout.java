/* Stand-in for TUIKit's ITitleBarLayout (the kit is not served): a title bar with a back button, a middle title and a right icon. */
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.ImageView;

public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    ImageView getRightIcon();

    enum POSITION {
        MIDDLE
    }
}

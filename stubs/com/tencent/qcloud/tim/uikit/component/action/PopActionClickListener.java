/* Stand-in for TUIKit's PopActionClickListener (the kit is not served): runs a pop menu row for an item. */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}

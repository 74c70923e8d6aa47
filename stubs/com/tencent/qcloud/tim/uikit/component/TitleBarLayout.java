/*
 * Stand-in for TUIKit's TitleBarLayout (the kit is not served): a 48dp bar with a left title
 * ("返回", hidden until a left click listener is set), a centred middle title and a right icon.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {
    private final TextView mLeftTitle;
    private final TextView mMiddleTitle;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(48));

        mLeftTitle = text(16);
        mLeftTitle.setText("返回");
        mLeftTitle.setVisibility(GONE);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        left.addRule(ALIGN_PARENT_START);
        addView(mLeftTitle, left);

        mMiddleTitle = text(18);
        LayoutParams middle = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        middle.addRule(CENTER_IN_PARENT);
        addView(mMiddleTitle, middle);

        mRightIcon = new ImageView(context);
        mRightIcon.setPadding(padding, padding, padding, padding);
        LayoutParams rightIcon = new LayoutParams(dp(48), dp(48));
        rightIcon.addRule(ALIGN_PARENT_END);
        addView(mRightIcon, rightIcon);
    }

    private TextView text(int sp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeftTitle.setVisibility(VISIBLE);
        mLeftTitle.setOnClickListener(listener);
    }

    /**
     * The position argument is ignored in this stub, so the text always lands in the middle title,
     * unlike TUIKit, whose title bar sets its left, middle or right title according to the
     * position given.
     */
    @Override
    public void setTitle(String title, POSITION position) {
        mMiddleTitle.setText(title);
    }

    @Override
    public ImageView getRightIcon() {
        return mRightIcon;
    }
}

/*
 * A LinearLayout whose three constructors all inflate the repair-details layout into itself and
 * then bind any annotated views with ButterKnife. showData accepts the details view model but does
 * not change any view.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceDetailsViewModel;

public class ProvideServiceRepairDetailsLayout  extends LinearLayout {
    private Context mContext;

    public ProvideServiceRepairDetailsLayout(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public ProvideServiceRepairDetailsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public ProvideServiceRepairDetailsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    /**
     * Passing this as the root adds the inflated views as children of this layout, so contentView
     * is this layout and binding searches its children.
     */
    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.personal_activity_provide_service_repair_details,this);
        ButterKnife.bind(this, contentView);
    }

    public void showData(PersonalProvideServiceDetailsViewModel viewModel) {
    }
}

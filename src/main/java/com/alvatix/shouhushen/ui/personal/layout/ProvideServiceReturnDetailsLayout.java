/*
 * Shows a return request's details in a LinearLayout. Each constructor inflates the return-details
 * layout into itself and binds the sixteen annotated views through ButterKnife. showData then
 * copies text from the view model's details bean into those views and decides whether the bottom
 * RelativeLayout is shown. Binding must finish before showData runs, and the constructors ensure
 * that.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceDetailsViewModel;

public class ProvideServiceReturnDetailsLayout  extends LinearLayout {

    /**
     * Set by ButterKnife.bind in initView from the view with this id, and null before that or
     * after the binding is unbound.
     */
    @BindView(R.id.return_name_tv)
    TextView returnNameTv;
    @BindView(R.id.return_order_info_tv)
    TextView returnOrderInfoTv;
    @BindView(R.id.return_meal_tv)
    TextView returnMealTv;
    @BindView(R.id.return_device_num_tv)
    TextView returnDeviceNumTv;
    @BindView(R.id.return_use_time_tv)
    TextView returnUseTimeTv;
    @BindView(R.id.return_address_tv)
    TextView returnAddressTv;
    @BindView(R.id.return_service_number_tv)
    TextView returnServiceNumberTv;
    @BindView(R.id.return_apply_time_tv)
    TextView returnApplyTimeTv;
    @BindView(R.id.return_type_tv)
    TextView returnTypeTv;
    @BindView(R.id.return_describe_tv)
    TextView returnDescribeTv;
    @BindView(R.id.return_image_rv)
    RecyclerView returnImageRv;
    @BindView(R.id.return_order_info_cl)
    ConstraintLayout returnOrderInfoCl;
    @BindView(R.id.return_contact_address_tv)
    TextView returnContactAddressTv;
    @BindView(R.id.return_contacts_tv)
    TextView returnContactsTv;
    @BindView(R.id.return_contacts_telephone_tv)
    TextView returnContactsTelephoneTv;
    @BindView(R.id.return_bottom_rl)
    RelativeLayout returnBottomRl;
    private Context mContext;

    public ProvideServiceReturnDetailsLayout(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public ProvideServiceReturnDetailsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public ProvideServiceReturnDetailsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the content to this layout, so bind can find
        // every id among its children.
        View contentView = View.inflate(getContext(), R.layout.personal_activity_provide_service_return_details,this);
        ButterKnife.bind(this, contentView);
    }
    /**
     * getDetailsBean is called again for each value, so both viewModel and the bean it returns
     * must be non-null. Otherwise the first line throws a NullPointerException before any view is
     * filled.
     */
    public void showData(PersonalProvideServiceDetailsViewModel viewModel) {

        returnMealTv.setText(viewModel.getDetailsBean().getComboContent());
        returnDeviceNumTv.setText(viewModel.getDetailsBean().getPlatformNumber());
        returnUseTimeTv.setText(viewModel.getDetailsBean().getStartTime());
        returnAddressTv.setText(viewModel.getDetailsBean().getUseAddress());
        // Concatenating with an empty string makes the argument a String whatever type
        // getRecordNumber returns, so setText shows it as text. A value of 42 displays as "42",
        // and a null object would display as "null".
        returnServiceNumberTv.setText(viewModel.getDetailsBean().getRecordNumber()+"");
        returnApplyTimeTv.setText(viewModel.getDetailsBean().getCreateTime());
        returnTypeTv.setText(viewModel.getDetailsBean().getCategoryText());
        returnDescribeTv.setText(viewModel.getDetailsBean().getDescription());
        returnContactAddressTv.setText(viewModel.getDetailsBean().getAddress());
        returnContactsTv.setText(viewModel.getDetailsBean().getContacts());
        returnContactsTelephoneTv.setText(viewModel.getDetailsBean().getTelephone());
        returnNameTv.setText(viewModel.getDetailsBean().getDetailStatusText());
        returnBottomRl.setVisibility(VISIBLE);
        // The branch alone sets the final visibility. The bottom RelativeLayout is visible only
        // when isIzReturnButton is true, and otherwise it is GONE, so it takes no space in the
        // layout.
        if (viewModel.getDetailsBean().isIzReturnButton()){
            returnBottomRl.setVisibility(VISIBLE);
        }else {
            returnBottomRl.setVisibility(GONE);
        }

    }
}

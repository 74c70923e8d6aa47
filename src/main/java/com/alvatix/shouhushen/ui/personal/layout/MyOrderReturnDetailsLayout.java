/*
 * Shows the details of an order whose package is being returned, in a layout inflated into this
 * LinearLayout. Each constructor inflates the layout and binds its views into the annotated
 * fields, so the fields are ready before any call. The caller then passes a view model to
 * showData. That method reads the order's details bean and the bean's return record, and copies
 * their values into the text views.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderInstallUseDetailsViewModel;

/**
 * Compound view that owns its inflated children; the annotated fields below stay null until the
 * binding made in initView has run.
 */
public class MyOrderReturnDetailsLayout extends LinearLayout {
    @BindView(R.id.return_name_tv)
    TextView returnNameTv;
    @BindView(R.id.return_order_info_tv)
    TextView returnOrderInfoTv;
    @BindView(R.id.return_meal_tv)
    TextView returnMealTv;
    @BindView(R.id.return_device_num_tv)
    TextView returnDeviceNumTv;
    @BindView(R.id.return_serial_number_tv)
    TextView returnSerialNumberTv;
    @BindView(R.id.return_use_time_tv)
    TextView returnUseTimeTv;
    @BindView(R.id.return_address_tv)
    TextView returnAddressTv;
    @BindView(R.id.return_service_number_tv)
    TextView returnServiceNumberTv;
    @BindView(R.id.return_apply_time_tv)
    TextView returnApplyTimeTv;
    @BindView(R.id.return_time_tv)
    TextView returnTimeTv;
    @BindView(R.id.return_fault_type_tv)
    TextView returnFaultTypeTv;
    @BindView(R.id.return_describe_tv)
    TextView returnDescribeTv;
    @BindView(R.id.return_contacts_address_tv)
    TextView returnContactsAddressTv;
    @BindView(R.id.return_contacts_tv)
    TextView returnContactsTv;
    @BindView(R.id.return_contacts_telephone_tv)
    TextView returnContactsTelephoneTv;
    @BindView(R.id.return_meal_amount_tv)
    TextView returnMealAmountTv;
    @BindView(R.id.return_amount_confirm_tv)
    TextView returnAmountConfirmTv;
    /**
     * Bound for callers or later use; showData itself never touches this container or the one
     * below.
     */
    @BindView(R.id.my_order_return)
    LinearLayout myOrderReturn;
    @BindView(R.id.meal_amount_cl)
    ConstraintLayout mealAmountCl;

    /**
     * All three constructors call initView, so the view is filled the same way whether it is built
     * in code or inflated from XML.
     */
    public MyOrderReturnDetailsLayout(Context context) {
        super(context);
        initView();
    }

    public MyOrderReturnDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyOrderReturnDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout's children directly under this view,
     * which is why the view passed to bind can also be found by searching this.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.personal_activity_my_order_return_details, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Fills the bound views from the order's details and its package's return record, which must
     * be present.
     */
    public void showData(PersonalMyOrderInstallUseDetailsViewModel model) {
        PersonalMyOrderDetailsModel.ResultBean bean = model.getDetailsBean();
        // Every line from the service number down reads from this record, so a missing record
        // fails on its first use.
        PersonalAfterSaleDetailsModel.ResultBean giveBack = bean.getGiveBack();
        returnNameTv.setText(bean.getTitle());
        returnOrderInfoTv.setText(bean.getOrderSn());
        returnMealTv.setText(bean.getComboName());
        // Appending an empty string turns a numeric count into text, so it is not taken as a
        // string resource id.
        returnDeviceNumTv.setText(bean.getMachineAmount() + "");
        returnSerialNumberTv.setText(bean.getDeviceCodeText());
        returnUseTimeTv.setText(bean.getStartTime());
        returnAddressTv.setText(bean.getReceiverDetailAddress());
        returnServiceNumberTv.setText(giveBack.getServiceSn());
        returnApplyTimeTv.setText(giveBack.getApplyTime());
        returnTimeTv.setText(giveBack.getGiveBackTime());
        returnFaultTypeTv.setText(giveBack.getCategoryName());
        returnDescribeTv.setText(giveBack.getDescription());
        returnContactsAddressTv.setText(giveBack.getLinkmanAddress());
        returnContactsTv.setText(giveBack.getLinkmanName());
        returnContactsTelephoneTv.setText(giveBack.getCellPhone());
        // The deposit and the confirmed refund both get the yuan suffix appended, so a deposit of
        // 200 shows as "200元".
        returnMealAmountTv.setText(bean.getCashPledge() + "元");
        returnAmountConfirmTv.setText(giveBack.getPayMoney() + "元");
    }
}

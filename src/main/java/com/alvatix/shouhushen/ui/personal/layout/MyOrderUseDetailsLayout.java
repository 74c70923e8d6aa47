/*
 * Shows the details of an order whose package is in use, in a layout inflated into this
 * LinearLayout. Each constructor inflates the layout and binds the text views into the annotated
 * fields. showData then copies the fields of the order's details bean into them. This covers the
 * title, order number, package name, device count and serial numbers, start time, and the
 * receiver's name, phone and address.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;

/**
 * Its fields are null until initView's bind has run, which each constructor does before returning.
 */
public class MyOrderUseDetailsLayout extends LinearLayout {
    @BindView(R.id.use_name_tv)
    TextView useNameTv;
    @BindView(R.id.use_order_info_tv)
    TextView useOrderInfoTv;
    @BindView(R.id.use_meal_tv)
    TextView useMealTv;
    @BindView(R.id.use_use_time_tv)
    TextView useUseTimeTv;
    @BindView(R.id.use_contacts_tv)
    TextView useContactsTv;
    @BindView(R.id.use_contacts_telephone_tv)
    TextView useContactsTelephoneTv;
    @BindView(R.id.use_address_tv)
    TextView useAddressTv;
    @BindView(R.id.use_device_num_tv)
    TextView useDeviceNumTv;
    @BindView(R.id.use_serial_number_tv)
    TextView useSerialNumberTv;

    /**
     * Each constructor ends in initView, whichever way the view is created.
     */
    public MyOrderUseDetailsLayout(Context context) {
        super(context);
        initView();
    }

    public MyOrderUseDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyOrderUseDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Children are attached under this view, so binding against the inflated view finds them
     * inside this layout.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.personal_activity_my_order_use_details, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Fills the bound views from the order's details and its package's devices.
     */
    public void showData(PersonalMyOrderDetailsModel.ResultBean bean) {
        useNameTv.setText(bean.getTitle());
        useOrderInfoTv.setText(bean.getOrderSn());
        useMealTv.setText(bean.getComboName());
        // The count gets an empty string appended so it is shown as text, not used as a string
        // resource id.
        useDeviceNumTv.setText(bean.getMachineAmount() + "");
        useSerialNumberTv.setText(bean.getDeviceCodeText());
        useUseTimeTv.setText(bean.getStartTime());
        // Contact and address come from the bean's receiver fields, not from any separate contact
        // record.
        useContactsTv.setText(bean.getReceiverName());
        useContactsTelephoneTv.setText(bean.getReceiverPhone());
        useAddressTv.setText(bean.getReceiverDetailAddress());
    }
}

/*
 * Shows the details of an order awaiting installation, in a layout inflated into this
 * LinearLayout. Each constructor inflates the layout and binds its views into the annotated
 * fields. showData copies the title, order number, device count, package name, installation date
 * and receiver contact details from the order's details bean. Unlike the in-use view, it shows the
 * installation date rather than a start time and has no serial numbers.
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
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;

/**
 * Its fields are filled only by the binding step in initView, which every constructor runs.
 */
public class MyOrderWaitInstallDetailsLayout extends LinearLayout {


    @BindView(R.id.install_name_tv)
    TextView installNameTv;
    @BindView(R.id.install_appointment_order_tv)
    TextView installAppointmentOrderTv;
    @BindView(R.id.install_device_num_tv)
    TextView installDeviceNumTv;
    @BindView(R.id.install_meal_tv)
    TextView installMealTv;
    @BindView(R.id.install_install_time_tv)
    TextView installInstallTimeTv;
    @BindView(R.id.install_contacts_tv)
    TextView installContactsTv;
    @BindView(R.id.install_contacts_telephone_tv)
    TextView installContactsTelephoneTv;
    @BindView(R.id.install_address_tv)
    TextView installAddressTv;
    /**
     * Bound as a container but left unchanged by showData.
     */
    @BindView(R.id.install_order_info_ll)
    ConstraintLayout installOrderInfoLl;

    /**
     * Each constructor inflates and binds, so showData can be called as soon as the view exists.
     */
    public MyOrderWaitInstallDetailsLayout(Context context) {
        super(context);
        initView();
    }

    public MyOrderWaitInstallDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyOrderWaitInstallDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this as the root puts the children inside this layout, where bind then looks
     * them up by id.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.personal_activity_my_order_wait_install_details, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Fills the bound views from the order's details.
     */
    public void showData(PersonalMyOrderDetailsModel.ResultBean bean) {
        // The order number fills the field laid out as the appointment order.
        installNameTv.setText(bean.getTitle());
        installAppointmentOrderTv.setText(bean.getOrderSn());
        installDeviceNumTv.setText(bean.getMachineAmount() + "");
        installMealTv.setText(bean.getComboName());
        // Shown as returned by the bean, with no formatting here.
        installInstallTimeTv.setText(bean.getInstallDate());
        installContactsTv.setText(bean.getReceiverName());
        installContactsTelephoneTv.setText(bean.getReceiverPhone());
        installAddressTv.setText(bean.getReceiverDetailAddress());
    }
}

/*
 * Shows the details of an installation service record, in a layout inflated into this
 * LinearLayout. The layout includes a RecyclerView list of device serial numbers. Each constructor
 * keeps its context and inflates and binds the views. showData then builds a list adapter from the
 * view model, fills the text views from the model's details bean, and sets two visibilities. The
 * device-info section shows only when the serial list is non-empty, and the bottom bar shows only
 * when the detail status is 0.
 */
package com.alvatix.shouhushen.ui.personal.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalProvideServiceDetailsSerialAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceDetailsViewModel;

/**
 * Holds the bound views plus a list adapter that showData creates on each call.
 */
public class ProvideServiceInstallDetailsLayout extends LinearLayout {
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
    @BindView(R.id.install_device_serial_rv)
    RecyclerView installDeviceSerialRv;
    @BindView(R.id.install_matching_device_tv)
    TextView installMatchingDeviceTv;
    @BindView(R.id.install_device_info_tv)
    TextView installDeviceInfoTv;
    @BindView(R.id.install_device_info_cl)
    ConstraintLayout installDeviceInfoCl;
    @BindView(R.id.install_bottom_rl)
    RelativeLayout installBottomRl;

    /**
     * The constructor's context, kept for building the list's layout manager.
     */
    private Context mContext;
    /**
     * Replaced on every showData call; it is null until the first one.
     */
    private PersonalProvideServiceDetailsSerialAdapter serviceDetailsSerialAdapter;

    /**
     * Each constructor stores the context before initView, so it is set by the time showData runs.
     */
    public ProvideServiceInstallDetailsLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ProvideServiceInstallDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ProvideServiceInstallDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Children are attached under this view, and bind finds them there by id.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.personal_activity_provide_service_install_details, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Each call rebuilds the list from scratch, setting a new layout manager and a new adapter,
     * before filling the text fields.
     */
    public void showData(PersonalProvideServiceDetailsViewModel model) {
        installDeviceSerialRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the whole view model rather than a list.
        serviceDetailsSerialAdapter = new PersonalProvideServiceDetailsSerialAdapter(model);
        installDeviceSerialRv.setAdapter(serviceDetailsSerialAdapter);
        // The record number and machine count get an empty string appended, so numbers are shown
        // as text rather than taken as resource ids.
        installAppointmentOrderTv.setText(model.getDetailsBean().getRecordNumber() + "");
        installDeviceNumTv.setText(model.getDetailsBean().getMachineCount() + "");
        installMealTv.setText(model.getDetailsBean().getComboContent());
        installInstallTimeTv.setText(model.getDetailsBean().getStartTime());
        installContactsTv.setText(model.getDetailsBean().getContacts());
        installContactsTelephoneTv.setText(model.getDetailsBean().getTelephone());
        installAddressTv.setText(model.getDetailsBean().getAddress());
        // The title view shows the status text, not a name.
        installNameTv.setText(model.getDetailsBean().getDetailStatusText());
        // A null serial list throws here; an empty one hides the whole device-info section,
        // adapter included.
        if (model.getDeviceSerialList().size() > 0) {
            installDeviceInfoCl.setVisibility(VISIBLE);
            // Refreshes the adapter that was just attached, so the list reads the model's current
            // serials.
            serviceDetailsSerialAdapter.notifyDataSetChanged();
        } else {
            installDeviceInfoCl.setVisibility(GONE);
        }
        // Only status 0 shows the bottom bar; every other value hides it, so a status of 1 hides
        // it.
        if (model.getDetailsBean().getDetailStatus()==0){
            installBottomRl.setVisibility(VISIBLE);
        }else {
            installBottomRl.setVisibility(GONE);
        }
    }
}

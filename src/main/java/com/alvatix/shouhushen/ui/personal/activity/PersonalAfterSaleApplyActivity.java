/*
 * Collects an after-sale repair request: a fault category from a grid, photos, a repair type, an
 * optional appointment hour and contact details. initView sets up the time picker and both
 * adapters before loading fault categories, and the load's success callback only redraws the
 * category grid. The selected index, image list and repair type live on the view model, which the
 * adapters and this screen share. On submit the text fields are copied into the view model's apply
 * model and sent. On success the screen opens the after-sale list and finishes.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonSelectImageAdapter;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalAfterSaleFaultTypeAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalAfterSaleApplyViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 提交售后申请单页面
 */
@Route(path = "/personal/PersonalAfterSaleApplyActivity")
public class PersonalAfterSaleApplyActivity extends BaseActivity<PersonalAfterSaleApplyViewModel> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    @BindView(R.id.appointment_time_et)
    EditText appointmentTimeEt;
    @BindView(R.id.repair_type_radioGroup)
    RadioGroup repairTypeRadioGroup;
    @BindView(R.id.fault_describe_et)
    EditText faultDescribeEt;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.contacts_et)
    EditText contactsEt;
    @BindView(R.id.contacts_telephone_et)
    EditText contactsTelephoneEt;
    @BindView(R.id.contacts_address_title_ll)
    LinearLayout contactsAddressTitleLl;
    @BindView(R.id.appointment_time_ll)
    LinearLayout appointmentTimeLl;
    @BindView(R.id.contacts_address_view)
    View contactsAddressView;

    /**
     * Built from the view model; its click listener below writes the tapped index to
     * mSelectPosition.
     */
    private PersonalAfterSaleFaultTypeAdapter mAdapter;
    /**
     * Given mViewModel.mImageList; every edit below changes that list and then calls
     * notifyDataSetChanged to redraw.
     */
    private CommonSelectImageAdapter mImgAdapter;


    /**
     * 时间选择器
     */
    private TimePickerBuilder mPicker;
    /**
     * Seeds the picker's initial date on each open and keeps whatever the last open set.
     */
    private Calendar mCalendar;
    /**
     * Hour-precision format shared by output and parsing: the picker writes format(date) plus
     * ":00", and parse reads only up to the hour, leaving the trailing ":00" unread.
     */
    private SimpleDateFormat mDateFormat;

    @Override
    protected PersonalAfterSaleApplyViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalAfterSaleApplyViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_after_sale_apply;
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备维修申请单");
        initPickerView();
        initAdapter();
        repairTypeRadioGroup.setOnCheckedChangeListener(mOnRepairTypeCheckedChangeListener);

        mViewModel.getFaultCategory(this, new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初期化适配器
     */
    private void initAdapter() {
        mAdapter = new PersonalAfterSaleFaultTypeAdapter(mViewModel);
        // Four columns of categories; a tap stores the position and redraws the whole grid, so
        // both the old and the new selection rebind.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(((view, position) -> {
            mViewModel.mSelectPosition = position;
            mAdapter.notifyDataSetChanged();
        }));


        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonSelectImageAdapter(this);
        mImgAdapter.setmList(mViewModel.mImageList);
        imgRv.setAdapter(mImgAdapter);
        mImgAdapter.setmOnAddPicClickListener(() -> {
            ImageUtils.choiceImg(this, mViewModel.mImageList);
        });
        mImgAdapter.setmOnPreViewClickListener((position) -> {
            ImageUtils.preViewLocalMediaPic(this, position, mViewModel.mImageList);
        });
        mImgAdapter.setmOnDeletePicClickListener((position) -> {
            // Removal is by the adapter's position, so that position must index the view model's
            // list directly.
            mViewModel.mImageList.remove(position);
            mImgAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initPickerView() {
        mCalendar = Calendar.getInstance();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        // Each selection overwrites the field; for example, a pick at hour 14 shows as the date
        // followed by " 14:00".
        mPicker = new TimePickerBuilder(this, (date, v) -> {
            String timeData = mDateFormat.format(date) + ":00";
            appointmentTimeEt.setText(timeData);
        })
                .setType(new boolean[]{true, true, true, true, false, false});
        mPicker.setOutSideColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Sets repairType to 1 or 2 and shows or hides the address title, the contacts address view
     * and the appointment row together; any other id changes nothing.
     */
    private RadioGroup.OnCheckedChangeListener mOnRepairTypeCheckedChangeListener = (group, checkedId) -> {
        switch (checkedId) {
            case R.id.to_door_radio_btn:
                //上门
                mViewModel.repairType = 1;
                contactsAddressTitleLl.setVisibility(View.VISIBLE);
                contactsAddressView.setVisibility(View.VISIBLE);
                appointmentTimeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.mail_radio_btn:
                //邮寄
                mViewModel.repairType = 2;
                contactsAddressTitleLl.setVisibility(View.GONE);
                contactsAddressView.setVisibility(View.GONE);
                appointmentTimeLl.setVisibility(View.GONE);
                break;
        }
    };

    @OnClick({R.id.appointment_time_ll, R.id.after_sale_apply_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appointment_time_ll:
                // A field value seeds the picker; if it fails to parse, the trace is printed and
                // the calendar keeps its previous time.
                if (!TextUtils.isEmpty((appointmentTimeEt.getText().toString()))) {
                    try {
                        mCalendar.setTime(mDateFormat.parse(appointmentTimeEt.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no time set yet, the picker opens on the next day. The shared calendar
                    // is reset to now first, so repeated opens with an empty field stay on tomorrow.
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    // Calendar is lenient by default, so adding one to day 31 rolls over to day 1
                    // of the next month.
                    mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                KeyboardUtils.closeKeyboard(this);
                mPicker.setDate(mCalendar);
                // A new dialog is built from the builder on each open, so it starts on the date
                // just set.
                mPicker.build().show();
                break;

            case R.id.after_sale_apply_btn:
                //上传数据
                mViewModel.getAfterSaleApplyMode().setFaultDescribe(faultDescribeEt.getText().toString());
                mViewModel.getAfterSaleApplyMode().setAddress(addressEt.getText().toString());
                mViewModel.getAfterSaleApplyMode().setTime(appointmentTimeEt.getText().toString());
                mViewModel.getAfterSaleApplyMode().setContacts(contactsEt.getText().toString());
                mViewModel.getAfterSaleApplyMode().setTelephone(contactsTelephoneEt.getText().toString());
                mViewModel.submit(this, new BaseViewModel.BaseSuccessListener() {
                    @Override
                    public void success() {
                        // The list screen is opened before this one finishes, so going back does
                        // not return to the submitted form.
                        ARouter.getInstance().build("/personal/PersonalAfterSaleActivity")
                                .navigation(PersonalAfterSaleApplyActivity.this, mLoginNavCallbackImpl);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 188 is handled; the picker's selection replaces the
        // list's contents instead of appending to them.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            mViewModel.mImageList.clear();
            mViewModel.mImageList.addAll(list);
            mImgAdapter.notifyDataSetChanged();
        }
    }
}

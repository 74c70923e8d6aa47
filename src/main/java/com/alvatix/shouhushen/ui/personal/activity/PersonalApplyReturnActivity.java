/*
 * Collects a return request for the record in mId. The user picks one option from a four-column
 * grid, fills in a description, contact name, phone and address, and submits. The adapter is built
 * with the view model and refreshed after the option list loads and after every selection. A
 * successful submit posts an update event asking for tab 0 and closes the screen.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalApplyReturnAdapter;
import com.alvatix.shouhushen.ui.personal.model.UpdatePageCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalApplyReturnViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/personal/PersonalApplyReturnActivity")
public class PersonalApplyReturnActivity extends BaseActivity<PersonalApplyReturnViewModel> {

    String mId;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.return_describe_tv)
    EditText returnDescribeTv;
    @BindView(R.id.contacts_et)
    EditText contactsEt;
    @BindView(R.id.contacts_telephone_et)
    EditText contactsTelephoneEt;
    @BindView(R.id.contacts_address_et)
    EditText contactsAddressEt;

    private PersonalApplyReturnAdapter mAdapter;

    @Override
    protected PersonalApplyReturnViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalApplyReturnViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_apply_return;
    }

    @Override
    protected void initView() {
        setNavigationTitle("申请归还");
        mAdapter = new PersonalApplyReturnAdapter(mViewModel);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener((v, position) -> {
            // The whole grid is refreshed, not only the tapped cell, so the previously selected
            // cell is redrawn as well.
            mViewModel.mSelectPosition = position;
            mAdapter.notifyDataSetChanged();
        });
        // The adapter is refreshed only when the list request reports success.
        mViewModel.getDictList(this, new BaseViewModel.BaseSuccessListener() {
            @Override
            public void success() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        // The four field values are read as raw strings at click time and passed on unchanged. On
        // success the event asks listeners to switch to tab 0 with changeTab set, and then finish
        // closes this screen with RESULT_OK.
        mViewModel.applyReturn(PersonalApplyReturnActivity.this, mId, returnDescribeTv.getText().toString(), contactsEt.getText().toString(), contactsTelephoneEt.getText().toString(), contactsAddressEt.getText().toString(), () -> {
            UpdatePageCallbackBean bean=new UpdatePageCallbackBean();
            bean.setCurrentTab(0);
            bean.setChangeTab(true);
            EventBus.getDefault().post(bean);
            setResult(RESULT_OK);
            finish();
        });
    }
}

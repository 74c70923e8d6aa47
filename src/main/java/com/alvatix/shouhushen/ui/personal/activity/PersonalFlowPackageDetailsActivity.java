/*
 * Shows one flow-package order: the injected orderId goes to getMachineComboDetail in the view
 * model. When that request succeeds, the package name, start time and end time are copied into the
 * header text views. The adapter receives the view model itself, so the list reads its rows from
 * there. The upgrade button opens the purchase screen with start type 2, the same order id and the
 * loaded package's device count and description, as the flow package list's change button does.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.monitor.activity.MonitorPurchaseActivity;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalFlowPackageDetailsAdapter;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalFlowPackageFragment;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowPackageDetailsViewModel;

/**
 * 流量套餐详情
 */
public class PersonalFlowPackageDetailsActivity extends BaseActivity<PersonalFlowPackageDetailsViewModel> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.effect_time_tv)
    TextView effectTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.meal_name_tv)
    TextView mealNameTv;

    private PersonalFlowPackageDetailsAdapter mAdapter;

    /**
     * Filled by ARouter from the string extra orderId. If the extra is missing it stays null, and
     * null is then passed on to both the detail query and the upgrade route.
     */
    @Autowired
    String orderId;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_flow_package_details;
    }

    @Override
    protected PersonalFlowPackageDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalFlowPackageDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("流量套餐详情");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonalFlowPackageDetailsAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // showData runs only from the success callback, so the header views keep their layout text
        // until the detail request succeeds.
        mViewModel.getMachineComboDetail(this, orderId, () -> showData());
    }

    private void showData() {
        mealNameTv.setText(mViewModel.getDetailsBean().getName());
        effectTimeTv.setText(mViewModel.getDetailsBean().getStartTime());
        endTimeTv.setText(mViewModel.getDetailsBean().getEndTime());
    }

    @OnClick({R.id.upgrade_meal_btn, R.id.renew_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The route goes through mLoginNavCallbackImpl, which this class inherits from
            // BaseActivity.
            case R.id.upgrade_meal_btn:
                // 升级套餐
                PersonalFlowPackageDetailsModel.ResultBean bean = mViewModel.getDetailsBean();
                ARouter.getInstance().build("/monitor/MonitorPurchaseActivity")
                        .withInt("startType", MonitorPurchaseActivity.START_TYPE_UPGRADE_MEAL_PURCHASE)
                        .withString("currMealInfo", PersonalFlowPackageFragment.mealInfo(bean.getComboName(), bean.getDataType(), bean.getAmountCombo(), bean.getMachineAmount()))
                        .withInt("currMealNum", bean.getMachineAmount())
                        .withString("userComboId", orderId)
                        .navigation(this, mLoginNavCallbackImpl);
                break;
        }
    }
}

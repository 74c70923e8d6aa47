/*
 * Shows the details of an installation or in-use order, picked by the order id and status received
 * through the route, and lets the user start a return request. initView sets the title and asks
 * the view model for the order details; when they arrive, showData shows the section the order's
 * state calls for, filled from the details. The return request is opened for a result. A
 * successful result both marks this screen's own result as OK and reloads the details.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderReturnDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderUseDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.MyOrderWaitInstallDetailsLayout;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalMyOrderInstallUseDetailsViewModel;

@Route(path = "/personal/PersonalMyOrderInstallUseDetailsActivity")
public class PersonalMyOrderInstallUseDetailsActivity extends BaseActivity<PersonalMyOrderInstallUseDetailsViewModel> {
    public static final int REQUEST_CODE = 17;

    @BindView(R.id.my_order_use)
    MyOrderUseDetailsLayout myOrderUse;
    @BindView(R.id.my_order_wait_install)
    MyOrderWaitInstallDetailsLayout myOrderWaitInstall;
    @BindView(R.id.my_order_return)
    MyOrderReturnDetailsLayout myOrderReturn;
    @BindView(R.id.cost_info_cl)
    ConstraintLayout costInfoCl;
    @BindView(R.id.deposit_description_tv)
    TextView depositDescriptionTv;
    @BindView(R.id.apply_return_tv)
    TextView applyReturnTv;
    @BindView(R.id.apply_service_tv)
    TextView applyServiceTv;
    @BindView(R.id.upgrade_meal_tv)
    TextView upgradeMealTv;
    @BindView(R.id.meal_amount_tv)
    TextView mealAmountTv;
    @BindView(R.id.deposit_tv)
    TextView depositTv;
    @BindView(R.id.install_bottom_cl)
    ConstraintLayout installBottomCl;
    @BindView(R.id.install_pay_amount_tv)
    TextView installPayAmountTv;

    /**
     * Filled from the launching intent's extras under the keys mId and mOrderStatus. loadData
     * passes both to the view model as they stand, so a missing extra arrives as null or as the
     * field's default.
     */
    @Autowired
    String mId;
    @Autowired
    int mOrderStatus;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_my_order_install_use_details;
    }

    @Override
    protected PersonalMyOrderInstallUseDetailsViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalMyOrderInstallUseDetailsViewModel.class);
    }

    @Override
    protected void initView() {
        // Sets a fixed order-details title, then starts the first load.
        setNavigationTitle("订单详情");
        loadData();
    }

    private void loadData() {
        // The callback runs showData after the view model has fetched the order. loadData is
        // called again after a return request succeeds, so every reload takes this same path.
        mViewModel.getOrderDetails(this, mId, mOrderStatus, () -> showData());
    }

    private void showData() {
        // The order's state picks the section: its package being returned, in use (devices bound),
        // or else waiting for the install.
        PersonalMyOrderDetailsModel.ResultBean bean = mViewModel.getDetailsBean();
        boolean returning = bean.getGiveBack() != null;
        boolean inUse = !returning && !TextUtils.isEmpty(bean.getDeviceCodeText());
        myOrderReturn.setVisibility(returning ? View.VISIBLE : View.GONE);
        myOrderUse.setVisibility(inUse ? View.VISIBLE : View.GONE);
        installBottomCl.setVisibility(inUse ? View.VISIBLE : View.GONE);
        myOrderWaitInstall.setVisibility(returning || inUse ? View.GONE : View.VISIBLE);
        costInfoCl.setVisibility(returning ? View.GONE : View.VISIBLE);
        depositDescriptionTv.setVisibility(returning ? View.GONE : View.VISIBLE);
        mealAmountTv.setText(bean.getComboMoney() + "元");
        depositTv.setText(bean.getCashPledge() + "元");
        installPayAmountTv.setText(bean.getPayAmount() + "元");
        if (returning) {
            myOrderReturn.showData(mViewModel);
        } else if (inUse) {
            myOrderUse.showData(bean);
        } else {
            myOrderWaitInstall.showData(bean);
        }
    }

    @OnClick({R.id.apply_return_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_return_tv:
                // Opens the return-request screen with this order's package id under request code
                // 25, so that onActivityResult can recognise its answer. mLoginNavCallbackImpl is
                // passed as the navigation callback.
                ARouter.getInstance().build("/personal/PersonalApplyReturnActivity").withString("mId", mViewModel.getDetailsBean().getUserComboId()).navigation(this, 25, mLoginNavCallbackImpl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed return requests are ignored and leave the shown details as they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 25:
                    //申请退款，在我的安装订单详情点击申请退款
                    setResult(Activity.RESULT_OK);
                    loadData();
                    break;
            }
        }
    }
}

/*
 * Builds a WeChat Pay request from four text fields and sends it through the WeChat SDK when the
 * toolbar's right button is tapped. initView fills in preset field values, sets the click handler,
 * and creates the IWXAPI that pay() uses. The handler splits a comma-separated string from
 * douhaogekai_et into the four fields and then calls pay(). The screen registers on EventBus in
 * onStart to receive WxPayCallbackBean events and unregisters in onDestroy.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.Logger;
import com.alvatix.shouhushen.ui.monitor.model.WxPayCallbackBean;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalInfoEditViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class payEditActivity extends BaseActivity<PersonalInfoEditViewModel> {

    @BindView(R.id.nick_name_ll)
    LinearLayout nickNameLl;
    /**
     * Filled from the "startType" int extra by the ARouter injector, and keeps 0 when the extra is
     * absent.
     */
    @Autowired
    int startType;
    @BindView(R.id.douhaogekai_et)
    EditText douhaogekai_et;
    @BindView(R.id.prepayId_et)
    EditText prepayIdEt;
    @BindView(R.id.nonceStr_et)
    EditText nonceStrEt;
    @BindView(R.id.timeStamp_et)
    EditText timeStampEt;
    @BindView(R.id.sign_et)
    EditText signEt;
    /**
     * Created at the end of initView; pay() dereferences it.
     */
    private IWXAPI api;

 @Override
    protected PersonalInfoEditViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalInfoEditViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_pay_edit;
    }

    @Override
    protected void initView() {
        setRightBtnVisibility(true);
        setRightBtnText("支付");
        prepayIdEt.setText("wx23145515119146ac84f9b1e292dc1a0000");
        nonceStrEt.setText("1606114445397");
        timeStampEt.setText("1606114445");
        signEt.setText("0CDEB8119EE3EFB3C75D194C6A9056EC");
        setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.i("----", "----BAOCUN");
                // 逗号分隔：prepayId,nonceStr,timeStamp,sign
                String[] douhaogekai_s = douhaogekai_et.getText().toString().split(",");
                prepayIdEt.setText(douhaogekai_s[0]);
                nonceStrEt.setText(douhaogekai_s[1]);
                timeStampEt.setText(douhaogekai_s[2]);
                signEt.setText(douhaogekai_s[3]);
                // pay() reads back the fields that were just set and trims each one, so the split
                // values are what gets sent.
                pay();

            }
        });

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        setNavigationTitle("支付页面");

    }

    private void pay() {
        PayReq req = new PayReq();
        req.appId = "WX_APP_ID_PLACEHOLDER";
        req.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
        req.prepayId = prepayIdEt.getText().toString().trim();
        req.nonceStr = nonceStrEt.getText().toString().trim();
        req.timeStamp = timeStampEt.getText().toString().trim();
        // Fixed package value that WeChat Pay requires for app payment requests.
        req.packageValue = "Sign=WXPay";
        req.sign = signEt.getText().toString().trim();
        // sendReq's boolean reports only whether the request was passed to WeChat, not the payment
        // result; it is logged along with the current Unix time in seconds.
        boolean flag = api.sendReq(req);
        Log.i("isSuccess", "返回错误=========" + flag);
        Log.i("isSuccess", "返回错误=========" + System.currentTimeMillis()/1000);
    }


    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCallbackEvent(WxPayCallbackBean bean) {
        bean.getPayCallbackCode();
    }

    /**
     * 注册eventBus
     */
    @Override
    public void onStart() {
        super.onStart();
        // Guarded so a repeat onStart does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 取消注册eventbus
     */
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
